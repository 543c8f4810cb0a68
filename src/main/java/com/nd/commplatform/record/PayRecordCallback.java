/*
 * Handles each page reply for PayRecordView: it hides the waiting indicator, clears loading and
 * sets the empty-list hint, then on success attaches the adapter if needed, appends rows and
 * updates the footer; on failure it steps the page index back and shows the error code through
 * ToastHelper.
 */
package com.nd.commplatform.record;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.resource.StringRes;

class PayRecordCallback implements CallbackListener.ErrorCallbackListener {

  final PayRecordView owner;

  PayRecordCallback(PayRecordView owner) {
    super();
    this.owner = owner;
  }

  public void onLoaded(int errorCode, NdPageList result) {
    owner.host.cancelWaiting(owner.listener);
    owner.emptyText.setText(StringRes.payEmptyHint);
    owner.loading = false;
    if (errorCode == 0) {
      if (owner.firstLoad) {
        // Only the first successful reply attaches the adapter; later ones reuse it.
        owner.listView.setAdapter(owner.createAdapter());
      }
      owner.firstLoad = false;
      owner.pageList.setPagination(result.getPagination());
      owner.pageList.setTotalCount(result.getTotalCount());
      if (result.getList() != null) {
        owner.pageList.getList().addAll(result.getList());
      }
      owner.adapter.notifyDataSetChanged();
      if (result.getTotalCount() > 0) {
        // With 30 of 40 rows held the footer offers more; at 40 of 40 it says there is no more.
        if (result.getTotalCount() != owner.pageList.getList().size()) {
          owner.footerView.setText(StringRes.loadMore);
        } else {
          owner.footerView.setText(StringRes.noMoreHint);
        }
      } else {
        owner.footerView.setText(StringRes.noMoreHint);
      }
    } else {
      // The failed page is asked for again by the next load-more.
      owner.pagination.setPageIndex(owner.pagination.getPageIndex() - 1);
      ToastHelper.showErrorCode(owner.context, errorCode);
    }
  }

  @Override
  public void callback(int code, Object result) {
    onLoaded(code, (NdPageList) result);
  }
}
