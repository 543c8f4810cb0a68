/*
 * Holds one text string, which is null until assigned.
 */
package com.nd.android.money.entity;

public final class TextTag {

    public String text;

    public TextTag() {
    }

}
