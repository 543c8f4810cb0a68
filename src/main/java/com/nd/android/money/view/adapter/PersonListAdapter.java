/*
 * Shows group members (TGroupPersonInfo) as group_member_item rows with a role icon, a name, a
 * sign-tinted balance and a right-hand image whose use depends on the mode. In esView mode that
 * image shows the to_detail drawable. In esDel mode it becomes a checkbox for members that pass
 * the removal rule, and each click goes through SelectToggleListener, which adds or removes the
 * member's CONTRACT_ID in selectedContracts. setMode and SelectToggleListener share that list and
 * the mode field, and switching back to esView empties the selection.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.TGroupPersonInfo;

import java.util.ArrayList;

public final class PersonListAdapter extends BaseAdapter {
  private Context context;
  public ArrayList items;
  /**
   * Package-visible so SelectToggleListener can check it at click time; it starts as esView.
   */
  EditState mode;
  /**
   * Holds the CONTRACT_ID strings of members checked for removal; the toggle adds an id only when
   * it is absent.
   */
  public ArrayList selectedContracts;

  public PersonListAdapter(Context paramContext) {
    this.context = paramContext;
    this.items = new ArrayList();
    this.mode = EditState.esView;
    this.selectedContracts = new ArrayList();
  }

  public final void setMode(EditState paramEditState) {
    this.mode = paramEditState;
    // Leaving selection mode drops all checked ids, so re-entering esDel starts with nothing
    // selected. Only esView clears the list; other modes keep the selection.
    if (this.mode == EditState.esView) {
      this.selectedContracts.clear();
    }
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
    TGroupPersonInfo localTGroupPersonInfo = (TGroupPersonInfo)this.items.get(paramInt);
    final String str1 = localTGroupPersonInfo.CONTRACT_ID;
    if (convertView == null) {
      LayoutInflater localLayoutInflater = (LayoutInflater)this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      int i = R.layout.group_member_item;
      convertView = localLayoutInflater
        .inflate(i, paramViewGroup, false);
    }
    // Same alternation as the deal list: position 0 gets the dark background and position 1 the
    // bright one.
    if ((paramInt + 1) % 2 == 0) {
      convertView.setBackgroundResource(R.drawable.mm_editbox_dropdown_classic_bright_focused_holo_dark);
    } else {
      convertView.setBackgroundResource(R.drawable.mm_editbox_dropdown_classic_dark_focused_holo_dark);
    }
    ImageView localImageView = (ImageView)convertView
      .findViewById(R.id.group_item_person);
    TextView localTextView1 = (TextView)convertView
      .findViewById(R.id.tvName);
    TextView localTextView2 = (TextView)convertView
      .findViewById(R.id.tvBalance);
    ImageView localImageView1 = (ImageView)convertView
      .findViewById(R.id.group_item_check);
    String str2 = "1";
    String str3 = localTGroupPersonInfo.ROLE;
    // A ROLE of "1" gets the head_admin icon and any other value gets head_member. The literal is
    // the receiver of equals, so a null ROLE also falls to head_member.
    if (str2.equals(str3)) {
      localImageView.setBackgroundResource(R.drawable.head_admin);
    } else {
      localImageView.setBackgroundResource(R.drawable.head_member);
    }
    localTextView1.setText(localTGroupPersonInfo.CONTRACT_NAME);
    String str4 = this.context.getString(R.string.list_balance);
    String str5 = MoneyFormat.formatAmount(localTGroupPersonInfo.BALANCE);
    String str6 = str4 + str5;
    localTextView2.setText(str6);
    if (localTGroupPersonInfo.BALANCE < 0.0D) {
      Resources localResources = this.context.getResources();
      int j = R.color.red;
      int k = localResources.getColor(j);
      localTextView2.setTextColor(k);
    } else {
      Resources localResources = this.context.getResources();
      int j = R.color.black;
      int k = localResources.getColor(j);
      localTextView2.setTextColor(k);
    }
    if (EditState.esDel == this.mode) {
      // only non-admin members with a zero balance can be selected for removal
      if ((!Integer.toString(1).equals(localTGroupPersonInfo.ROLE)) && (localTGroupPersonInfo.BALANCE == 0.0D)) {
        localImageView1.setVisibility(View.VISIBLE);
        // The check state is redrawn from selectedContracts on every bind, and a new listener
        // carries this row's CONTRACT_ID, because a recycled row may have belonged to another
        // member.
        localImageView1.setBackgroundResource(this.selectedContracts.contains(str1) ? R.drawable.selected : R.drawable.unselected);
        localImageView1.setOnClickListener(new SelectToggleListener(this, str1));
      } else {
        localImageView1.setVisibility(View.GONE);
      }
    } else {
      localImageView1.setVisibility(View.VISIBLE);
      localImageView1.setBackgroundResource(R.drawable.to_detail);
    }
    return convertView;
  }
}
