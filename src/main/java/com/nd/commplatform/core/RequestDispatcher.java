package com.nd.commplatform.core;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.profile.HeadIconDownloader;

/**
 * Sends a user's head-icon request of the given type, with the checksum of the icon held.
 */
public final class RequestDispatcher {
	private static RequestDispatcher instance;
	private String userName;

	public static RequestDispatcher getInstance() {
		// Created on the first call and kept for the rest of the process.
		if (instance == null) {
			instance = new RequestDispatcher();
		}
		return instance;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public boolean sendRequest(String uin, int requestType, String checkSum, Context context, CallbackListener listener) {
		if (uin == null) {
			// A null uin falls back to the name set by setUserName, which may itself be null.
			uin = userName;
		}
		new HeadIconDownloader().requestHeadIcon(uin, String.valueOf(requestType), checkSum, context, listener);
		// Always returns true, whatever becomes of the request.
		return true;
	}
}
