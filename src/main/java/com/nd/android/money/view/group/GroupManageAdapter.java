/*
 * Fills the group management list. Each row shows a group's name and admin, an edit button, and a
 * button that deletes the group when the current user is its admin and quits it otherwise. One
 * instance of each button listener serves every row, and each listener finds its group through the
 * tag that getView sets.
 */
package com.nd.android.money.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.entity.GroupItem;

import java.util.ArrayList;

final class GroupManageAdapter extends BaseAdapter {
	
	/**
	 * Holds GroupItem entries; getView casts each one, and the count and positions come straight
	 * from this list.
	 */
	public ArrayList items;
	Context context;
	private View.OnClickListener editClickListener = new GroupManageEditClickListener(this);
	private View.OnClickListener deleteClickListener = new GroupManageDeleteClickListener(this);
	private View.OnClickListener quitClickListener = new GroupQuitClickListener(this);
	final GroupManage groupManage;

    public GroupManageAdapter(GroupManage groupManage, Context context){
    	this.groupManage = groupManage;
		this.context = context; 
        items = new ArrayList();
    }

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GroupItem item = (GroupItem) items.get(position);
		
		// Rows are recycled, so a view is inflated only when none is offered. Every field below is
		// set on each call, or a reused row would keep the previous group's text, listener and
		// tag.
		if(convertView == null){
			LayoutInflater layoutInflactor = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflactor.inflate(R.layout.manage_list_item, parent, false);
		}
		
		TextView nameView = (TextView) convertView.findViewById(R.id.txtName);
		TextView adminView = (TextView) convertView.findViewById(R.id.txtAdmin);
		Button quitButton = (Button) convertView.findViewById(R.id.btnQuit);
		Button editButton = (Button) convertView.findViewById(R.id.btnEdit);
		
		nameView.setText(item.ACCOUNT_NAME);
		// Produces "(", the admin_left text, the admin name and ")" with nothing between them.
		adminView.setText(String.format("(%s%s)", this.context.getString(R.string.admin_left), item.ADMIN_NAME));
		// Both branches set the text and the listener, so a recycled row never keeps the other
		// role's button.
		if (AppGlobals.userInfo.USER_ID.equals(item.ADMIN_ID)) {
			quitButton.setText(R.string.delete_group);
			quitButton.setOnClickListener(deleteClickListener);
		} else {			
			quitButton.setText(R.string.quit_group);
			quitButton.setOnClickListener(quitClickListener);
		}
		// The delete and quit listeners read this tag back as a String group id.
		quitButton.setTag(item.ACCOUNTID);
		
		editButton.setOnClickListener(editClickListener);
		// GroupManageEditClickListener reads this Integer position back from the tag.
		editButton.setTag(position);
		
		return convertView;
	}
}
