/*
 * Lists the deals tagged with one label inside a date range, twenty rows per page, with a view
 * mode and a delete mode. Each onResume calls refreshDeals, which rebuilds the filtered list,
 * clamps the page number and calls showPage. showPage copies one page into the adapter and then
 * reapplies editState, so the bars and the adapter mode stay in step after every refresh. The
 * listener objects built in onCreate work on the same pageInfo, editState and dealAdapter fields.
 */
package com.nd.android.money.view.report;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.DitType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.PageInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.DealAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 标签的全部流水：the deals of the label in the "LABEL_NAME" extra between "BEGIN_DATE" and "END_DATE",
 * a page at a time, with a delete mode.
 */
public class LabelAllDeal extends BaseActivity {
	/** 每页的流水条数 */
	private static final int PAGE_ROWS = 20;

	DealAdapter dealAdapter;
	/**
	 * pageNo counts from 1, as showPage's offset arithmetic shows.
	 */
	PageInfo pageInfo = new PageInfo();
	DialogInterface.OnClickListener pageSelectListener = new SelectOptionListener(this);
	/**
	 * Outlives refreshes, because showPage passes it back through setEditState each time.
	 */
	EditState editState = EditState.esView;

	private ArrayList deals = new ArrayList();
	private View viewBar;
	private View deleteBar;
	private TextView pageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.label_all_deal);

		((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("LABEL_NAME"));
		viewBar = findViewById(R.id.llViewBar);
		deleteBar = findViewById(R.id.llDeleteBar);
		pageButton = (TextView) findViewById(R.id.btnPage);
		pageButton.setOnClickListener(new ShowDialogClickListener(this));
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.itemDelDeal).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setEditState(EditState.esDel);
			}
		});
		findViewById(R.id.btnDel).setOnClickListener(new DeleteSelectedClickListener(this));
		findViewById(R.id.btnCancel).setOnClickListener(new ResetClickListener(this));

		dealAdapter = new DealAdapter(this, DitType.ditBySubject);
		ListView list = (ListView) findViewById(R.id.lvDealList);
		list.setAdapter(dealAdapter);
		list.setOnItemClickListener(new ItemClickEditListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshDeals();
	}

	/**
	 * The adapter gets the new mode before it is notified, and the two bars are always opposite in
	 * visibility.
	 */
	final void setEditState(EditState state) {
		editState = state;
		dealAdapter.setMode(state);
		viewBar.setVisibility(state == EditState.esDel ? View.GONE : View.VISIBLE);
		deleteBar.setVisibility(state == EditState.esDel ? View.VISIBLE : View.GONE);
		dealAdapter.notifyDataSetChanged();
	}

	/** 重新读取该标签的流水，并显示当前页 */
	final void refreshDeals() {
		HashSet<String> ids = new HashSet<String>();
		// Collects the ids of deals whose extension value points at a label object with this name,
		// limited to the spec ids from DealQueries. The HashSet merges duplicate ids, and the date
		// filter is applied later through loadDeals.
		Cursor c = SqliteManager.query("SELECT E.DEAL_ID FROM DEAL_EXT E INNER JOIN USEFUL_INFO U ON E.VAL = U.OBJ_ID"
				+ " WHERE U.OBJ_TYPE = 'LABEL' AND U.OBJ_VALUE = ? AND E.DEAL_SPEC_ID IN (" + DealQueries.getSpecIdList() + ")",
				new String[] { getIntent().getStringExtra("LABEL_NAME") });
		try {
			while (c != null && c.moveToNext()) {
				ids.add(c.getString(0));
			}
		} finally {
			CursorUtil.closeCursor(c);
		}
		// Clearing first keeps repeated onResume calls from piling up the same deals twice.
		deals.clear();
		for (Object o : DealQueries.loadDeals(getIntent().getStringExtra("BEGIN_DATE"), getIntent().getStringExtra("END_DATE"))) {
			if (ids.contains(((DealItem) o).DEAL_ID)) {
				deals.add(o);
			}
		}
		pageInfo.totalCount = deals.size();
		// pageSize holds the number of pages, as PagePickerDialog reads it
		pageInfo.pageSize = Math.max(1, (deals.size() + PAGE_ROWS - 1) / PAGE_ROWS);
		// Pulls the page back when the list shrinks, for example from page 3 of 3 to page 2 of 2
		// after deletions.
		if (pageInfo.pageNo > pageInfo.pageSize) {
			pageInfo.pageNo = pageInfo.pageSize;
		}
		showPage();
	}

	/** 显示 pageInfo.pageNo 所指的一页 */
	final void showPage() {
		// On page 3, from is 40, so 41 deals show only item 40. Both bounds are clamped, so a page
		// past the end yields an empty list rather than an exception.
		int from = (pageInfo.pageNo - 1) * PAGE_ROWS;
		// Copying matters here: a subList view would fail once deals is cleared on the next
		// refresh.
		dealAdapter.items = new ArrayList(deals.subList(Math.min(from, deals.size()), Math.min(from + PAGE_ROWS, deals.size())));
		pageButton.setText(pageInfo.pageNo + "/" + pageInfo.pageSize);
		// Reapplies the current mode so the bars are correct and the adapter is notified of its
		// new items.
		setEditState(editState);
	}
}
