/*
 * Error-callback listener for the user-info refresh started by PurchaseInfoView.loadIcon; it shows
 * the returned icon in the owner's iconImage.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.entry.NdIcon;

class PurchaseInfoViewAvatarCallback implements CallbackListener.ErrorCallbackListener 
{
    final PurchaseInfoView owner;
    
    PurchaseInfoViewAvatarCallback(PurchaseInfoView view) 
    {
        super();
        owner = view;
    }

    /**
     * The image changes only for state 0 with an icon whose bitmap is non-null. Any other state,
     * or a missing icon or bitmap, leaves the current image unchanged.
     */
    public void onIconLoaded(int error, NdIcon icon) 
    {
        switch (error) 
        {
            case 0 :
                if (icon != null && icon.getImg() != null) 
                {
                    owner.iconImage.setImageBitmap(icon.getImg());
                } 
                break;
            default :
                break;
        }
    }

    public void callback(int state, Object response) 
    {
        // The response is cast to NdIcon before the state is checked.
        onIconLoaded(state, (NdIcon) response);
    }
    
}
