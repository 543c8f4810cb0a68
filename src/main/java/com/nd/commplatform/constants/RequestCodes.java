package com.nd.commplatform.constants;

import com.nd.commplatform.activity.SNSControlCenterActivity;

/**
 * The control center activity now showing, or null.
 */
public final class RequestCodes {
	/**
	 * Shared by the whole process; readers must allow for null.
	 */
	public static SNSControlCenterActivity activity;
}
