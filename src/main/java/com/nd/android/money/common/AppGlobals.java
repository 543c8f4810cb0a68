/*
 * Process-wide mutable state shared through public static fields: the signed-in account, local
 * book and user records, network mode, server settings, UI handler, device id, running totals and
 * the statistics month. Nothing here synchronizes access, so callers order any writes made off the
 * UI thread.
 */
package com.nd.android.money.common;

import android.os.Handler;

import com.nd.android.money.entity.TBookInfo;
import com.nd.android.money.entity.TLocalPin;
import com.nd.android.money.entity.TUserInfo;

public final class AppGlobals {

	public AppGlobals() {
		
	}
	
	/**
	 * 用户账号
	 */
	public static String userAccount;
	public static String accountName;

	public static String moneyType;

	public static String moneyTypeSign;
	
	/**
	 * 本地帐套
	 */
	public static TBookInfo bookInfo = new TBookInfo();
	
	/**
	 * 本端登录用户
	 */
	public static TUserInfo userInfo = new TUserInfo();

    /**
     * 网络类型
     */
	public static NetworkType networkMode = NetworkType.ntIntranet;
	
	public static String serverAddress = "";
	
	public static String lastSyncTime = "";			// 上一次同步时间
	
	/**
	 * UI线程的Handler
	 */
	public static Handler uiHandler;
	/**
	 * 设备标识
	 */
	public static String deviceId = "";

	/**
	 * 本地修改用户PIN码
	 */
	public static TLocalPin localPin = new TLocalPin();
	
	public static double totalIncome;
	
	public static double totalExpense;

    /**
     * 统计表当前月份
     */
    public static String currentMonth = "";

	/**
	 * Stays false until some caller sets it; being static, it keeps its value for the life of the
	 * process.
	 */
	public static boolean loggedIn = false;


}
