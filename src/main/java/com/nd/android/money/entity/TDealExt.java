/*
 * Extension value on a deal, typed by DEAL_SPEC_ID; DealItem.buildLabelList reads these rows to
 * find a deal's labels.
 */
package com.nd.android.money.entity;

public class TDealExt extends TNDBaseClass {
	public String DEAL_EXT_ID    = "";//ID 
	public String DEAL_ID    = "";//流水ID 
	public int DEAL_SPEC_ID;//类型 
	public String VAL    = "";//值 
}
