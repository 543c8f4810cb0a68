/*
 * Row click handler that opens one recharge record's detail: the record rides in the host
 * activity's intent under a fixed key, then the activity's showView is called with fixed
 * arguments.
 */
package com.nd.commplatform.record;

import android.view.View;

import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.entry.NdReChargingRecord;

class RechargeDetailClickListener implements android.view.View.OnClickListener {

  final RechargeRecordAdapter owner;

  private final NdReChargingRecord record;

  RechargeDetailClickListener(RechargeRecordAdapter owner,
      NdReChargingRecord record) {
    super();
    this.owner = owner;
    this.record = record;
  }

  @Override
  public void onClick(View view) {
    RequestCodes.activity.getIntent().putExtra(
        "SNSRechargeDetailView_detail", record);
    RequestCodes.activity.showView(5, 21);
  }
}
