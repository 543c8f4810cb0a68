package com.nd.android.money.entity;

/**
 * Relation between two accounts, A and B.
 */
public class TAccountRela extends TNDBaseClass {
	public String RELA_ID = "";//关系ID 
	public String ACCOUNTID_A = "";//账户A ID 
	public String ACCOUNTID_B = "";//账户B ID 
	public String UPDATE_CHECK = "";//客户端更新验证 CHECK的值，由客户端自己定义。如果CHECK值变化认为数据被更新
	public int ACCOUNT_REAL_SPEC_ID;//关系特殊标记
}
