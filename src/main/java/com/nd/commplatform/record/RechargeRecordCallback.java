/*
 * Handles page replies for RechargeRecordView; each listener gets its own instance. A stale reply
 * only hides its waiting indicator; a current one sets the hint, rows and footer on success, or
 * steps the page index back and shows the error code through ToastHelper on failure.
 */
package com.nd.commplatform.record;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.resource.StringRes;

class RechargeRecordCallback implements
    CallbackListener.ErrorCallbackListener {

  final RechargeRecordView owner;
  final CallbackListener listener;

  RechargeRecordCallback(RechargeRecordView owner, CallbackListener listener) {
    super();
    this.owner = owner;
    this.listener = listener;
  }

  public void onLoaded(int errorCode, NdPageList result) {
    // Runs before the stale check, so even a dropped reply clears the waiting indicator shown for
    // its listener.
    owner.host.cancelWaiting(listener);
    // A reply to a request made before the filter changed is dropped.
    if (listener != owner.listener) {
      return;
    }
    owner.emptyText.setText(StringRes.rechargeEmptyHint);
    if (errorCode == 0) {
      if (owner.firstLoad) {
        // firstLoad is true again after a filter change, so rows from the old filter are cleared
        // before the new page is added.
        owner.pageList.getList().clear();
        owner.listView.setAdapter(owner.createAdapter());
      }
      owner.firstLoad = false;
      owner.pageList.setPagination(result.getPagination());
      owner.pageList.setTotalCount(result.getTotalCount());
      if (result.getList() != null) {
        // An empty page changes no rows, so the adapter is not notified.
        if (!result.getList().isEmpty()) {
          owner.pageList.getList().addAll(result.getList());
          owner.adapter.notifyDataSetChanged();
        }
      }
      if (result.getTotalCount() > 0) {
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
