/*
 * Serializable key/value option that carries a checked flag and an amount, for building selection
 * lists.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class Choice implements Serializable {

    private String key;
    private String value;
    private boolean checked;
    private double amount;

    /**
     * checked starts false and amount starts at zero.
     */
    public Choice(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final double getAmount() {
        return amount;
    }

    public final void setAmount(double value) {
        amount = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * There is no method to clear the flag, so once marked an instance stays checked.
     */
    public final void markChecked() {
        checked = true;
    }
}
