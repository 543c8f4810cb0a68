/*
 * Handles taps in OldSetting's recommendation list. It takes the item from whichever adapter the
 * list's tag selects, then starts the app if its package is installed, or opens the detail view if
 * it is not.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.nd.android.money.R;
import com.nd.rj.common.recommend.RecommendManager;
import com.nd.rj.common.recommend.model.SoftInfo;
import com.nd.rj.common.recommend.view.NdSoftDetailView;

final class RecommendItemClickListener implements OnItemClickListener {

	final OldSetting setting;
	RecommendItemClickListener(OldSetting setting) {
		this.setting=setting;
	}


	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			SoftInfo software = null;
			
			// R.id.cursor is the tag ListPanelClickListener sets for the software list. Any other
			// tag value, such as the one set by ScorePanelClickListener, reads from otherAdapter
			// instead.
			if ((Integer)setting.recommendList.getTag() == R.id.cursor) {				
				software = (SoftInfo) setting.softwareAdapter.getItem(position);
			} else {				
				software = (SoftInfo) setting.otherAdapter.getItem(position);
			}
			// Items with an empty name are ignored. Any exception in this method is caught and
			// only printed, including the one raised when the tag was never set.
			if (software.getSoftName().length() > 0) {

				if (!TextUtils.isEmpty(software.getPackageName()) && RecommendManager.isPackageInstalled(setting, software.getPackageName())) {
					//已经安装过的直接打开程序
					Intent appIntent = setting.getPackageManager().getLaunchIntentForPackage(software.getPackageName());
					setting.startActivity(appIntent);
				} else {
					//没有安装该程序，则转向下载地址.
					Intent intent = new Intent(setting, NdSoftDetailView.class);
					Bundle bundle = new Bundle();
					// The detail view receives the whole SoftInfo under "data" and the item's type
					// name under "title".
					bundle.putSerializable("data", software);
					bundle.putString("title", software.getTypeName());
					intent.putExtras(bundle);
					setting.startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
