/*
 * Shows each TDeal in items as a row of group_member_deal_item with its subject, formatted cash
 * change and deal date, alternating two backgrounds by position. The subject text depends on the
 * deal type: type code 305 shows TRUCK, and any other code reads DEAL_TYPE_NAME from the item cast
 * to TGroupDeal.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.entity.TGroupDeal;

import java.util.ArrayList;

public final class GroupMemberDealAdapter extends BaseAdapter {
  private Context context;
  public ArrayList items;

  public GroupMemberDealAdapter(Context paramContext) {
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
    return paramInt;
  }

  public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
    TDeal localTDeal = (TDeal)this.items.get(paramInt);
    LayoutInflater localLayoutInflater;
    if (convertView == null) {
      localLayoutInflater = (LayoutInflater)this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      int i = R.layout.group_member_deal_item;
      convertView = localLayoutInflater.inflate(i, paramViewGroup, false);
    }
    // Odd positions (1, 3, ...) get the bright background and even ones the dark. For example,
    // position 0 gives (0+1)%2 = 1, so dark. It is set on every call since a recycled row keeps
    // its old background.
    if ((paramInt + 1) % 2 == 0) {
      convertView.setBackgroundResource(R.drawable.mm_editbox_dropdown_classic_bright_focused_holo_dark);
    } else {
      convertView.setBackgroundResource(R.drawable.mm_editbox_dropdown_classic_dark_focused_holo_dark);
    }
    TextView localTextView1 = (TextView)convertView
      .findViewById(R.id.deal_item_subject);
    TextView localTextView2 = (TextView)convertView
      .findViewById(R.id.deal_item_cash);
    TextView localTextView3 = (TextView)convertView
      .findViewById(R.id.deal_item_date);
    // DEAL_TYPE must hold an integer string or parseInt throws, and items whose type is not 305
    // must be TGroupDeal instances or the cast fails.
    if (Integer.parseInt(localTDeal.DEAL_TYPE) == 305) {
      String str1 = localTDeal.TRUCK;
      localTextView1.setText(str1);
    } else {
      String str2 = ((TGroupDeal)localTDeal).DEAL_TYPE_NAME;
      localTextView1.setText(str2);
    }
    String str3 = MoneyFormat.formatAmount(localTDeal.CASH_CHANGE);
    localTextView2.setText(str3);
    String str4 = localTDeal.DEAL_DATE;
    localTextView3.setText(str4);
    return convertView;
  }
}
