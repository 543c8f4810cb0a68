/*
 * Subject record extended for display with its parent's name, image file, code and resource id, a
 * cash change, budget count, value and dates, and a raw list of child items.
 */
package com.nd.android.money.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectItem extends TSubject implements Serializable {
 
	private static final long serialVersionUID = 1L;
	
	//扩展字段
	public String UP_SUBJECT_NAME = "";
	public String SUBJECT_IMG_FILE  =  "";
	public String SUBJECT_IMG_CODE = "";
	public int SUBJECT_IMG_RESID = 0;
	
	public double CASH_CHANGE = 0;
	
	public int HAS_BUDGET = 0; //此科目被预算的数量
	public double BUDGET_VALUE = 0; //预算值
	public String BUDGET_BEGIN_DATE = "";
	public String BUDGET_END_DATE = "";

	public ArrayList items = new ArrayList();


}
