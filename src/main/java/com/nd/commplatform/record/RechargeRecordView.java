/*
 * Shows recharge records as a paged list filtered by type and status. The constructor inflates the
 * layout, wires a CallbackListener to RechargeRecordCallback, adds a load-more footer, an empty
 * view and 15-row pages, then requests the first page. setFilter restarts at page 1 with a fresh
 * listener, so the callback clears old rows and ignores replies meant for the old filter;
 * LoadMoreClickListener advances the page index.
 */
package com.nd.commplatform.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RechargeRecordView extends LinearLayout {
  /**
   * Replaced on every filter change; the callback compares its own listener with this field to
   * spot stale replies.
   */
  CallbackListener listener;
  TextView footerView;
  ListView listView;
  ArrayAdapter adapter;
  NdPagination pagination;
  NdPageList pageList;
  TextView emptyText;
  Context context;
  protected BasePageView host;
  /**
   * True until a successful reply; setFilter sets it again so the next reply clears the old rows
   * and attaches a new adapter.
   */
  boolean firstLoad = true;
  protected DecimalFormat amountFormat = new DecimalFormat("0.00");
  protected int type = -1;
  protected int status = -1;
  private LayoutInflater inflater;

  public RechargeRecordView(Context context, BasePageView host) {
    super(context);
    this.context = context;
    this.host = host;
    inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    RelativeLayout container = (RelativeLayout) inflater
        .inflate(LayoutRes.rechargeRecordList, null);
    this.addView(container, new LinearLayout.LayoutParams(-1, -1));

    // loadData needs the listener from initListener and the pagination made in initView, so this
    // order must hold.
    initListener();
    initView();
    loadData();
  }

  private void addLoadMoreFooter(ListView listView) {
    TextView footView = (TextView) inflater.inflate(LayoutRes.listFooter, null);
    footView.setText(StringRes.loadMore);
    footView.setOnClickListener(new LoadMoreClickListener(this));
    listView.addFooterView(footView);
    footerView = footView;
  }

  private void initListener() {
    listener = new CallbackListener();
    listener.setErrorCallbackListener(new RechargeRecordCallback(this, listener));
  }

  final ArrayAdapter createAdapter() {
    adapter = new RechargeRecordAdapter(this, context, LayoutRes.recordListItem,
        IdRes.orderIdText, pageList.getList());
    return adapter;
  }

  private void initPageList() {
    pageList = new NdPageList();
    List<NdReChargingRecord> list = new ArrayList<NdReChargingRecord>();
    pageList.setList(list);
    pageList.setPagination(pagination);
  }

  /**
   * Requests the current page with the filter; status 0 is sent as 1 and status 2 as 3, while -1
   * is sent unchanged.
   */
  final void loadData() {
    host.showLoading(listener);
    com.nd.commplatform.account.LoginManager.getInstance().setFlag(true);
    // a non-negative status is sent shifted by one
    LoginManager.getInstance().requestByMonth(pagination, type,
        status >= 0 ? status + 1 : status, context, listener);
  }

  private void initView() {
    listView = (ListView) findViewById(IdRes.rechargeListView);
    addLoadMoreFooter(listView);

    LinearLayout.LayoutParams emptyViewParams = new LinearLayout.LayoutParams(
        -1, -1);
    View emptyView = createEmptyView();
    emptyView.setVisibility(View.GONE);
    ((ViewGroup) listView.getParent()).addView(emptyView, emptyViewParams);
    // No adapter is set yet, so the list counts as empty and shows this loading hint first.
    listView.setEmptyView(emptyView);

    pagination = new NdPagination();
    pagination.setPageSize(15);
    initPageList();
  }

  private View createEmptyView() {
    LayoutInflater inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View container = inflater.inflate(LayoutRes.loadingView, null);
    emptyText = (TextView) container.findViewById(IdRes.loadingDescription);
    emptyText.setText(StringRes.loadingHint);
    return container;
  }

  public int getType() {
    return type;
  }

  /**
   * Only a real change reloads, restarting at page 1. firstLoad makes the callback clear the old
   * rows; a new listener makes it drop replies to requests made before the change.
   */
  public void setFilter(int type, int status) {
    // Calling setFilter(-1, -1) on a fresh view does nothing, since both fields start at -1.
    if (type != this.type || status != this.status) {
      this.type = type;
      this.status = status;
      this.firstLoad = true;
      this.pagination.setPageIndex(1);
      initListener();
      loadData();
    }
  }

  public int getStatus() {
    return status;
  }
}
