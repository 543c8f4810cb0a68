/*
 * Holds a single int ID, 0x7f050000, which is 2131034112 in decimal.
 */
package com.nd.commplatform.activity;

public final class R$dimen {
    public static final int nd2_btn_text_size=0x7f050000;
}
