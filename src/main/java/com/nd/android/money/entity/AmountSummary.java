/*
 * Mutable summary of amounts for one named group: amount, income, payout, balance, count, level,
 * maxima and a group date.
 */
package com.nd.android.money.entity;

public final class AmountSummary {

    public String name;
    public double amount;
    public double income;
    public double payout;
    public int count;
    public int level;
    public double maxIncome;
    public double maxPayout;
    public String groupDate;
    public double balance;

    /**
     * groupDate and balance are not set here, so groupDate starts null rather than empty.
     */
    public AmountSummary() {
        name = "";
        amount = 0;
        income = 0;
        payout = 0;
        count = 0;
        level = 0;
        maxIncome = 0;
        maxPayout = 0;
    }

}
