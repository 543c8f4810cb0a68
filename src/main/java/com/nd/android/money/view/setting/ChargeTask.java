/*
 * Background job that sends the text of Charge.amountInput through SyncManager.updateAuthState,
 * while BackgroundTask shows a submitting message. doWork returns a result code. onSuccess reports
 * RESULT_OK and closes the Charge screen.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.data.SyncManager;

final class ChargeTask extends BackgroundTask {
    final Charge charge;

    public ChargeTask(final Charge tip,Activity con) {
        super(con, R.string.info_submitting);
        charge=tip;
    }

    /**
     * @see com.nd.android.money.common.BackgroundTask#doWork()
     */
    @Override
    public final int doWork() {
        // The raw text is passed on unchanged; no trimming or numeric check happens here.
        return SyncManager.updateAuthState( charge.amountInput.getText().toString());
    }

    /** 
     * @see com.nd.android.money.common.BackgroundTask#onSuccess() 
     */
    @Override
    public final void onSuccess() {
        super.onSuccess();
        // The result is set before finish so the launching activity receives RESULT_OK.
        charge.setResult(Activity.RESULT_OK);
        charge.finish();
    }
}
