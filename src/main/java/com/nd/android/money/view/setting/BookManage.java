/*
 * Lists books on top of ManageBasic: onIndexChanged fills books from SyncManager.queryWebBooks and
 * caches their count, ignoring indexType. Each resume sets the title and, when the global user
 * name is non-empty, shows it in the user title view.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;

import java.util.ArrayList;

public class BookManage extends ManageBasic {
	private int bookCount;
	ArrayList books = new ArrayList();
	
	private TextView userNameView;
	
	@Override
	protected final void onIndexChanged(int indexType) {
		SyncManager.queryWebBooks(books);
		bookCount = books.size();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.titleView.setText(R.string.book_manage);
		if(!AppGlobals.userInfo.USER_NAME.equals("")) {
			this.userNameView = (TextView)this.findViewById(R.id.UserTitle);
			this.userNameView.setText(AppGlobals.userInfo.USER_NAME);
			this.userNameView.setVisibility(View.VISIBLE);
		}
	}
}
