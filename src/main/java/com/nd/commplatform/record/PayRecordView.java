/*
 * Shows pay records as a paged list. The constructor inflates the layout, builds a
 * CallbackListener wired to PayRecordCallback, sets up the list with a load-more footer, an empty
 * view and 15-row pages, then makes the first request. loadData shows the host's waiting indicator
 * and sets loading; the callback appends rows to pageList's list, the same list the adapter wraps,
 * and PayLoadMoreClickListener advances the page index.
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
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayRecordView extends LinearLayout {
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
   * True until the first successful reply, when the callback attaches the adapter.
   */
  boolean firstLoad = true;
  /**
   * Set by loadData, cleared by the callback; the footer ignores taps while it is true.
   */
  boolean loading = false;
  /**
   * Always two decimals: 3 formats as "3.00", 2.5 as "2.50".
   */
  DecimalFormat amountFormat = new DecimalFormat("0.00");
  private LayoutInflater inflater;

  public PayRecordView(Context context, BasePageView host) {
    super(context);
    this.context = context;
    this.host = host;
    inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    RelativeLayout container = (RelativeLayout) inflater
        .inflate(LayoutRes.payRecordList, null);
    this.addView(container, new LinearLayout.LayoutParams(-1, -1));

    // loadData needs the listener from initListener and the pagination made in initView, so this
    // order must hold.
    initListener();
    initView();
    loadData();
  }

  private void initListener() {
    listener = new CallbackListener();
    listener.setErrorCallbackListener(new PayRecordCallback(this));
  }

  private void addLoadMoreFooter(ListView listView) {
    TextView footView = (TextView) inflater.inflate(LayoutRes.listFooter, null);
    footView.setText(StringRes.loadMore);
    footView.setOnClickListener(new PayLoadMoreClickListener(this));
    listView.addFooterView(footView);
    this.footerView = footView;
  }

  final ArrayAdapter createAdapter() {
    // Wrapping pageList's own list means rows the callback appends appear after
    // notifyDataSetChanged.
    adapter = new PayRecordAdapter(this, context, LayoutRes.recordListItem, IdRes.orderIdText,
        pageList.getList());

    return adapter;
  }

  private void initPageList() {
    pageList = new NdPageList();
    List<NdPayRecord> list = new ArrayList<NdPayRecord>();
    pageList.setList(list);
    // Reads pagination, so initView must create it before calling this.
    pageList.setPagination(pagination);
  }

  final void loadData() {
    host.showLoading(listener);
    com.nd.commplatform.account.LoginManager.getInstance().setFlag(true);
    LoginManager.getInstance().requestPage(pagination, context, listener);
    loading = true;
  }

  private void initView() {
    listView = (ListView) findViewById(IdRes.payListView);
    addLoadMoreFooter(listView);

    LinearLayout.LayoutParams emptyViewParams = new LinearLayout.LayoutParams(
        -1, -1);
    View emptyView = createEmptyView();
    emptyView.setVisibility(View.GONE);
    ((ViewGroup) listView.getParent()).addView(emptyView, emptyViewParams);
    // With no adapter yet the list counts as empty, so this view and its loading hint show until
    // the first successful reply brings rows.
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
}
