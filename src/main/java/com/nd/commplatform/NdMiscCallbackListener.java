/*
 * Holds the login-end and pay-end listeners in static fields and forwards completion codes to
 * them. finishLoginProcess and finishPayProcess do nothing while no listener is set, and setting a
 * listener replaces the previous one.
 */
package com.nd.commplatform;

import com.nd.commplatform.core.ResultCodeMapper;

/**
 * sdk中一些回调函数要放在此类中.
 */
public class NdMiscCallbackListener {
	
	public interface OnPlatformBackground {
		/**
		 * 平台界面转到后台时回调.
		 */
		public void onPlatformBackground();
	}
	
	public interface OnLoginProcessListener {
		/**
		 * 登录流程结束时回调.
		 *
		 * @param error_code 错误码
		 */
		public void finishLoginProcess(int error_code);
	}
	
	public interface OnPayProcessListener {
		/**
		 * 支付流程结束时回调.
		 *
		 * @param error_code 错误码
		 */
		public void finishPayProcess(int error_code);
	}
	
	/**
	 * 设置登录流程结束的回调.
	 *
	 * @param l 回调
	 */
	public static void setOnLoginProcessListener(OnLoginProcessListener l) {
		mOnLoginProcessListener = l;
	}
	
	/**
	 * 设置支付流程结束的回调.
	 *
	 * @param l 回调
	 */
	public static void setOnPayProcessListener(OnPayProcessListener l) {
		mOnPayProcessListener = l;
	}
	
	/**
	 * Passes the code through ResultCodeMapper.mapResultCode first, so the listener receives the
	 * mapped value, not the raw one.
	 */
	public static void finishLoginProcess(int error_code) {
		if (mOnLoginProcessListener != null) {
			mOnLoginProcessListener.finishLoginProcess(ResultCodeMapper.mapResultCode(error_code));
		}
	}
	
	/**
	 * Unlike the login path, this hands the code to the listener unchanged.
	 */
	public static void finishPayProcess(int error_code) {
		if (mOnPayProcessListener != null) {
			mOnPayProcessListener.finishPayProcess(error_code);
		}
	}
	
	
	private static OnLoginProcessListener mOnLoginProcessListener;
	private static OnPayProcessListener mOnPayProcessListener;
}
