/*
 * Lists InviteItemInfo entries as group_invitelist_item rows showing the invite time and an end
 * date, with new entries appended through addItems. It caches the two text views in an
 * InviteViewHolder stored as the row's tag, so recycled rows skip findViewById.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.InviteItemInfo;

import java.util.ArrayList;

public final class InviteListAdapter extends BaseAdapter {
  private ArrayList items;
  private Context context;

  public InviteListAdapter(Context paramContext) {
    this.items = new ArrayList();
    this.context = paramContext;
    this.items = new ArrayList();
  }

  /**
   * Appends after the existing entries instead of replacing them.
   */
  public final void addItems(ArrayList paramArrayList) {
    this.items.addAll(paramArrayList);
  }

  public final int getCount() {
    int i = this.items.size();
    if (i <= 0)
      i = 0;
    return i;
  }

  public final Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int position, View convertView, ViewGroup paramViewGroup) {
    InviteViewHolder holder;
    if (convertView == null) {
      LayoutInflater localLayoutInflater = (LayoutInflater)this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = localLayoutInflater.inflate(
        R.layout.group_invitelist_item, paramViewGroup, false);
      // A holder is built only for a freshly inflated row; recycled rows take the else branch and
      // reuse the one stored by setTag.
      holder = new InviteViewHolder(this, (byte)0);
      holder.inviteTimeView = ((TextView)convertView
        .findViewById(R.id.id_invite_time));
      holder.endTimeView = ((TextView)convertView.findViewById(R.id.id_end_time));
      convertView.setTag(holder);
    } else {
      holder = (InviteViewHolder)convertView.getTag();
    }
    String str1 = ((InviteItemInfo)this.items.get(position)).INVITE_TIME;
    holder.inviteTimeView.setText(str1);
    // Shows the id_invite_endtime label followed by the first 10 characters of END_TIME. END_TIME
    // must be at least 10 characters long or substring throws StringIndexOutOfBoundsException.
    String str2 = new StringBuilder()
      .append(this.context.getResources().getString(
      R.string.id_invite_endtime)).append(
      ((InviteItemInfo)this.items.get(position)).END_TIME
      .substring(0, 10)).toString();
    holder.endTimeView.setText(str2);
    return convertView;
  }
}
