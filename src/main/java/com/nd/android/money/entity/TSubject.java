/*
 * Serializable subject record with id, parent id, name, spec flag, hidden flag, type, description
 * and system flag; IS_SYSTEM defaults to "0".
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class TSubject extends TNDBaseClass  implements Serializable  {
	//返回对象
	
	private static final long serialVersionUID = 1L;
	
	public String SUBJECT_ID  = "";// 科目ID 
	public String UP_SUBJECT_ID = ""; 
	public String SUBJECT_NAME  = "";//科目名称 
	public int ACCOUNT_SPEC_ID;//科目特殊标记 
	public int IS_HIDE = 0;//是否隐藏
	public String SUBJECT_TYPE = "";// 用于记录科目的大类
	public String SUBJECT_DESC = "";//  科目备注
	public String IS_SYSTEM  = "0";//是否系统科目
}
