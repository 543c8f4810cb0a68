/*
 * Mutable count-based summary for one named item: count with its minimum and maximum, income,
 * payout, amount, icon and percent.
 */
package com.nd.android.money.entity;

public final class CountSummary {

    public String name;
    public int count;
    public double income;
    public double payout;
    public int minCount;
    public int maxCount;
    public double amount;
    public int iconResId;
    public double percent;

    /**
     * amount, iconResId and percent are left at Java's default zero.
     */
    public CountSummary() {
        name = "";
        count = 0;
        income = 0;
        payout = 0;
        minCount = 0;
        maxCount = 0;
    }

}
