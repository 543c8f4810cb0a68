/*
 * Mutable holder for one record's aggregated amounts: income, payout, balance and total, a count,
 * a level, per-record maxima and a colour resource id.
 */
package com.nd.android.money.entity;

public final class AmountRecord {

    public int code;
    public double balance;
    public double total;
    public int count;
    public int level;
    public String name;
    public double maxIncome;
    public double maxPayout;
    public int colorResId;
    public double income;
    public double payout;

    /**
     * Resets name to empty and the aggregates to zero; code, colorResId, income and payout keep
     * Java's default zero.
     */
    public AmountRecord() {
        this.name = "";
        this.balance = 0;
        this.total = 0;
        this.count = 0;
        this.level = 0;
        this.maxIncome = 0;
        this.maxPayout = 0;
    }

}
