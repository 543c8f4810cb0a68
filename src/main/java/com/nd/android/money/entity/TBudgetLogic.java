package com.nd.android.money.entity;

/**
 * Links a flow item to a budget expression with three free values.
 */
public class TBudgetLogic  extends TNDBaseClass {

	public String BUDGET_ID = ""; //预算关系ID
	public String FLOWITEM_ID = ""; //流水项目ID（科目，单据，往来人)
	public String EXPRESSION_ID  = ""; //预算表式ID
	public String VAL1  = ""; //特殊值
    public String VAL2  = "";//特殊值
    public String VAL3  = "";//特殊值
}
