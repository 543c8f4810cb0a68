/*
 * Screen for creating an account, or for editing one named by an ACCOUNT_ID extra. In edit mode
 * onCreate loads the account's DEAL row with DEAL_TYPE 14 into deal, then fills the form from that
 * row and the account record. Saving in onClick checks the name for duplicates and maps the type
 * label to spec id 5 or 6. It then either updates the account and that deal or inserts a new
 * account, and the screen closes whenever the name check passed. Type selection and amount input
 * go through helper, callback and cashWatcher, which all receive this activity.
 */
package com.nd.android.money.view.setting;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.common.AlertUtil;
import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.common.SelectionCallback;
import com.nd.android.common.SelectionPopup;
import com.nd.android.money.R;
import com.nd.android.money.dao.AccountInfoStore;
import com.nd.android.money.dao.DealStore;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TDeal;

public class InsertAccount extends ManageBasic implements View.OnClickListener {

	private TextView titleView2;
	private Button backButton;
	private Button saveButton;

	private EditText nameEdit;
	private RelativeLayout typeRow;
	TextView typeView;
	EditText cashEdit;
	LinearLayout cashRow;
	private EditText descEdit;
	private TextView descView;

	SelectionPopup helper;
	/**
	 * 账户分账大类
	 */
	int selectedType = 0;
	String[] typeNames;

	/**
	 * 此上下文
	 */
	private Context context2;
	private TAccountInfo account;
	private String accountId;
	private int accountSpecId;

	/**
	 * 账户变更流水实体
	 */
	private TDeal deal = new TDeal();

	private View.OnClickListener typeListener = new AccountTypeClickListener(this);

	SelectionCallback callback = new AccountTypeSelectListener(this);

	private TextWatcher cashWatcher = new AmountTextWatcher(this);

	/**
	 * 验证账户名称是否重复
	 * 
	 * @param accountName
	 *            账户名称
	 * @param id
	 *            排除此ID
	 */
	private boolean validateName(String accountName, String id) {
		// Returns false and shows a message for an empty name, or for a name used by another
		// account whose state is not '10X'; single quotes are doubled before going into the SQL,
		// and String.valueOf turns a null id into the text "null", so a new account is compared
		// against every account.
		boolean valid = true;
		if (TextUtils.isEmpty(accountName)) { // 账户名称为空

			valid = false;

			CursorUtil.showMessage(context2, R.string.error_account_name_empty);

		} else { // 检查账户名是否重复

			Cursor cursor = SqliteManager.query("select * from ACCOUNTINFO where ACCOUNT_NAME='"
			        + accountName.replace("'", "''") + "' and ACCOUNTID!='" + String.valueOf(id).replace("'", "''")
			        + "' and state!='10X'");

			// A null cursor is treated as no duplicate.
			boolean nameExists = (cursor != null && cursor.getCount() != 0);

			CursorUtil.closeCursor(cursor);

			if (nameExists) {

				valid = false;

				CursorUtil.showMessage(context2, R.string.error_account_name_exist2);
			}

		}

		return valid;
	}

	/**
	 * 初始化账户信息
	 */
	private void fillForm() {
		// Does nothing while accountId is unset, so the first call in onCreate, made before the
		// extras are read, leaves the form as laid out.
		if (!TextUtils.isEmpty(accountId)) {
			account = DealQueries.loadAccount(accountId);

			nameEdit.setText(account.ACCOUNT_NAME);
			// The amount field shows the opening deal's CASH_CHANGE, not the account's current
			// balance.
			cashEdit.setText(String.valueOf(deal.CASH_CHANGE));
			descEdit.setText(account.ACCOUNT_DESC);
			// Spec id 5 shows the surplus label and any other id shows the wallet label.
			if (account.ACCOUNT_SPEC_ID == 5) {
				typeView.setText(R.string.surplus);
			} else {
				typeView.setText(R.string.account_type_wallet);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mainbar_right: { // 保存账户

				String accountName = nameEdit.getText().toString().trim();
				String amount = cashEdit.getText().toString();
				// An empty field counts as 0.0; other text goes to Double.valueOf, which throws
				// NumberFormatException for text it cannot parse.
				double moneyAmount = Double.valueOf((amount == null || amount.equals("")) ? "0.0" : amount); // 转换余额数据格式
				String accountDesc = descEdit.getText().toString();
				// The spec id comes from the shown label: exactly "现金" gives 5, anything else
				// gives 6.
				if (typeView.getText().toString().equals("现金")) {
					accountSpecId = 5;
				} else {
					accountSpecId = 6;
				}

				boolean result = true;
				// A non-null accountId, set in onCreate from the extras, means edit mode.
				if (accountId != null) { // 编辑账户

					account = DealQueries.loadAccount(accountId); // 编辑账户

					// The account's own id is excluded, so keeping its current name passes.
					result = validateName(accountName, account.ACCOUNTID);

					if (result) {
						int spec = accountSpecId; // 账户收支类型

						account.ACCOUNT_NAME = accountName;
						account.ACCOUNT_SPEC_ID = spec;
						account.ACCOUNT_DESC = accountDesc;
						// 余额需要加上两次流水的差额
						account.BALANCE += (moneyAmount - deal.CASH_CHANGE);

						int rltChgAcct = AccountInfoStore.updateAccount(account);

						// A non-zero return is a message resource id shown as is, and the deal is
						// only updated after the account update returns 0.
						if (rltChgAcct != 0) { // 账户编辑失败，提示
							CursorUtil.showMessage(context2, rltChgAcct);
						} else {
							deal.CASH_CHANGE = moneyAmount;

							int rltChgDeal = DealStore.updateDeal(deal);
							if (rltChgDeal != 0) { // 修改流水余额失败，提示
								CursorUtil.showMessage(context2, rltChgDeal);
							}
						}
					}

				} else { // 新建

					result = validateName(accountName, null);

					if (result) {
						int spec = accountSpecId; // 账户收支类型

						TAccountInfo entity = new TAccountInfo();
						entity.ACCOUNT_NAME = accountName;
						entity.ACCOUNT_SPEC_ID = spec;
						entity.BALANCE = moneyAmount;
						// A blank note becomes "Android_" followed by today's date in yyyy-MM-dd
						// form.
						entity.ACCOUNT_DESC = TextUtils.isEmpty(accountDesc) ? ("Android_" + DateUtils
						        .formatNow("yyyy-MM-dd")) : accountDesc;
						entity.MONEY_TYPE = "RMB";
						entity.REG_DT = DateUtils.format("yyyy-MM-dd HH:mm:ss", 0L);

						int result2 = DealQueries.addAccount(entity);
						if (result2 != 0) {
							AlertUtil.show(this, result2);
						} else {
							setResult(RESULT_OK);
						}
					}
				}
				// result only reflects the name check, so the screen also closes after a store
				// call has reported an error.
				if (result) {
					resetOptionBackgrounds();
					finish();
				}
			}
				break;

			case R.id.mainbar_left: { // 返回
				// finish only asks for the activity to close, so resetOptionBackgrounds still runs
				// after it.
				finish(); // 关闭

				resetOptionBackgrounds();
			}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.insert_account);

		context2 = this;
		typeNames = context2.getResources().getStringArray(R.array.array_account_class);
		helper = new SelectionPopup(context2);

		titleView2 = (TextView) findViewById(R.id.title);
		titleView2.setText(R.string.title_account);

		backButton = (Button) findViewById(R.id.mainbar_left);
		backButton.setOnClickListener(this);
		saveButton = (Button) findViewById(R.id.mainbar_right);
		saveButton.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.name_edit);
		nameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) }); //名字长度不超过8个字

		typeRow = (RelativeLayout) findViewById(R.id.account_type_row);
		typeView = (TextView) findViewById(R.id.account_type_name);
		typeRow.setOnClickListener(typeListener);

		cashEdit = (EditText) findViewById(R.id.cash_edit);
		cashEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) }); //长度不超过12个字符
		cashEdit.addTextChangedListener(cashWatcher);

		// 备注
		descEdit = (EditText) findViewById(R.id.desc_edit);
		descView = (TextView) findViewById(R.id.desc_label);
		descEdit.setMaxWidth(100);
		descView.setMaxWidth(100);

		cashRow = (LinearLayout) findViewById(R.id.cash_row);

		fillForm();

		// Any extras bundle switches to edit mode; ACCOUNT_ID is read from it, and that account's
		// deal with DEAL_TYPE 14 supplies the amount.
		Bundle extra = getIntent().getExtras();
		if (extra != null) { // 编辑账户

			titleView2.setText(R.string.title_account_edit);

			accountId = extra.getString("ACCOUNT_ID");

			int result = 0;
			Cursor cursor = SqliteManager.query("select * from DEAL d where d.ACCOUNTID='"
			        + String.valueOf(accountId).replace("'", "''") + "' and d.DEAL_TYPE=14");

			if (cursor != null && cursor.getCount() != 0) {

				// Only the first matching row is loaded into deal.
				cursor.moveToFirst();
				deal.LoadFormCursor(cursor);

			} else {
				result = R.string.error_task_load_data;
			}

			CursorUtil.closeCursor(cursor);

			// With no deal row found, an error is shown and the form stays unfilled.
			if (result != 0) {
				AlertUtil.show(context, R.string.error_task_load_data);
			} else {
				fillForm();
			}
		}
	}
}
