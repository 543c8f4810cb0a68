/*
 * Carries out the item actions of the ShopManage list, each working on ShopManage's shared
 * shopInfo record, items list and adapter. onItemOpen inserts a new shop, onItemCopy stores an
 * edited one through ShopUtil.checkShop, and onItemMove sets the default shop. onItemEdit starts a
 * removal that deleteShop finishes, either directly or from ShopDeleteConfirmListener. A result
 * code of 0 means success; other codes are shown as messages.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.text.TextUtils;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.dao.MoneyDictDao;
import com.nd.android.money.dao.UsefulInfoDao;
import com.nd.android.money.data.ShopUtil;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.entity.TUseFulInfo;
import com.nd.android.money.view.adapter.ItemActionListener;

import java.util.UUID;

final class ShopActionListener implements ItemActionListener {
    final ShopManage shopManage;

    ShopActionListener(ShopManage shopmanage) {
        shopManage = shopmanage;
    }

    /**
     * Deletes the shop whose code the item holds. The result starts as the shop_empty_id message,
     * so an empty code or a missing update check ends there. Only a 0 from deleteByCheck removes
     * the item and refreshes the list.
     */
    final void deleteShop(DisplayOptions displayoptions) {
        int ret_code = R.string.shop_empty_id;
        shopManage.saveChanges();
        String code = displayoptions.code;
        if (!TextUtils.isEmpty(code)) {
            String s1 = UsefulInfoDao.findUpdateCheck(code, "SHOP");
            if (!TextUtils.isEmpty(s1))
                ret_code = UsefulInfoDao.deleteByCheck(s1);
        }
        if (ret_code != 0)
        	CursorUtil.showInfo(shopManage, ret_code);
        else {
            shopManage.items.remove(displayoptions);
            CursorUtil.showInfo(shopManage, R.string.info_save_succ);
            // A delete passes index 3 to onIndexChanged, while an insert passes 0 and a copy
            // passes 2.
            shopManage.onIndexChanged(3);
            shopManage.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A fresh UUID becomes OBJ_ID, UPDATE_CHECK and the item's code, so deleteShop can later find
     * the shop by that value. With a null item, only beginEdit runs.
     */
    public final void onItemOpen(DisplayOptions displayoptions) {
        shopManage.beginEdit();
        if (displayoptions != null) {
            shopManage.shopInfo.OBJ_TYPE = "SHOP";
            shopManage.shopInfo.OBJ_ID = UUID.randomUUID().toString();
            displayoptions.code = shopManage.shopInfo.OBJ_ID;
            // name must be non-null, or trim throws.
            shopManage.shopInfo.OBJ_VALUE = displayoptions.name.trim();
            shopManage.shopInfo.UPDATE_CHECK = shopManage.shopInfo.OBJ_ID;
            shopManage.saveChanges();
            int ret_code;
            TUseFulInfo usefulinfo = shopManage.shopInfo;
            if (usefulinfo == null)
                ret_code = R.string.error_insert;
            else {
                usefulinfo.OBJ_TYPE = "SHOP";
                ret_code = UsefulInfoDao.insert(usefulinfo);
            }
            if (ret_code != 0)
            	CursorUtil.showInfo(shopManage, ret_code);
            else {
            	CursorUtil.showInfo(shopManage, R.string.info_shop_added);
                shopManage.onIndexChanged(0);
                shopManage.adapter.notifyDataSetChanged();
                // A successful insert reloads the list and sets RESULT_OK, so the screen that
                // opened ShopManage can see that something changed.
                shopManage.refreshList();
                shopManage.setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * Starts removing a shop. A query looks for a deal that uses the shop's code. If one exists,
     * the item and the deal id are kept in ShopManage and a confirmation dialog asks first;
     * otherwise deleteShop runs directly.
     */
    public final void onItemEdit(DisplayOptions displayoptions) {
        String s = null;
        // quotes are doubled so the id stays a single SQL literal
        Cursor cursor = SqliteManager.query((new StringBuilder()).append("select DEAL_ID from DEAL_EXT d left join useful_info u on d.val=u.obj_id where d.val='").append(String.valueOf(displayoptions.code).replace("'", "''")).append("'").toString());
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            s = cursor.getString(0);
        }
        CursorUtil.closeCursor(cursor);
        if (!TextUtils.isEmpty(s)) {
            shopManage.pendingOption = displayoptions;
            shopManage.referencingDealId = s;
            // The builder is made once and then reused; its listeners read pendingOption, so that
            // field must be set before show is called.
            if (shopManage.deleteDialogBuilder == null) {
                shopManage.deleteDialogBuilder = new AlertDialog.Builder(shopManage);
                shopManage.deleteDialogBuilder.setMessage(R.string.email_shop_in_use);
                shopManage.deleteDialogBuilder.setPositiveButton(R.string.common_ok, new ShopDeleteConfirmListener(this));
                shopManage.deleteDialogBuilder.setNegativeButton(R.string.common_cancel, new ShopDeleteCancelListener(this));
            }
            shopManage.deleteDialogBuilder.show();
        } else {
            deleteShop(displayoptions);
        }
        if (s != null) {
            shopManage.setResult(Activity.RESULT_OK);
        }
        shopManage.adapter.notifyDataSetChanged();
    }

    /**
     * Copies the item's code, trimmed name and iconPath into shopInfo, keeping UPDATE_CHECK equal
     * to OBJ_ID, then lets ShopUtil.checkShop decide; a result of 0 reloads the list and sets
     * RESULT_OK.
     */
    public final void onItemCopy(DisplayOptions displayoptions) {
        shopManage.shopInfo.OBJ_ID = displayoptions.code;
        shopManage.shopInfo.OBJ_VALUE = displayoptions.name.trim();
        shopManage.shopInfo.OBJ_TYPE = "SHOP";
        shopManage.shopInfo.UPDATE_CHECK = shopManage.shopInfo.OBJ_ID;
        shopManage.shopInfo.UPDATE_DT = displayoptions.iconPath;
        shopManage.saveChanges();
        int ret_code = ShopUtil.checkShop(shopManage.shopInfo);
        if (ret_code != 0)
        	CursorUtil.showInfo(shopManage, ret_code);
        else {
            shopManage.onIndexChanged(2);
            CursorUtil.showInfo(shopManage, R.string.info_shop_updated);
            shopManage.refreshList();
            shopManage.setResult(Activity.RESULT_OK);
        }
    }

    public final void onItemDelete(DisplayOptions displayoptions) {
    }

    /**
     * Stores this shop's code as the default in defaultShopId and currentDict.VAL1, then writes
     * the entry with MoneyDictDao.update without checking its result.
     */
    public final void onItemMove(DisplayOptions displayoptions) {
        shopManage.defaultShopId = displayoptions.code;
        shopManage.currentDict.VAL1 = shopManage.defaultShopId;
        MoneyDictDao.update(shopManage.currentDict);
    }
}
