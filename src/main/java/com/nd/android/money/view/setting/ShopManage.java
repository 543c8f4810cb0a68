/*
 * Manages the ordered list of shops shown by the base manage screen. onIndexChanged loads the
 * shops, makes sure a default-shop dictionary entry exists and points at a listed shop, and
 * rebuilds the display items. onIndexRangeChanged moves one shop to a new position and rebuilds
 * the items with fresh UPDATE_DT values, setting listChanged. onPause calls saveChanges, which
 * checks every shop with ShopUtil.checkShop and clears the flag.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.util.Log;

import com.nd.android.common.AlertUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.dao.MoneyDictDao;
import com.nd.android.money.data.ShopUtil;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.entity.TMoneyDict;
import com.nd.android.money.entity.TUseFulInfo;
import com.nd.android.money.view.adapter.ItemActionListener;

import java.util.ArrayList;
import java.util.UUID;

// ********************************************
// 店铺管理
// ***********************************
public class ShopManage extends ManageBasic {

	private ArrayList shopList = new ArrayList();

	TUseFulInfo shopInfo = new TUseFulInfo();

	/**
	 * Cached shopList size, refreshed only on a successful load; the loops and clamps below rely
	 * on it.
	 */
	private int shopCount = 0;

	AlertDialog.Builder deleteDialogBuilder;

	String referencingDealId;

	String defaultShopId;

	TMoneyDict currentDict;

	private ItemActionListener shopListener = new ShopActionListener(this);

	final void saveChanges() {

		// Stops at the first shop with a nonzero check code and shows that error; listChanged is
		// cleared whether or not every shop passed.
		if (this.listChanged) {

			int errorCode;

			for (int i = 0; i < this.shopCount; i++) {

				errorCode = ShopUtil.checkShop((TUseFulInfo) this.shopList.get(i));

				if (errorCode != 0) {

					AlertUtil.showError(context, errorCode);

					this.listChanged = false;

					return;
				}

			}

			this.listChanged = false;
		}

	}

	@Override
	protected final void onIndexChanged(int index) {

		// Select

		int msgCode = ShopUtil.loadShops(this.shopList);

		// items is emptied even when loading fails, so a failed load leaves the list showing
		// nothing.
		items.clear();

		if (msgCode != 0) {

			AlertUtil.showError(context, msgCode);
		} else {

			this.shopCount = this.shopList.size();

			this.currentDict = ShopUtil.loadDefaultShop();

			if (currentDict != null) {

				this.defaultShopId = this.currentDict.VAL1;

				boolean selected = false;

				for (int i = 0; i < this.shopCount; i++) {

					if (((TUseFulInfo) this.shopList.get(i)).OBJ_ID.equals(this.defaultShopId)) {

						selected = true;
						break;
					}
				}

				// A stored default that matches no loaded shop is moved to the first shop and
				// written back with MoneyDictDao.update.
				if (!selected) {

					this.currentDict.VAL1 = ((TUseFulInfo) this.shopList.get(0)).OBJ_ID;

					this.defaultShopId = this.currentDict.VAL1;

					MoneyDictDao.update(currentDict);
				}
			} else {

				// Insert

				this.currentDict = new TMoneyDict();

				// With no stored entry, a new dictionary row pointing at the first shop is
				// inserted, with a random UUID as UPDATE_CHECK.
				this.currentDict.VAL1 = ((TUseFulInfo) this.shopList.get(0)).OBJ_ID;

				this.defaultShopId = this.currentDict.VAL1;

				this.currentDict.UPDATE_CHECK = UUID.randomUUID().toString();

				this.currentDict.TABLE_NAME = "USEFUL_INFO";

				this.currentDict.COL_NAME = "SHOP_DEFAULT";

				this.currentDict.COL_DESC = "\u9ed8\u8ba4\u503c";

				int errorCode = MoneyDictDao.insert(this.currentDict);

				if (errorCode != 0) {

					AlertUtil.showError(this, errorCode);
				}
			}

			for (int i = 0; i < this.shopCount; i++) {

				DisplayOptions item = new DisplayOptions();

				item.name = ((TUseFulInfo) this.shopList.get(i)).OBJ_VALUE;

				item.code = ((TUseFulInfo) this.shopList.get(i)).OBJ_ID;

				item.iconPath = ((TUseFulInfo) this.shopList.get(i)).UPDATE_DT;

				// Items with code "500001" are marked hidden, and the default shop's item is
				// locked.
				if (item.code.equals("500001")) {
					item.hidden = true;
				}

				item.type = index;

				if (item.code.equals(this.defaultShopId)) {
					item.locked = true;
				}
				Log.d("debug", ((TUseFulInfo) this.shopList.get(i)).UPDATE_DT + "," + ((TUseFulInfo) this.shopList.get(i)).OBJ_VALUE);

				items.add(item);
			}

		}

	}

	@Override
	protected final void onIndexRangeChanged(int last, int now) {

		// last is the source index and now the target. With shopCount 5: last 7, now 2 clamps last
		// to 4 and moves that shop to index 2; last 3, now 0 raises now to 1, so no shop is ever
		// moved into index 0; equal indexes change nothing.
		if (last != now) {

			if (last > now) {
				if (last >= this.shopCount) {
					last = this.shopCount - 1;
					Log.d("debug", "last>=mTotalShop");
				}
			} else {
				if (now >= this.shopCount) {
					now = this.shopCount - 1;
					Log.d("debug", "now>=mTotalShop");
				}
			}
			if (now <= 0) {
				now = 1;
			}
			this.listChanged = true;

			TUseFulInfo shop = (TUseFulInfo) this.shopList.get(last);

			this.shopList.remove(last);

			this.shopList.add(now, shop);

			// Update
			items.clear();

			for (int i = 0; i < this.shopCount; i++) {

				shop = (TUseFulInfo) this.shopList.get(i);

				// Every shop's UPDATE_DT is rewritten from its new position with an offset of i *
				// 1000, and the item's iconPath mirrors the new value.
				shop.UPDATE_DT = DateUtils.formatOffset(DateFormats.DATE_TIME, i * 1000);

				DisplayOptions item = new DisplayOptions();

				item.code = shop.OBJ_ID;

				item.name = shop.OBJ_VALUE;

				item.iconPath = shop.UPDATE_DT;

				// type is fixed at 6 here, whereas onIndexChanged uses the index it was given.
				item.type = 6;

				if (item.code.equals("500001")) {
					item.hidden = true;
				}

				if (item.code.equals(this.defaultShopId)) {
					item.locked = true;
				}

				items.add(item);

			}

			adapter.notifyDataSetChanged();

		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Pausing the screen is what triggers validation of a reordered list.
		this.saveChanges();

	}

	@Override
	protected void onResume() {
		super.onResume();

		this.titleView.setText(R.string.shop_manage_caption);

		// The adapter's action listener is set again on every resume.
		adapter.setActionListener(shopListener);

	}

}
