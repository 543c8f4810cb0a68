package com.nd.commplatform;

import android.content.Context;

/**
 * What an application registers with the platform: its context, id and key.
 */
public class NdAppInfo {
	public Context ctx;
	public int appId;
	public String appKey;

	/**
	 * ctx is stored as given; Pay passes the activity itself.
	 */
	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public int getAppId() {
		return appId;
	}
}
