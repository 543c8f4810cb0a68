/*
 * Local PIN record with a state, the PIN string and its hint, all empty by default.
 */
package com.nd.android.money.entity;

public class TLocalPin extends TNDBaseClass {
	public String PIN_STATE    = "";
	public String PIN    = "";//PIN密码串
	public String HINT    = "";//密码提示
}
