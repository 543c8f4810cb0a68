/*
 * Serializable invitation record with an invite time and an end time as strings, both empty by
 * default.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class InviteItemInfo  extends TNDBaseClass implements Serializable {
 
    private static final long serialVersionUID = 1L;
    
    public String INVITE_TIME = "";
    
    public String END_TIME = "";
}
