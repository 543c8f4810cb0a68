/*
 * Sends user feedback from AddNewResponse. Empty content shows an error. Otherwise it builds the
 * message from the trimmed content plus the suggestion_from_android suffix, takes the contact text
 * unchanged, and calls SyncManager.submitSuggestion with the user id. A zero result closes the
 * screen, and other codes are shown as messages.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.common.MoneyFormat;
import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;

final class SaveNewListener implements View.OnClickListener {
    final AddNewResponse response;

    SaveNewListener(final AddNewResponse view){
        super();
        response=view;
        
    }

    /* (non-Javadoc)
         * @see android.view.View.OnClickListener#onClick(android.view.View)
         */
    @Override
    public void onClick(View v) {
        int inputStatus = 0;
        // This checks only for zero length, so content made only of spaces passes, unlike the
        // label and subject editors, which trim first.
        if (response.contentInput.getText().toString().length() == 0) {
            inputStatus = R.string.error_content_is_empty;
        }
        
        boolean basicInfoOK = false;
        if (inputStatus == 0) {
            basicInfoOK = true;
        }
        else {
            CursorUtil.showMessage( response,inputStatus);
        }
        
        if (basicInfoOK) {
            // Without a user id the suggestion is sent with cid "0"; USER_ID replaces it when
            // MoneyFormat.isEmpty reports it as not empty.
            String cid = "0";
            if (!MoneyFormat.isEmpty(AppGlobals.userInfo.USER_ID)) {
                cid = AppGlobals.userInfo.USER_ID;
            }
            
            String msgMail = response.contentInput.getText().toString().trim() + response.getString( R.string.suggestion_from_android);
            String msgContact = response.extraInput.getText().toString();
            // The submission runs directly on the click thread, unlike ChargeTask, which goes
            // through BackgroundTask.
            int resultCode = SyncManager.submitSuggestion(cid, msgMail, msgContact);
            if (resultCode == 0) {
                response.finish();
            }
            else {
                CursorUtil.showMessage( response,resultCode);
            }
        }
    }
}
