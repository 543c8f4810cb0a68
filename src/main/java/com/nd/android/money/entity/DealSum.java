/*
 * Running totals of income, payout and balance, with the largest income and payout, for a set of
 * deals.
 */
package com.nd.android.money.entity;

public class DealSum extends TNDBaseClass  {
	
	public double Income = 0;
	public double Payout = 0;
	
	public double Balance = 0;
	
	public double MaxIncome = 0;
	public double MaxPayout = 0;

	public DealSum(){
	}
	
	/**
	 * Zeroes every total so the same instance can be reused for a new sum.
	 */
	public void clear(){
		Income = 0;
		Payout = 0;
		
		Balance = 0;
		
		MaxIncome = 0;
		MaxPayout = 0;
	}
}
