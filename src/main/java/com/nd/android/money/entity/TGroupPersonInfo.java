/*
 * Contact extended with group membership, meaning group id, role and join date, plus totals for
 * income, payout, money lent out and balance.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class TGroupPersonInfo extends TContractInfo implements Serializable{
	
	private static final long serialVersionUID = 7528506597401722659L;
	/**
	 * These string fields have no default and start null, unlike the inherited ones.
	 */
	public String GROUP_ID ;
	public String ROLE ;//角色关系
	public String JOIN_DT;
	
	public double CHARGE_MONEY; // 收入	
	public double PAY_MONEY; // 支出
	public double OUT_MONEY; // 往外借的钱
	public double BALANCE; //结余	
}
