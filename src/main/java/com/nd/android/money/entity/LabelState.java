/*
 * Pairs a label string with whether it is selected; selected starts false.
 */
package com.nd.android.money.entity;

public final class LabelState {

    public String label;
    public boolean selected;

    public LabelState() {
    }
}
