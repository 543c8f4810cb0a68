/*
 * Lists subjects in three tabs: custom subjects, system payout subjects and system income
 * subjects. loadSubjects runs one SQL query, sorts each row into one of three lists, and opens the
 * custom tab when it has entries and the payout tab otherwise. It then applies the current edit
 * state. selectTab swaps which list the shared adapter shows and styles the tabs. onCreate builds
 * the lists and adapter before the first load, and a RESULT_OK for request code 1026 reloads
 * everything.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.DealType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.SubjectAdapter;

import java.util.ArrayList;

public class SubjectManage extends BaseActivity {

	private RelativeLayout customTab;
	private RelativeLayout payoutTab;

	private ListView subjectList;
	private RelativeLayout incomeTab;

	private View.OnClickListener backClickListener = new SubjectBackListener(this);

	private View.OnClickListener addClickListener = new SubjectAddListener(this);

	private View.OnClickListener tabClickListener = new SubjectItemTagListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new SubjectItemClickListener(this);

	private Button backButton;
	private Button addButton;

	SubjectAdapter subjectAdapter;

	private ArrayList customSubjects;

	private ArrayList payoutSubjects;

	private ArrayList incomeSubjects;

	/**
	 * Starts as esView in onCreate; in esDel loadSubjects disables the income and payout tabs.
	 */
	EditState viewState;

	private void loadSubjects() {

		// The three lists are reused, so they are emptied before each load to avoid repeating
		// rows.
		this.customSubjects.clear();
		this.payoutSubjects.clear();
		this.incomeSubjects.clear();

		StringBuilder sqlBuilder = new StringBuilder();

		// Each row gets an icon file, falling back to the first format argument when no picture
		// mapping exists, plus a CASH_CHANGE total and a HAS_BUDGET flag that both default to 0.
		sqlBuilder.append("SELECT S.SUBJECT_ID AS _id, S.SUBJECT_NAME, S.SUBJECT_TYPE, S.IS_SYSTEM, ");
		sqlBuilder
				.append(" mo.val1 AS IMG_CODE, ifnull(mo.val2,'%s') AS IMG_FILE, ifnull(d.CASH_CHANGE,0) AS CASH_CHANGE, ");
		sqlBuilder.append(" IFNULL(B.HAS_BUDGET,0) AS HAS_BUDGET ");
		sqlBuilder.append(" FROM SUBJECT S ");
		sqlBuilder
				.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT WHERE OTHER_SPEC_ID = %d AND OTHER_OBJ_TYPE = '%s') O ON (o.OTHER_OBJ_ID = S.SUBJECT_ID) ");
		sqlBuilder.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT WHERE table_name = '%s' AND col_name = '%s') MO ON(mo.val1 = O.VAL) ");
		sqlBuilder.append(" LEFT JOIN (");
		// Deal amounts are totalled per subject over accounts with ACCOUNT_SPEC_ID 5 or 6 whose
		// state differs from CommonConstants.authStateX.
		sqlBuilder.append("  SELECT subjects, TOTAL(CASH_CHANGE) as CASH_CHANGE from deal x left join accountinfo a on a.accountid=x.accountid ");
		sqlBuilder.append("  where a.state!='%s'  and a.ACCOUNT_SPEC_ID in (5,6) group by subjects ");
		sqlBuilder.append(" ) AS D ON S.SUBJECT_ID=D.SUBJECTS ");

		sqlBuilder.append(" LEFT JOIN (");
		// HAS_BUDGET is 1 when some BUDGET_LOGIC row's val1 to val3 range covers the current local
		// year-month.
		sqlBuilder.append("  SELECT distinct FLOWITEM_ID, 1 HAS_BUDGET from BUDGET_LOGIC ");
		sqlBuilder.append("  where val1 <= %s and val3>= %s ");
		sqlBuilder.append(" ) AS B ON S.SUBJECT_ID=B.FLOWITEM_ID ");

		// Hidden subjects, where IS_HIDE is non-null and nonzero, are left out.
		sqlBuilder.append(" WHERE IFNULL(S.IS_HIDE,0)=0 ");

		// Arguments fill the placeholders in order. The strftime expressions are passed as
		// arguments, so their own percent signs are not read as format specifiers; they land
		// unquoted in the SQL and SQLite evaluates them.
		String sql = String.format(sqlBuilder.toString(),
				"sbj_default", 62, "SUBJECT", "ANDROID",
				"G_DEF_PIC", CommonConstants.authStateX, "strftime('%Y-%m','now','localtime')",
				"strftime('%Y-%m','now','localtime')");

		// 开始查询
		Cursor cursor = SqliteManager.query(sql);
		// A null cursor leaves all three lists empty, so the payout tab is selected below.
		if (cursor != null) {
			cursor.moveToFirst();

			final int subjectIdIndex = cursor.getColumnIndex("_id");
			final int subjectNameIndex = cursor.getColumnIndex("SUBJECT_NAME");
			final int subjectTypeIndex = cursor.getColumnIndex("SUBJECT_TYPE");
			final int isSystemIndex = cursor.getColumnIndex("IS_SYSTEM");
			final int imgFileIndex = cursor.getColumnIndex("IMG_FILE");
			final int imgCodeIndex = cursor.getColumnIndex("IMG_CODE");
			final int cashChangeIndex = cursor.getColumnIndex("CASH_CHANGE");
			final int hasBudgetIndex = cursor.getColumnIndex("HAS_BUDGET");

			while (!cursor.isAfterLast()) {

				SubjectItem subjectItem = new SubjectItem();

				subjectItem.SUBJECT_ID = cursor.getString(subjectIdIndex);
				subjectItem.SUBJECT_NAME = cursor.getString(subjectNameIndex);
				subjectItem.CASH_CHANGE = cursor.getDouble(cashChangeIndex);
				subjectItem.SUBJECT_TYPE = cursor.getString(subjectTypeIndex);
				subjectItem.SUBJECT_IMG_FILE = cursor.getString(imgFileIndex);
				subjectItem.SUBJECT_IMG_CODE = cursor.getString(imgCodeIndex);
				subjectItem.IS_SYSTEM = cursor.getString(isSystemIndex);

				// Resolves the icon by drawable name in this package; getIdentifier returns 0 when
				// no drawable has that name.
				subjectItem.SUBJECT_IMG_RESID = this.getResources().getIdentifier(cursor.getString(imgFileIndex),
						"drawable", "com.nd.android.money");

				subjectItem.HAS_BUDGET = cursor.getInt(hasBudgetIndex);

				// Any IS_SYSTEM other than "1", including null, makes a custom subject; system
				// subjects go to income only when SUBJECT_TYPE is exactly "Income", and all others
				// go to payout.
				if (!"1".equals(subjectItem.IS_SYSTEM)) {
					this.customSubjects.add(subjectItem);
				} else {
					if ("Income".equals(subjectItem.SUBJECT_TYPE)) {
						this.incomeSubjects.add(subjectItem);
					} else {
						this.payoutSubjects.add(subjectItem);
					}
				}

				cursor.moveToNext();
			}
			CursorUtil.close(cursor);
		}

		if (this.customSubjects.size() <= 0) {
			this.selectTab(DealType.SYSTEM_PAYOUT);
		} else {
			this.selectTab(DealType.CUSTOM);
		}

		EditState newViewState = this.viewState;

		this.viewState = newViewState;

		// Runs after selectTab, which re-enables tabs, so the edit state has the last word on the
		// income and payout tabs.
		if (newViewState == EditState.esDel) {
			this.incomeTab.setEnabled(false);
			this.payoutTab.setEnabled(false);
		} else {
			this.incomeTab.setEnabled(true);
			this.payoutTab.setEnabled(true);
		}

		this.subjectAdapter.setMode(newViewState);

		this.subjectList.setAdapter(subjectAdapter);

	}

	protected final void selectTab(DealType dealType) {

		// The chosen tab is shown as on and disabled, so tapping it again does nothing, while the
		// other two are enabled; a DealType outside these three leaves the tabs and the adapter's
		// list as they were.
		if (dealType == dealType.CUSTOM) {

			this.customTab.setBackgroundResource(R.drawable.tab_top_on);
			this.customTab.setEnabled(false);

			this.payoutTab.setBackgroundResource(R.drawable.tab_top_off_center);
			this.payoutTab.setEnabled(true);

			this.incomeTab.setBackgroundResource(R.drawable.tab_top_off_right);
			this.incomeTab.setEnabled(true);

			subjectAdapter.subjects = this.customSubjects;

		} else if (dealType == dealType.SYSTEM_INCOME) {

			this.customTab.setBackgroundResource(R.drawable.tab_top_off_left);
			this.customTab.setEnabled(true);

			this.payoutTab.setBackgroundResource(R.drawable.tab_top_off_center);
			this.payoutTab.setEnabled(true);

			this.incomeTab.setBackgroundResource(R.drawable.tab_top_on_right);
			this.incomeTab.setEnabled(false);

			subjectAdapter.subjects = this.incomeSubjects;

		} else if (dealType == dealType.SYSTEM_PAYOUT) {

			this.customTab.setBackgroundResource(R.drawable.tab_top_off_left);
			this.customTab.setEnabled(true);

			this.payoutTab.setBackgroundResource(R.drawable.tab_top_on_center);
			this.payoutTab.setEnabled(false);

			this.incomeTab.setBackgroundResource(R.drawable.tab_top_off_right);
			this.incomeTab.setEnabled(true);

			subjectAdapter.subjects = this.payoutSubjects;
		}

		// Setting the adapter again makes the list redraw from the swapped subject list.
		this.subjectList.setAdapter(subjectAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1026:
			// Other request codes and non-OK results leave the lists as they are.
			if (resultCode == RESULT_OK) {

				this.loadSubjects();

			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.subject_manager);

		this.customTab = (RelativeLayout) this.findViewById(R.id.tab_top_left);
		// Each tab carries its DealType as its tag, giving the one shared tabClickListener a way
		// to tell the tabs apart.
		this.customTab.setTag(DealType.CUSTOM);
		this.customTab.setOnClickListener(this.tabClickListener);

		this.payoutTab = (RelativeLayout) this.findViewById(R.id.tab_top_center);
		this.payoutTab.setTag(DealType.SYSTEM_PAYOUT);
		this.payoutTab.setOnClickListener(this.tabClickListener);

		this.incomeTab = (RelativeLayout) this.findViewById(R.id.tab_top_righe);
		this.incomeTab.setTag(DealType.SYSTEM_INCOME);
		this.incomeTab.setOnClickListener(this.tabClickListener);

		this.subjectList = (ListView) this.findViewById(R.id.list_view);
		this.subjectList.setOnItemClickListener(this.itemClickListener);

		this.backButton = (Button) this.findViewById(R.id.btn_add);
		this.backButton.setOnClickListener(this.backClickListener);

		this.addButton = (Button) this.findViewById(R.id.btn_edit);
		this.addButton.setOnClickListener(this.addClickListener);

		this.subjectAdapter = new SubjectAdapter(this);

		// Must exist before loadSubjects runs, since it clears and fills them.
		this.customSubjects = new ArrayList();
		this.payoutSubjects = new ArrayList();
		this.incomeSubjects = new ArrayList();
		this.viewState = EditState.esView;

		this.loadSubjects();

	}

}
