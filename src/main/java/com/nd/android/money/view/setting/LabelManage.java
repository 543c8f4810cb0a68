/*
 * Label list screen. loadLabels runs one SQL query over every USEFUL_INFO row of type LABEL,
 * joining each label's signed sum of linked deals and its background colour from MONEY_DICT, and
 * binds the resulting cursor to the list. The adapter is created once and given new cursors on
 * later loads. A RESULT_OK from the add screen (request 1028) reloads the list, and onDestroy
 * closes the last cursor.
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

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.LabelCursorAdapter;

/**
 * 标签管理
 */
public class LabelManage extends BaseActivity {

	private Button backButton;
	private Button addButton;

	private ListView labelList;

	private LabelCursorAdapter adapter;

	private AdapterView.OnItemClickListener itemClickListener = new LabelItemClickListener(this);

	private View.OnClickListener backListener = new LabelManageCloseListener(this);

	private View.OnClickListener addListener = new LabelManageAddListener(this);

	Cursor cursor;

	private void loadLabels() {
		StringBuilder sb = new StringBuilder(500);

		// Deals on income subjects count +1 and all others -1 times cash_change, so income of 100
		// and payout of 30 on one label give 70; only deals whose account is not in the authStateX
		// state, has spec 5 or 6, and whose deal spec is in getSpecIdList count, and a label with
		// no such deals still appears with a NULL sum because of the LEFT JOIN; the colour code
		// comes from OTHER_EXT spec 61, with '1001' used when none is stored, and the newest
		// UPDATE_DT comes first.
		sb.append("SELECT u.OBJ_ID AS _id, u.OBJ_VALUE AS ").append("LABEL_NAME")
		        .append(", m.val1 AS ").append("LABEL_BG_CODE")
		        .append(", m.val2 AS ").append("LABEL_BG")
		        .append(", dt.").append("CASH_CHANGE") // 标签使用此字段表示标签关联的金额
				.append(" FROM USEFUL_INFO U ").append(" LEFT JOIN (")
				.append(" select de.val as labelid, ")
				.append(String.format(" total((case when s.subject_type='%s' then 1 else -1 end)*d.cash_change) as %s ", "Income",
				    "CASH_CHANGE"))
				.append(" from deal_ext de left join deal d on de.deal_id=d.deal_id ")
				.append("  left join subject s on s.subject_id=d.subjects ")
				.append(" left join accountinfo a on a.ACCOUNTID = d.ACCOUNTID ")
				.append(" where ifnull(de.val,'')!='' ")
				.append(String.format(" and a.STATE !='%s'", CommonConstants.authStateX))
				.append(" and a.ACCOUNT_SPEC_ID in (5,6)")
				.append(String.format(" and de.DEAL_SPEC_ID in(%s)  ", DealQueries.getSpecIdList()))
				.append(" group by labelid ").append(") AS dt ").append("ON dt.labelid=u.OBJ_ID ")
				.append(String.format("LEFT JOIN OTHER_EXT O ON (O.OTHER_OBJ_ID=u.OBJ_ID AND O.OTHER_SPEC_ID=%d) ", 61))
				.append(String.format("LEFT JOIN MONEY_DICT M ON (m.table_name = '%s' and M.COL_NAME='%s' AND M.VAL1=ifnull(O.VAL,'%s')) ", "ANDROID", "G_DEF_COLOR", "1001"))
				.append(String.format("WHERE u.OBJ_TYPE='%s' ", "LABEL"))
		        .append(" ORDER BY UPDATE_DT DESC ");
		// A null cursor leaves the list and adapter as they were.
		cursor = SqliteManager.query(sb.toString());

		if (cursor != null) {
			if (adapter == null) {
				adapter = new LabelCursorAdapter(this, cursor);
			} else {
				// Later loads reuse the adapter and hand it the new cursor, and the adapter is set
				// on the list again below.
				this.adapter.changeCursor(cursor);
			}
			adapter.setMode(EditState.esView);

			this.labelList.setAdapter(adapter);
		}
	}

	/**
	 * 打开新增标签界面
	 */
	static void openEditLabel(LabelManage manage) {
		// 1028 is the request code that onActivityResult matches to reload.
		manage.startActivityForResult(new Intent(manage, EditLabel.class), 1028);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 1028:
				if (resultCode == RESULT_OK) {
					loadLabels();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.label_manage);

		labelList = (ListView) findViewById(R.id.labellist);
		labelList.setOnItemClickListener(itemClickListener);

		addButton = (Button) findViewById(R.id.insertbutton);
		addButton.setOnClickListener(addListener);

		backButton = (Button) findViewById(R.id.mainbar_left);
		backButton.setOnClickListener(backListener);

		loadLabels();
	}
	
	@Override
	protected void onDestroy() {
		// The cursor from the latest load is closed before the superclass teardown.
		CursorUtil.closeCursor(cursor);
		super.onDestroy();
	}
}
