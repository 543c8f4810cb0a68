/*
 * Reads shop rows from the useful_info table into TUseFulInfo objects and the SHOP_DEFAULT entry
 * from Money_dict into a TMoneyDict. loadShops first makes sure a row with OBJ_ID and UPDATE_CHECK
 * 500001 exists, inserting a placeholder if needed, and only then lists the rows. Methods return 0
 * on success or a string resource id describing the failure, and loadShops treats a nonzero
 * UsefulInfoDao.insert result the same way.
 */
package com.nd.android.money.data;

import android.database.Cursor;
import android.text.TextUtils;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.dao.UsefulInfoDao;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TMoneyDict;
import com.nd.android.money.entity.TUseFulInfo;

import java.util.ArrayList;

public final class ShopUtil {
	/**
	 * Fills infoList with every SHOP row in ascending UPDATE_DT order, then moves the 500001 row
	 * to index 0; for example [A, B, 500001] becomes [500001, A, B]. Returns 0, the nonzero insert
	 * code (list left empty), or the no-shop resource id when the listing query returns nothing.
	 */
	public static int loadShops(ArrayList<TUseFulInfo> infoList)
	{
		Cursor esycursor;
		int res = 0;
		int i;
		
		if (infoList == null)
		{
			infoList = new ArrayList<TUseFulInfo>();
		}else {
			infoList.clear();
		}
		
		esycursor = SqliteManager.query("select * from useful_info where OBJ_TYPE='SHOP' and UPDATE_CHECK='500001'");
		if (esycursor == null || esycursor.getCount() == 0)
		{
			// 没有默认商家时先插入一条
			TUseFulInfo info = new TUseFulInfo();
			info.OBJ_TYPE = "SHOP";
			info.OBJ_ID = "500001";
			info.OBJ_VALUE = "(无商家)";
			info.UPDATE_CHECK = "500001";
			
			res = UsefulInfoDao.insert(info);
		}
		// The first cursor is closed before the variable is reused for the listing query.
		CursorUtil.closeCursor(esycursor);
		// Listing runs only if the seed row already existed or its insert returned 0.
		if (res == 0)
		{
			esycursor = SqliteManager.query("select * from useful_info where OBJ_TYPE='SHOP' order by UPDATE_DT asc");
			if (esycursor != null && esycursor.getCount() != 0)
			{
				for (esycursor.moveToFirst();!esycursor.isAfterLast();esycursor.moveToNext())
				{
					TUseFulInfo info = new TUseFulInfo();
					info.LoadFormCursor(esycursor);
					infoList.add(info);
				}
				int infocount = infoList.size();
				// 默认商家移到列表首位
				if (infocount > 1)
				{
					// Nothing moves when the 500001 row is already first.
					if (!infoList.get(0).OBJ_ID.equals("500001"))
					{
						for (i = 1; i < infocount; i++)
						{
							TUseFulInfo info = infoList.get(i);
							if (info.OBJ_ID.equals("500001"))
							{
								// Remove-then-insert keeps the other rows in UPDATE_DT order, and
								// the break moves only the first match.
								infoList.remove(info);
								infoList.add(0, info);
								break;
							}
						}
					}
				}
			}
			else {
				res = R.string.there_is_no_shop_please_create_shop;
			}
			CursorUtil.closeCursor(esycursor);
		}
		return res;
	}
	
	/**
	 * Returns a resource id for a null info or an empty OBJ_ID; otherwise it writes the row and
	 * returns UsefulInfoDao.update's code, so a passing check also updates the table.
	 */
	public static int checkShop(TUseFulInfo info)
	{
		int res;
		if (info == null)
		{
			res = R.string.shop_param_is_not_null;
		}
		else if (TextUtils.isEmpty(info.OBJ_ID))
		{
			res = R.string.shop_name_is_not_empty;
		}
		else {
			res = UsefulInfoDao.update(info);
		}
		return res;
	}
	/**
	 * Loads only the first matching row; returns null when the query fails or finds nothing.
	 */
	public static TMoneyDict loadDefaultShop()
	{
		Cursor esycursor;
		TMoneyDict tMoneyDict = null;
		
		esycursor = SqliteManager.query("select * from Money_dict where TABLE_NAME='USEFUL_INFO' and COL_NAME='SHOP_DEFAULT'");
		
		if (esycursor != null && esycursor.getCount() != 0)
		{
			tMoneyDict = new TMoneyDict();
			esycursor.moveToFirst();
			tMoneyDict.LoadFormCursor(esycursor);
		}
		CursorUtil.closeCursor(esycursor);
		return tMoneyDict;
	}
}
