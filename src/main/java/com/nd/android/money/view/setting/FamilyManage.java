package com.nd.android.money.view.setting;

import java.util.ArrayList;

import com.nd.android.money.R;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.entity.TextTag;

public class FamilyManage extends ManageBasic {

	private ArrayList members = new ArrayList();

	@Override
	protected void onResume() {
		super.onResume();

		titleView.setText(R.string.family_title);
	}

	@Override
	protected final void onIndexChanged(int position) {
		String[] ary = new String[] {
		        "全家", "我", "父母", "\u5154\u5d6c\u5b50"
		};
		// Four labels are appended on every call, and members is never cleared, so repeated calls
		// keep adding duplicates to items.
		for (int i = 0; i < 4; i++) {
			TextTag item = new TextTag();
			item.text = ary[i];
			members.add(item);
		}
		for (int i = 0, len = members.size(); i < len; i++) {
			DisplayOptions item = new DisplayOptions();
			item.name = ((TextTag) members.get(i)).text;
			// Each entry takes the position passed in as its type.
			item.type = position;

			items.add(item);
		}
	}
}
