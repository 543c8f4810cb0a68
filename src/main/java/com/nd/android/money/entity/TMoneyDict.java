package com.nd.android.money.entity;

/**
 * Dictionary row keyed by TABLE_NAME, COL_NAME and VAL1.
 */
public class TMoneyDict extends TNDBaseClass {
	public String TABLE_NAME    = "";//对应表名
	public String COL_NAME    = "";//对应字段名
	public String COL_DESC    = "";//字段描述
	public String VAL1    = "";//系统设定值1
	public String VAL1_DESC    = "";//系统设定值1描述
	public String VAL2    = "";//系统设定值2
	public String VAL2_DESC    = "";//系统设定值2描述
	public String VAL3    = "";//系统设定值3
	public String VAL3_DESC    = "";//系统设定值3描述
	public String VAL4    = "";//系统设定值4
	public String VAL4_DESC    = "";//系统设定值4描述
	public String COMMON_TYPE    = "";
	public String ISSYSTEM    = "";//是否系统设定级别值
	public String STATE_DATE    = "1900-01-01";//最后状态变化时间
	public int IS_HIDE;//是否隐藏
}
