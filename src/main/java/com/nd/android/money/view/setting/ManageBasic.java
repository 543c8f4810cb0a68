/*
 * Base screen for managing a list of named items with four option views and a draggable list.
 * onCreate wires the title bar, the finish button and the options to listener classes, binds items
 * to a SelectableEntityAdapter, and calls onIndexChanged(0) before the adapter is set on the
 * DragListView. onIndexChanged and onIndexRangeChanged are empty here, so items stays empty unless
 * a subclass fills them. The helper methods set every item's type, manage option highlights, drag
 * and the finish button, and push items back to the adapter.
 */
package com.nd.android.money.view.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.nd.android.common.DragListView;
import com.nd.android.money.R;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.SelectableEntityAdapter;

import java.util.ArrayList;

/**
 * 基础数据管理界面(帐户、店铺、家庭成员、账本)：标题栏、可拖动的列表和四个操作选项
 * (新增、排序、重命名、删除)。列表项的 type 表示当前操作模式：0 普通，1 新增，2 重命名，3 删除，6 排序。
 */
public class ManageBasic extends BaseActivity {

	Context context;

	TextView titleView;

	/** 完成按钮：进入某个操作模式时显示，点击后回到普通模式 */
	Button finishButton;

	DragListView dragListView;

	SelectableEntityAdapter adapter;

	/** 列表显示的数据 */
	ArrayList items = new ArrayList();

	View firstOptionLayout;
	View secondOptionLayout;
	View thirdOptionLayout;
	View fourthOptionLayout;

	/** 列表顺序被拖动改变过 */
	boolean listChanged = false;

	/** 等待确认操作的条目 */
	DisplayOptions selectedItem;
	DisplayOptions pendingOption;

	/**
	 * 高亮第一个选项，其余选项恢复普通背景
	 */
	static void highlightOption(View selected, View other1, View other2, View other3) {
		// A resource id of 0 removes the background.
		selected.setBackgroundResource(R.drawable.manage_option_on);
		other1.setBackgroundResource(0);
		other2.setBackgroundResource(0);
		other3.setBackgroundResource(0);
	}

	/**
	 * 加载列表数据，indexType 为各条目的显示模式
	 */
	protected void onIndexChanged(int indexType) {
	}

	/**
	 * 列表条目从 fromIndex 拖到 toIndex
	 */
	protected void onIndexRangeChanged(int fromIndex, int toIndex) {
	}

	/**
	 * 在列表末尾添加一个待输入名称的新条目
	 */
	protected void addNewItem() {
		// Clears keyboard and highlights first; only after that is the New option highlighted.
		beginEdit();
		// Returns every existing row to normal, so only the appended row is in input mode.
		applyTypeToItems(0);
		// Dragging stays off while a new name is being entered.
		dragListView.setDragEnabled(false);
		highlightOption(firstOptionLayout, secondOptionLayout, thirdOptionLayout, fourthOptionLayout);
		finishButton.setVisibility(View.VISIBLE);

		DisplayOptions item = new DisplayOptions();
		item.type = 1;
		items.add(item);
		adapter.notifyDataSetChanged();
		// Scrolls to the row just added; items is not empty here, so the index is at least 0.
		dragListView.setSelection(items.size() - 1);
	}

	/**
	 * 所有条目切换到同一显示模式
	 */
	final void applyTypeToItems(int type) {
		// The list is a raw ArrayList, so any element that is not a DisplayOptions throws
		// ClassCastException here.
		for (int i = 0; i < items.size(); i++) {
			((DisplayOptions) items.get(i)).type = type;
		}
	}

	/**
	 * 开始或结束一次编辑：收起键盘，清除选项高亮
	 */
	final void beginEdit() {
		hideKeyboard();
		resetOptionBackgrounds();
	}

	/**
	 * 用当前数据刷新列表
	 */
	final void refreshList() {
		adapter.setEntities(items);
		adapter.notifyDataSetChanged();
	}

	final void hideKeyboard() {
		// With no focused view there is no window token, and the keyboard is left as it is.
		View focus = getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	final void resetOptionBackgrounds() {
		firstOptionLayout.setBackgroundResource(0);
		secondOptionLayout.setBackgroundResource(0);
		thirdOptionLayout.setBackgroundResource(0);
		fourthOptionLayout.setBackgroundResource(0);
	}

	/**
	 * 回到普通模式
	 */
	final void resetOptions() {
		// Unlike beginEdit, this also resets every row's type, turns off drag and hides the finish
		// button.
		applyTypeToItems(0);
		dragListView.setDragEnabled(false);
		resetOptionBackgrounds();
		finishButton.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView; Android rejects a window feature requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.manager_common);

		context = this;

		titleView = (TextView) findViewById(R.id.tvTitle);
		findViewById(R.id.btnBack).setOnClickListener(new ManageBasicCloseListener(this));

		finishButton = (Button) findViewById(R.id.btnFinish);
		finishButton.setOnClickListener(new ManageBasicResetListener(this));
		// Hidden until an option starts a mode.
		finishButton.setVisibility(View.GONE);

		firstOptionLayout = findViewById(R.id.tvNew);
		firstOptionLayout.setOnClickListener(new ManageBasicAddListener(this));
		secondOptionLayout = findViewById(R.id.tvSort);
		secondOptionLayout.setOnClickListener(new ManageBasicModeSixListener(this));
		thirdOptionLayout = findViewById(R.id.tvModify);
		thirdOptionLayout.setOnClickListener(new ManageBasicModeTwoListener(this));
		fourthOptionLayout = findViewById(R.id.tvDel);
		fourthOptionLayout.setOnClickListener(new ManageBasicModeThreeListener(this));

		adapter = new SelectableEntityAdapter(this);
		adapter.setEntities(items);

		dragListView = (DragListView) findViewById(R.id.lvContent);
		dragListView.setListener(new ManageBasicCallback(this));

		// Runs before the list gets its adapter, so whatever onIndexChanged loads is present on
		// the first draw.
		onIndexChanged(0);
		dragListView.setAdapter(adapter);
	}
}
