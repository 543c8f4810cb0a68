/*
 * Writes messages to the Android log at the error, warning, info or debug level under the caller's
 * tag; log, logError and logInfo pass straight on to debug, error and info, and the Context
 * argument is not read.
 */
package com.nd.commplatform.core;

import android.content.Context;
import android.util.Log;

/**
 * The platform's log, written to the Android log under the caller's tag.
 */
public final class Logger {
	public static void error(String tag, String msg, Context context) {
		// String.valueOf turns a null message into the text "null" before it reaches the log.
		Log.e(tag, String.valueOf(msg));
	}

	public static void warn(String tag, String msg, Context context) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg, Context context) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg, Context context) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void log(String tag, String msg, Context context) {
		debug(tag, msg, context);
	}

	public static void logError(String tag, String msg, Context context) {
		error(tag, msg, context);
	}

	public static void logInfo(String tag, String msg, Context context) {
		info(tag, msg, context);
	}
}
