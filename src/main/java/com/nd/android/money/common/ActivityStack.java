/*
 * Keeps started activities in one shared static stack so that they can be finished one at a time
 * or all at once. pushActivity creates the stack the first time it runs. It must therefore run
 * before finishActivity or finishAll, which dereference the stack without a null check.
 */
package com.nd.android.money.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序中Activity管理类:用于Activity管理和应用程序的退出
 */
public final class ActivityStack {
	private static Stack activityStack;
	private static ActivityStack instance;

	private ActivityStack() {

	}

	/**
	 * 单一实例
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}

		return instance;
	}

	/**
	 * 结束指定的Activity
	 */
	public static void finishActivity(Activity activity) {
		activity.finish();

		activityStack.remove(activity);
	}

	/**
	 * 结束所有Activity
	 */
	public static void finishAll() {
		// Each pass finishes and removes the top activity, so the loop ends once the stack is
		// empty.
		while (!activityStack.empty()) {
			ActivityStack.finishActivity((Activity) activityStack.lastElement());
		}
	}

	/**
	 * 将Activity推入栈中
	 * 
	 */
	public static void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack();
		}

		activityStack.add(activity);
	}
}
