/*
 * Footer click handler that loads RechargeRecordView's next page.
 */
package com.nd.commplatform.record;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

  final RechargeRecordView owner;

  LoadMoreClickListener(RechargeRecordView owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {

    if (owner.pageList.getTotalCount() != 0) {
      // With 30 of 40 rows shown a tap loads the next page; at 40 of 40, or a total of 0, nothing
      // happens.
      if (owner.adapter.getCount() != owner.pageList.getTotalCount()) {
        owner.pagination.setPageIndex(owner.pagination.getPageIndex() + 1);
        owner.loadData();
      }
    }
  }
}
