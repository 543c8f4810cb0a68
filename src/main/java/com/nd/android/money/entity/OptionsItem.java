/*
 * One option entry with name, code, description, icon path, enabled flag and conditions text, plus
 * an EntityStore of its options.
 */
package com.nd.android.money.entity;

import com.nd.android.money.dao.EntityStore;

public final class OptionsItem {

    public String name = "";
    public String code = "";
    public String desc = "";
    public String iconPath = "";
    public boolean enabled = false;
    public String conditions = "";

    /**
     * Left null until assigned, while every other field starts empty or false.
     */
    public EntityStore options;

    public OptionsItem() {
    }


}
