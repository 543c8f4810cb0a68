/*
 * Shared static values, all mutable: paging start and size, a step count, the synced flag value,
 * four authState strings and two delay values.
 */
package com.nd.android.money.common;

/**
 * 通用常量定义
 * 
 *
 */
public final class CommonConstants {
	public static int startPage = 1;
	public static int pageLength = 20;
	public static int stepCount = 1;
	public static String syncedFlag = "1";
	public static String authStateX = "10X";
	public static String authStateS = "10S";
	public static String authStateA = "10A";
	public static String authStateH = "10H";
	
	public static int shortDelay = 30;
	public static int longDelay = 40;
}
