/*
 * Holds a single int ID, 0x7f070000, which is 2131165184 in decimal.
 */
package com.nd.commplatform.activity;

public final class R$style {
    public static final int nd_title_bar_title=0x7f070000;
}
