/*
 * Family member screen built on ManageBasic. The constructor fills members with four fixed name
 * tags, and onResume sets the title and gives the inherited adapter this screen's action listener.
 * onIndexChanged turns members into display rows stamped with the chosen position.
 */
package com.nd.android.money.view.setting;

import java.util.ArrayList;

import com.nd.android.money.R;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.entity.TextTag;
import com.nd.android.money.view.adapter.ItemActionListener;

public class FamilyManage extends ManageBasic {

	ArrayList members = new ArrayList();

	private ItemActionListener familyListener = new FamilyActionListener(this);

	// The four given names are appended once, when the screen is made.
	public FamilyManage() {
		String[] ary = new String[] {
		        "全家", "我", "父母", "\u5154\u5d6c\u5b50"
		};
		for (int i = 0; i < 4; i++) {
			TextTag item = new TextTag();
			item.text = ary[i];
			members.add(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		titleView.setText(R.string.family_title);

		adapter.setActionListener(familyListener);
	}

	@Override
	protected final void onIndexChanged(int position) {
		// items is rebuilt from members on every call.
		items.clear();
		for (int i = 0, len = members.size(); i < len; i++) {
			DisplayOptions item = new DisplayOptions();
			item.name = ((TextTag) members.get(i)).text;
			// Every row gets the same type: the position passed in, not its own index.
			item.type = position;

			items.add(item);
		}
	}
}
