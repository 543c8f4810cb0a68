/*
 * Builds a reorderable list of cash and bank-card accounts on top of ManageBasic using two
 * parallel lists: items holds DisplayOptions rows for the adapter and accountItems the matching
 * TAccountInfo objects, with a caption placeholder opening each group. groupPositions records each
 * group's first and last index, so a drag handled in onIndexRangeChanged stays inside its group
 * and rewrites each account's REG_DT in list order. Each reload runs onIndexChanged, which
 * rebuilds all three lists and then calls ensureDefaultAccount to make sure a default-account
 * record exists and to lock that account's row.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.common.AlertUtil;
import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.dao.AccountInfoStore;
import com.nd.android.money.dao.MoneyDictDao;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TMoneyDict;
import com.nd.android.money.view.adapter.ItemActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class AccountManage extends ManageBasic {
	AlertDialog.Builder dialogBuilder;

	/**
	 * Matches items index for index; each caption position holds an empty TAccountInfo.
	 */
	ArrayList accountItems = new ArrayList();

	TMoneyDict moneyDict;
	String defaultAccountId;
	int itemCount = 0;
	/**
	 * Holds two indexes per group, the caption then the last row. A cash group of 2 accounts and a
	 * bank group of 3 give [0, 2, 3, 6].
	 */
	private ArrayList groupPositions = new ArrayList();

	//可隐藏的帐户组
	ArrayList hiddenTypes = new ArrayList();
	
	private void addGroup(ArrayList accountList, int groupCode, String groupName) {
		int count = accountList.size();
		if(count<=0) return;

		DisplayOptions caption = new DisplayOptions();
		caption.deleted = true;
		caption.type = groupCode;
		caption.name = groupName;
		caption.visible = false;
		items.add(caption);
		
		accountItems.add(new TAccountInfo());
		groupPositions.add(accountItems.size()-1);
		double sum = 0;
		for(int i=0; i<count; i++) {
			//把帐户对象转换成显示对象
			DisplayOptions option = new DisplayOptions();
			TAccountInfo info = (TAccountInfo)accountList.get(i);
			option.name = info.ACCOUNT_NAME;
			option.code = info.ACCOUNTID;
			option.amount = info.BALANCE;
			option.tag = info.MONEY_TYPE_DESC +"|"+groupName;
			option.type = groupCode;
			// The sum is taken before the hidden check, so a hidden group's caption still carries
			// its total, and skipping both adds keeps items and accountItems aligned.
			sum += option.amount;
			//可隐藏的帐户类型不在显示界面中显示
			if(hiddenTypes.contains(groupName)) continue;

            //将对显示对象添加到显示集合
			items.add(option);
			//在帐户对像集合中保存原始对象
            accountItems.add(info);
		}
		//清除最末一行的虚线
		((DisplayOptions)items.get(items.size()-1)).visible = false;
		// The recorded end is the group's last row, or the caption itself when every row was
		// skipped.
		groupPositions.add(accountItems.size()-1);
		caption.amount = sum;
	}
	
	@Override
	protected final void onIndexChanged(int indexType) {
		items.clear();
		accountItems.clear();
		groupPositions.clear();
		
		moneyDict = DealQueries.loadDefaultAccountDict();

		ArrayList list = new ArrayList();
		// Spec 5 becomes the cash group and spec 6 the bank-card group, both tagged with
		// indexType; an error from the first query shows an alert and skips the second.
		int ret = DealQueries.loadAccountsBySpec(list, 5);
		if(ret==0) {
			addGroup(list, indexType, "现金");

			list = new ArrayList();
			ret = DealQueries.loadAccountsBySpec(list, 6);
			if(ret==0) {
				addGroup(list, indexType, "银行卡");
			}
			else {
				AlertUtil.showError(context, ret);
			}
		}
		else {
			AlertUtil.showError(context, ret);
		}
		
		itemCount = accountItems.size();
		
		ensureDefaultAccount();
	}
	
	@Override
	protected final void onIndexRangeChanged(int fromIndex, int toIndex) {
		// Example with groupPositions [0, 2, 3, 6]: fromIndex 5 first meets 6, so scopeTop is 6
		// and scopeBase is 3. A toIndex of 2 is raised to 4 and one of 9 is lowered to 6, which
		// keeps the move among that group's account rows.
		if(fromIndex==toIndex) return;
		int scopeBase = 0;
		int scopeTop = 0;
		int size = groupPositions.size();
		for(int i=0; i<size; i++) {
			if(fromIndex>(Integer)groupPositions.get(i)) continue;
			scopeTop = (Integer)groupPositions.get(i);
			scopeBase = (Integer)groupPositions.get(i-1);
			break;
		}
		if(toIndex>=scopeTop) {
			toIndex = scopeTop;
		}
		else if(toIndex<=scopeBase) {
			toIndex = scopeBase+1;
		}

		TAccountInfo account = (TAccountInfo)accountItems.get(fromIndex);
		accountItems.remove(fromIndex);
		accountItems.add(toIndex, account);
		
		// Each account in the range gets REG_DT from formatOffset with i*1000, so stored values
		// follow list position. Caption placeholders have no ACCOUNTID and are skipped, and the
		// first failed update alerts and returns without reloading.
		for(int i=scopeBase; i<=scopeTop; i++) {
			TAccountInfo info = (TAccountInfo)accountItems.get(i);
			if(TextUtils.isEmpty(info.ACCOUNTID)) continue;
			info.REG_DT = DateUtils.formatOffset( DateFormats.DATE_TIME, i*1000);
			int ret = AccountInfoStore.updateAccount(info);
			Log.d("debug",info.REG_DT+","+info.ACCOUNT_NAME);
			if(ret!=0) {
				AlertUtil.showError(context, ret);
				return;
			}
		}
		
		Log.d("debug","-----------------------");

		onIndexChanged(6);
		adapter.notifyDataSetChanged();
	}
	
    /**
     * 如果没有默认帐户，则默认第一个将为默认帐户
     */
	private void ensureDefaultAccount() {
		// With no dictionary row, a new one is inserted naming accountItems index 1, the first
		// account after the cash caption. An insert error alerts and returns before any row is
		// locked.
		moneyDict = DealQueries.loadDefaultAccountDict();
		//如果连基本表都没有对应的值，添加默认帐户
		if(moneyDict==null) {
			moneyDict = new TMoneyDict();
			moneyDict.VAL1 = ((TAccountInfo)accountItems.get(1)).ACCOUNTID;
			defaultAccountId = moneyDict.VAL1;
			moneyDict.UPDATE_CHECK = UUID.randomUUID().toString();
			moneyDict.TABLE_NAME = "ACCOUNTINFO";
			moneyDict.COL_NAME = "ACCOUNT_DEFAULT";
			moneyDict.COL_DESC = "默认值";

			int ret =  MoneyDictDao.insert(moneyDict);
			if(ret!=0) {
				AlertUtil.showError(AccountManage.this, ret);
				return;
			}
		}
		else {
			defaultAccountId = moneyDict.VAL1;

			//如果默认值在帐户表不存在，则重新查找可用值
			Cursor cursor = SqliteManager.query("select ACCOUNTID from ACCOUNTINFO where ACCOUNTID='"+defaultAccountId+"'"
			+" and STATE!='10X' and ACCOUNT_SPEC_ID in (5,6)");
			// The stored default counts only if it names an account with STATE other than '10X'
			// and spec 5 or 6. Otherwise the first non-empty ACCOUNTID from index 1 on replaces it
			// and the row is updated.
			boolean defaultExists = (cursor!=null && cursor.getCount()>0);
			CursorUtil.closeCursor(cursor);
			if(!defaultExists) {
				for(int i=1; i<accountItems.size(); i++) {
					String accountId = ((TAccountInfo)accountItems.get(i)).ACCOUNTID;
					if(TextUtils.isEmpty(accountId)) continue;
					defaultAccountId = accountId;
					moneyDict.VAL1 = defaultAccountId;
					break;
				}
				int ret =  MoneyDictDao.update(moneyDict);
				if(ret!=0) {
					AlertUtil.showError(AccountManage.this, ret);
					return;
				}
			}
		}

		//锁定默认帐户复选框
		if(!TextUtils.isEmpty(defaultAccountId)) {
			// Locks the first row whose code matches the default; with no default id, items index
			// 1 is locked instead.
			for(Iterator it=items.iterator(); it.hasNext();) {
				DisplayOptions option = (DisplayOptions)it.next();
				if(option.code.equals(defaultAccountId)) {
					option.locked = true;
					break;
				}
			}
		}
		else {
			((DisplayOptions)items.get(1)).locked = true;
		}
	}
	
	@Override
	protected final void addNewItem() {
		this.resetOptions();

		Intent intent = new Intent(this, InsertAccount.class);
		this.startActivityForResult(intent, 1031);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case 1031:
			// Returning from InsertAccount (1031) also resets row backgrounds and then shares the
			// index-0 reload with 1034, while 1033 reloads with index 2. The resultCode is not
			// checked.
			this.resetOptionBackgrounds();
			// falls through
		case 1034:
			this.onIndexChanged(0);
			adapter.notifyDataSetChanged();
			break;
		case 1033:
			this.onIndexChanged(2);
			adapter.notifyDataSetChanged();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.adapter.enableSelection();
		
		this.dragListView.setDivider(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.titleView.setText(R.string.account_manage);
		this.adapter.setActionListener(dataObserver);
	}
	
	
	private ItemActionListener dataObserver = new AccountManageCallback(this);
}
