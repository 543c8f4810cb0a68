/*
 * Relation from a deal to another object, typed by relation and object type, with a value and
 * update check, all empty by default.
 */
package com.nd.android.money.entity;

public class TDealRela extends TNDBaseClass {
	public String DEAL_RELA_ID = "";
	public String DEAL_ID = "";
	public String RELA_TYPE = "";
	public String OBJ_TYPE = "";
	public String OBJ_ID = "";
	public String VAL = "";
	public String UPDATE_CHECK = "";//客户端更新验证，CHECK的值，由客户端自己定义。如果CHECK值变化认为数据被更新
}
