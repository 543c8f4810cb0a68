/*
 * Serializable contact record: id, update check, parent department, name, type, sex, income,
 * phone, email and source.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class TContractInfo extends TNDBaseClass  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String CONTRACT_ID = "";//往来人ID 
	public String UPDATE_CHECK = "";//客户端更新验证 CHECK的值，由客户端自己定义。如果CHECK值变化认为数据被更新
	public String DEPART_ID = "";//上级部门ID 
	public String CONTRACT_NAME = "";//往来人名称 
	public String CONTRACT_TYPE = "";
	public String CONTRACT_SEX = "";
	/**
	 * The only numeric field; LoadFormJson parses it with MoneyFormat.parseMoney and
	 * LoadFormCursor reads it as a double.
	 */
	public double CONTRACT_INCOME = 0;
	public String CONTRACT_PHONE = "";
	public String CONTRACT_EMAIL = "";//E-MAIL 
	public String CONTRACT_SRC = "";//CONTRACT_TYPE的细分
}
