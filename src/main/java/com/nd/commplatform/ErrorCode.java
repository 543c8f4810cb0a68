/*
 * Groups short result codes; -11 is also what NdCommplatform.ndEnterRecharge returns when no user
 * is logged in.
 */
package com.nd.commplatform;

public class ErrorCode {
	public static final short ERROR_CODE_A = -2;
	public static final short ERROR_CODE_B = -103;
	public static final short ERROR_CODE_C = -206;
	// 当前未登陆
	public static final short ERROR_CODE_D = -11;
	public static final short ERROR_CODE_E = 1;
	public static final short ERROR_CODE_F = -13;
}
