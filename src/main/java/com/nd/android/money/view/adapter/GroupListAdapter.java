/*
 * Shows each GroupItem from the public items list as one row of the group_item layout: a title
 * built from the account and admin names, a line about the latest activity, and a balance tinted
 * by its sign. The list is filled from outside through the public items field, and getView reads
 * it by position, so every entry must be a GroupItem. Row views are reused when the list passes
 * one back, and each text and color is set on every call so no value from an earlier row is left
 * behind.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.GroupItem;

import java.util.ArrayList;

public final class GroupListAdapter extends BaseAdapter {
  private Context context;
  /**
   * Raw list read by getCount, getItem and getView; callers add GroupItem objects to it directly.
   */
  public ArrayList items;

  public GroupListAdapter(Context paramContext) {
    this.context = paramContext;
    this.items = new ArrayList();
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    // The position doubles as the row id, so ids shift when items are inserted or removed.
    return paramInt;
  }

  public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
    GroupItem localGroupItem = (GroupItem)this.items.get(paramInt);
    if (convertView == null) {
      LayoutInflater localLayoutInflater = (LayoutInflater)this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      int i = R.layout.group_item;
      convertView = localLayoutInflater
        .inflate(i, paramViewGroup, false);
    }
    TextView localTextView1 = (TextView)convertView
      .findViewById(R.id.group_item_title);
    TextView localTextView2 = (TextView)convertView
      .findViewById(R.id.group_item_activity);
    TextView localTextView3 = (TextView)convertView
      .findViewById(R.id.tvBalance);
    // The title reads as the account name, then in brackets the manage_admin label followed by the
    // admin name.
    String str1 = localGroupItem.ACCOUNT_NAME + "(" + this.context.getString(R.string.manage_admin) + localGroupItem.ADMIN_NAME
      + ")";
    localTextView1.setText(str1);
    // When the last-activity value is empty, the row shows the str_activity_no text instead of the
    // formatted line.
    if (!MoneyFormat.isEmpty(localGroupItem.LAST_ACITVE)) {
      String str2 = localGroupItem.LAST_ACITVE;
      String str3 = MoneyFormat.formatAmount(localGroupItem.LAST_CASH_CHANGE);
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = str2;
      arrayOfObject[1] = str3;
      String str4 = String.format(this.context.getString(R.string.list_group_activity), arrayOfObject);
      localTextView2.setText(str4);
    } else {
      String str8 = this.context.getString(R.string.str_activity_no);
      localTextView2.setText(str8);
    }
    // Both branches set a color because a recycled row may still be red from a negative balance.
    if (localGroupItem.BALANCE < 0.0D) {
      Resources localResources = this.context.getResources();
      int j = R.color.red;
      int k = localResources.getColor(j);
      localTextView3.setTextColor(k);
    } else {
      Resources localResources = this.context.getResources();
      int j = R.color.black;
      int k = localResources.getColor(j);
      localTextView3.setTextColor(k);
    }
    String str5 = this.context.getString(R.string.list_balance);
    String str6 = MoneyFormat.formatAmount(localGroupItem.BALANCE);
    String str7 = str5 + str6;
    localTextView3.setText(str7);
    return convertView;
  }
}
