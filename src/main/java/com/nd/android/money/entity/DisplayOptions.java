/*
 * Mutable display settings for one item: texts, icon path, type, amount, tag, and hidden, locked,
 * visible, enabled and deleted flags.
 */
package com.nd.android.money.entity;

public final class DisplayOptions {

    public String name = "";
    public String code = "";
    public String remark = "";
    public String iconPath = "";

    /**
     * type is the only field without an explicit default, so it starts at zero.
     */
    public int type;
    public boolean hidden = false;
    public boolean locked = false;
    public boolean visible = true;

    public double amount = 0;
    public String tag = "";
    public String extra = "";

    public boolean enabled = true;
    public boolean deleted = false;

    public DisplayOptions() {
    }


}
