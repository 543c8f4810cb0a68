/*
 * Turns the manager's posted messages into listener calls on the thread of the Looper this Handler
 * belongs to. The message type selects the case; arg1 is the request id and arg2 the status,
 * percent or error code. Error, connection-opened and complete messages reach the three listeners
 * that have setters.
 */
package com.nd.httpclient;

import android.os.Handler;
import android.os.Message;

public final class ResultHandler extends Handler {

	private BuildConnectListener buildListener;
	private CompleteListener completeListener;
	private ProcessErrorListener errorListener;

	/**
	 * Public so HttpRequestManager can read it; progress is computed only when this or
	 * transferListener is set.
	 */
	public ProgressListener progressListener;
	public RedirectListener redirectListener;
	private CancelListener cancelListener;
	public TransferListener transferListener;
	private ResponseListener responseListener;

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case -2:
			if (cancelListener != null) {
				// no callback is dispatched for this message
			}
			break;

		case -1:
			if (errorListener != null) {
				// obj is the caught exception, or null when readResponse rejected the status code.
				errorListener.onProcessError(msg.arg1, msg.arg2, (Exception) msg.obj);
			}
			break;

		case 0:
			if (buildListener != null) {
				// arg2 is 0 when a connection object was made, -5 when no network was usable.
				buildListener.onBuildConnect(msg.arg1, msg.arg2);
			}
			break;

		case 1:
			if (responseListener != null) {
				// no callback is dispatched for this message
			}
			break;

		case 2:
			if (progressListener != null) {
				HttpClient.getInstance();
				if (HttpClient.getConnection(msg.arg1) != null) {
					// no callback is dispatched for this message
				}
			}
			break;

		case 3:
			if (completeListener != null) {
				completeListener.onProcessComplete(msg.arg1, msg.arg2);
			}
			break;

		case 4:
			if (transferListener != null) {
				HttpClient.getInstance();
				if (HttpClient.getConnection(msg.arg1) != null) {
					// obj holds two Longs as built by sendProgress.
					Long[] longArr = (Long[]) msg.obj;
					longArr[0].longValue();
					longArr[1].longValue();
				}
			}
			break;

		case 5:
			if (redirectListener != null) {
				// no callback is dispatched for this message
			}
			break;
		}

	}

	public final void setBuildListener(BuildConnectListener buildListener) {
		this.buildListener = buildListener;
	}

	public final void setCompleteListener(CompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	public final void setErrorListener(ProcessErrorListener errorListener) {
		this.errorListener = errorListener;
	}

}
