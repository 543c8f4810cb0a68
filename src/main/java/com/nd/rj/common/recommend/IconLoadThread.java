/*
 * Background worker started by loadDrawable. It fetches the icon through the static loadIcon,
 * caches the result as a SoftReference under the item's soft id, then sends the drawable as
 * message 0 to the handler so the callback runs on the handler's thread.
 */
package com.nd.rj.common.recommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.nd.rj.common.recommend.model.SoftInfo;

import java.lang.ref.SoftReference;

final class IconLoadThread extends Thread {
    final RecommendManager recommendManager;
    private final SoftInfo item;
    private final Handler  handler;
    private final Context  context;

    IconLoadThread(RecommendManager recommendManager, Context context,
                   SoftInfo item, Handler handler) {
        this.recommendManager = recommendManager;
        this.context = context;
        this.item = item;
        this.handler = handler;
    }

    @Override
    public void run() {
        Drawable drawable = RecommendManager.loadIcon(context,
            item.getIcoPath(), item);
        SoftReference softRef = new SoftReference(drawable);
        // The cache is filled before the message is sent, so a loadDrawable call made from inside
        // the callback finds the icon, provided it is non-null.
        recommendManager.drawableCache.put(item.getSoftId(), softRef);

        Message message = handler.obtainMessage(0, drawable);
        handler.sendMessage(message);
    }
}
