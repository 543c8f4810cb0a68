/*
 * Footer click handler for PayRecordView: loads the next page, but ignores taps while a request is
 * out, when the total is 0, or once every row is shown.
 */
package com.nd.commplatform.record;

import android.view.View;

class PayLoadMoreClickListener implements View.OnClickListener {

  final PayRecordView owner;

  PayLoadMoreClickListener(PayRecordView owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    if (!owner.loading && owner.pageList.getTotalCount() != 0) {
      if (owner.adapter.getCount() != owner.pageList.getTotalCount()) {
        owner.pagination.setPageIndex(owner.pagination.getPageIndex() + 1);
        owner.loadData();
      }
    }
  }
}
