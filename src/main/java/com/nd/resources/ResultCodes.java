package com.nd.resources;

/**
 * Result codes of the recommendation library. 0 means success; these are negative so that they
 * never meet an HTTP status code.
 */
public final class ResultCodes {

	/**
	 * A new code must stay negative and distinct to keep that rule.
	 */
	public static final int REQUEST_FAILED = -1;
	public static final int NETWORK_ERROR = -2;
	public static final int SQL_ERROR = -3;
	public static final int DB_OPEN_FAILED = -4;

}
