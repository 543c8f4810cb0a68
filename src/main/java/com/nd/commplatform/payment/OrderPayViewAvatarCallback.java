/*
 * Applies the icon returned by OrderPayView's user info refresh to its icon view.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.entry.NdIcon;

class OrderPayViewAvatarCallback implements ErrorCallbackListener {
    final OrderPayView owner;

    OrderPayViewAvatarCallback(OrderPayView obj) {
        owner = obj;
    }

    public void onIconResult(int responseCode, NdIcon icon) {
        switch (responseCode) {
            case 0:
                // Only a successful result with both an icon and its bitmap changes the image; any
                // other code or missing data leaves the current image in place.
                if (icon != null && icon.getImg() != null) {
                    owner.iconView.setImageBitmap(icon.getImg());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void callback(int responseCode, Object data) {
        onIconResult(responseCode, (NdIcon) data);
    }
}
