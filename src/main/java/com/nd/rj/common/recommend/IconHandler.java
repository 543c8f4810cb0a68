/*
 * Runs on the thread that created it inside loadDrawable. It takes the Drawable that
 * IconLoadThread placed in message.obj and passes it to the caller's callback; the Drawable may be
 * null when the icon could not be loaded.
 */
package com.nd.rj.common.recommend;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.nd.rj.common.recommend.model.SoftInfo;

final class IconHandler extends Handler {
	final RecommendManager recommendManager;
	private final DrawableCallback callback;
	private final SoftInfo item;

	IconHandler(RecommendManager recommendManager,
				DrawableCallback callback, SoftInfo item) {
		this.recommendManager = recommendManager;
		this.callback = callback;
		this.item = item;
	}

	@Override
	public void handleMessage(Message message) {
		Drawable drawable = (Drawable) message.obj;
		item.getIcoPath();
		callback.onDrawableLoaded(drawable);
	}
}
