/*
 * Callback that receives two int values together, as the wheel picker reports them.
 */
package com.nd.android.money.common;

public interface OnPairChangedListener {
    public void onPairChanged(int leftValue, int rightValue);
 }
