package com.nd.httpclient;

/**
 * Called when a processing step fails; sameStepErrorCount lets the listener tell a first failure
 * from repeats of the same stage.
 */
public abstract interface ProcessErrorListener {
	/**
	 * 处理过程中出错时回调
	 * 
	 * @param stageId
	 *            出错的步骤
	 * @param sameStepErrorCount
	 *            同一步骤出错的次数
	 * @param ex
	 *            出错时的异常
	 */
	public abstract void onProcessError(int stageId, int sameStepErrorCount,
			Exception ex);
}
