/*
 * Per-contact cash change within a group; CASH_CHANGE is held as a string, not a number.
 */
package com.nd.android.money.entity;

public class TGroupPersonDeal extends TNDBaseClass {
	public String CONTRACT_ID    = "";//往来人ID 
	public String CONTRACT_NAME    = "";//往来人名称 
	public String CASH_CHANGE    = "";//现金变动 
}
