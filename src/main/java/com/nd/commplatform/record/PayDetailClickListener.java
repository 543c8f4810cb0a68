/*
 * Row click handler that opens one pay record's detail: the record rides in the host activity's
 * intent under a fixed key, then the activity's showView is called with fixed arguments.
 */
package com.nd.commplatform.record;

import android.view.View;

import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.entry.NdPayRecord;

class PayDetailClickListener implements android.view.View.OnClickListener {

  final PayRecordAdapter owner;

  private final NdPayRecord record;

  PayDetailClickListener(PayRecordAdapter owner, NdPayRecord record) {
    super();
    this.owner = owner;
    this.record = record;
  }

  @Override
  public void onClick(View view) {
    // putExtra replaces any record stored earlier under this key.
    RequestCodes.activity.getIntent().putExtra(
        "SNSConsumDetailView_detail", record);
    RequestCodes.activity.showView(5, 20);
  }
}
