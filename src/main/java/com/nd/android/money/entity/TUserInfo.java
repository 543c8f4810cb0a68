/*
 * Serializable user login and profile data: credentials, login type, whether to save the password,
 * authorisation time and state, and optional profile details.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class TUserInfo extends TNDBaseClass  implements Serializable  {

	private static final long serialVersionUID = -3471762422547495874L;
	public String USER_ID;
	public String USER_NAME;
	public String USER_PASS;
	public String LOGIN_TYPE;
	public boolean IS_SAVE_PASS;
	public String AUTH_TIME;
	public String AUTH_STATE;
	
	public String USER_REAL_NAME;
	public String USER_NICK_NAME;
	public String USER_SEX;
	public String USER_EMAIL;
	public String USER_PHONE;
	
	public TUserInfo(){
		this.Init();
	}
    
    /**
     * Resets the login fields to empty and the save-password flag to false, but sets the five
     * profile fields to null rather than empty; the constructor calls it, so every new instance
     * starts this way.
     */
    public void Init(){
    	USER_ID = "";
    	USER_NAME = "";
    	USER_PASS = "";
    	LOGIN_TYPE = "";
    	IS_SAVE_PASS = false;
    	AUTH_TIME = "";
    	AUTH_STATE = "";
    	
    	USER_REAL_NAME = null;
    	USER_NICK_NAME = null;
    	USER_SEX = null;
    	USER_EMAIL = null;
    	USER_PHONE = null;
    }
	
}
