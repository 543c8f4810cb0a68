/*
 * Receives the user info refresh started by RechargeConsumRecordsView and shows the returned
 * icon's bitmap in the page's avatar image.
 */
package com.nd.commplatform.payment;

import android.graphics.Bitmap;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.entry.NdIcon;

class RechargeConsumRecordsViewAvatarCallback implements CallbackListener.ErrorCallbackListener {
    final RechargeConsumRecordsView host;

    RechargeConsumRecordsViewAvatarCallback(RechargeConsumRecordsView paramRechargeConsumRecordsView) {
        host = paramRechargeConsumRecordsView;
    }

    @Override
    public void callback(int paramInt, Object paramObject) {
        handleIcon(paramInt, (NdIcon) paramObject);
    }

    public void handleIcon(int responseCode, NdIcon icon) {
        // Only code 0 with a non-null icon and bitmap changes the image; any other code or a
        // missing bitmap keeps the current one. Unlike the login callbacks, no loading wait is
        // cancelled here.
        switch (responseCode) {
            case 0:
                if (icon != null) {
                    Bitmap image = icon.getImg();
                    if (image != null) {
                        host.iconImage.setImageBitmap(image);
                    }
                }
        }
    }
}
