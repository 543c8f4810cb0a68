/*
 * Screen for adding or editing a subject, which is an income or payout category. onCreate binds
 * views and listeners, then branches on the SUBJECT_ITEM extra. With no extra it builds a new
 * payout subject with an empty id. With an extra it shows the given item with its type fixed, and
 * a system item also gets a locked name and icon. The listener objects receive this activity and
 * reach back through package-level fields and the static helpers, while setSubjectType and
 * setSubjectImage keep the subject entity and the on-screen buttons and icon in step.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.view.BaseActivity;

public class EditSubject extends BaseActivity {

	private TextView titleView;
	private Button backButton;
	private Button saveButton;
	private LinearLayout typeRow;
	private LinearLayout imageRow;
	private LinearLayout deleteRow;

	/**
	 * 科目实体
	 */
	SubjectItem subject;
	/**
	 * 科目名称输入
	 */
	EditText nameEdit;
	/**
	 * 科目名称显示
	 */
	TextView systemNameView;
	/**
	 * 科目类型显示
	 */
	private TextView typeView;
	/**
	 * 收入按钮
	 */
	private Button incomeButton;
	/**
	 * 支出按钮
	 */
	private Button payoutButton;
	/**
	 * 科目图标显示
	 */
	private TextView imageView;

	/**
	 * These listeners are built with this activity during field initialisation, before onCreate
	 * runs, so every view field they could reach is still null at that moment.
	 */
	private View.OnClickListener backListener = new CancelSubjectListener(this);
	private View.OnClickListener saveListener = new SaveSubjectListener(this);
	private View.OnClickListener typeListener = new SubjectActionListener(this);
	private View.OnClickListener imageListener = new SubjectImageClickListener(this);
	private View.OnClickListener deleteListener = new SubjectDeleteClickListener(this);

	/**
	 * 科目收支类型选择事件
	 */
	private void setSubjectType(String actionType) {
		// The entity is updated first and the buttons below only mirror it; any value other than
		// "Income", null included, takes the payout branch, so "Payout" highlights the right
		// button and clears the income label.
		subject.SUBJECT_TYPE = actionType;

		if ("Income".equals(actionType)) {
			incomeButton.setBackgroundResource(R.drawable.tag_button_caption_down);
			incomeButton.setText(R.string.action_income);
			payoutButton.setBackgroundResource(R.drawable.tag_button_center);
			payoutButton.setText(null);
		} else {
			incomeButton.setBackgroundResource(R.drawable.tag_button_center);
			incomeButton.setText(null);
			payoutButton.setBackgroundResource(R.drawable.tag_button_right_down);
			payoutButton.setText(R.string.action_payout);
		}
	}

	/**
	 * 科目图标选择后处理
	 */
	private void setSubjectImage(String imgCode, int imgResId) {
		subject.SUBJECT_IMG_CODE = imgCode;

		// The icon is drawn on the left of the text view and the placeholder text is cleared, so
		// the icon alone is shown.
		imageView.setCompoundDrawablesWithIntrinsicBounds(imgResId, 0, 0, 0);
		imageView.setText(null);
	}

	/**
	 * 收入与支出之间切换
	 */
	static void toggleSubjectType(EditSubject activity) {
		// Calls equals on SUBJECT_TYPE, so it relies on the field having been set, as
		// setSubjectType does in onCreate; "Income" becomes "Payout" and any other value becomes
		// "Income".
		if (activity.subject.SUBJECT_TYPE.equals("Income")) {
			activity.setSubjectType("Payout");
		} else {
			activity.setSubjectType("Income");
		}
	}

	/**
	 * 显示确认对话框
	 */
	static void showDeleteConfirm(EditSubject activity) {
		// Nothing is deleted here: the dialog only offers the choice, and the positive button's
		// listener gets this activity to act on.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.confirm_del);
		builder.setPositiveButton(R.string.ok, new SubjectDeleteConfirmListener(activity));
		builder.setNegativeButton(R.string.cancel, new EmptyDialogClickListener(activity));
		builder.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only request code 1002 is handled, and a result other than RESULT_OK leaves the current
		// icon unchanged.
		switch (requestCode) {
			case 1002:
				// 选择科目图片返回
				if (resultCode == RESULT_OK) {
					// This local shadows the subject field; only the returned image code and
					// resource id are copied into the subject being edited.
					SubjectItem subject = (SubjectItem) intent.getSerializableExtra("SUBJECT_ITEM");
					setSubjectImage(subject.SUBJECT_IMG_CODE, subject.SUBJECT_IMG_RESID);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.edit_subject);

		titleView = (TextView) findViewById(R.id.title);

		// 科目名称
		nameEdit = (EditText) findViewById(R.id.edtSubjectName);
		// 科目名称长度不超过10个字
		nameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });

		systemNameView = (TextView) findViewById(R.id.ItemSubjectName);

		// 收支类别
		typeView = (TextView) findViewById(R.id.ItemSubjectType);
		// 收入
		incomeButton = (Button) findViewById(R.id.IncomeButton);
		// The tags tell the shared typeListener which button was tapped, since the same listener
		// also serves the type row.
		incomeButton.setTag("Income");
		incomeButton.setOnClickListener(typeListener);
		// 支出
		payoutButton = (Button) findViewById(R.id.PayoutButton);
		payoutButton.setTag("Payout");
		payoutButton.setOnClickListener(typeListener);
		// 科目图标
		imageView = (TextView) findViewById(R.id.ItemSubjectImg);
		imageRow = (LinearLayout) findViewById(R.id.linearSubjectImage);
		imageRow.setOnClickListener(imageListener);

		// 保存
		saveButton = (Button) findViewById(R.id.mainbar_right);
		saveButton.setOnClickListener(saveListener);
		// 取消
		backButton = (Button) findViewById(R.id.mainbar_left);
		backButton.setOnClickListener(backListener);

		// 收支类型选择布局
		typeRow = (LinearLayout) findViewById(R.id.row_type);
		// The type row uses the type listener, so tapping it goes through the type toggle; where
		// the type is fixed the row is left without a listener below.
		typeRow.setOnClickListener(typeListener);

		deleteRow = (LinearLayout) findViewById(R.id.row_delete);
		deleteRow.setOnClickListener(deleteListener);

		Intent intent = getIntent();
		subject = (SubjectItem) intent.getSerializableExtra("SUBJECT_ITEM");
		// No SUBJECT_ITEM extra means add mode.
		if (subject == null) { // 添加科目
			titleView.setText(R.string.title_task_add_subject);

			subject = new SubjectItem();

			subject.SUBJECT_ID = "";

			setSubjectType("Payout"); // 默认为支出

			String type = intent.getStringExtra("SUBJECT_TYPE");
			// Only an explicit "Payout" extra fixes the type: the label shows payout, both buttons
			// are hidden and the row listener set above is removed; a missing or other value keeps
			// the buttons for choosing and hides the label.
			if (!MoneyFormat.isEmpty(type) && type.equals("Payout")) { // 科目类型确定
				typeView.setText(getResources().getString(R.string.action_payout));
				incomeButton.setVisibility(View.GONE);
				payoutButton.setVisibility(View.GONE);
				typeRow.setOnClickListener(null);
			} else { // 科目类型选择
				typeView.setVisibility(View.GONE);
			}

			// A new subject has nothing to delete, so the delete row is hidden.
			deleteRow.setVisibility(View.GONE);

		} else { // 编辑科目
			titleView.setText(R.string.title_task_edit_subject);

			// IS_SYSTEM is compared as the string "1", so a null value counts as a user subject
			// whose name can be edited.
			if ("1".equals(subject.IS_SYSTEM)) { // 系统科目

				// 科目名称
				nameEdit.setVisibility(View.GONE);
				systemNameView.setText(subject.SUBJECT_NAME);

				// 科目图标不可编辑
				imageRow.setOnClickListener(null);

			} else { // 非系统科目

				nameEdit.setText(subject.SUBJECT_NAME);
				systemNameView.setVisibility(View.GONE);
			}

			// 收支类别
			String subjectType = "";
			// The label shows the income string only for "Income"; every other value shows payout.
			if ("Income".equals(subject.SUBJECT_TYPE)) {
				subjectType = getResources().getString(R.string.action_income);
			} else {
				subjectType = getResources().getString(R.string.action_payout);
			}

			typeView.setText(subjectType);

			// The type still goes through setSubjectType so the entity and button states agree,
			// but the buttons are hidden and the row listener dropped right after, so the type
			// cannot change while editing.
			setSubjectType(subject.SUBJECT_TYPE);

			incomeButton.setVisibility(View.GONE);
			payoutButton.setVisibility(View.GONE);
			typeRow.setOnClickListener(null);

			// 科目图标
			setSubjectImage(subject.SUBJECT_IMG_CODE, subject.SUBJECT_IMG_RESID);

			deleteRow.setVisibility(View.VISIBLE);
		}
	}
}
