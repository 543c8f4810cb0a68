/*
 * Enum with two bookkeeping modes, AA and AB, carrying no data or behavior.
 */
package com.nd.android.money.common;

/**
 * 记账类型
 * 
 */
public enum AccountType {
	AA,
	AB
}
