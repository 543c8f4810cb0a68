/*
 * Handles a tap on a recommended app: if it has a non-empty name and its package is installed,
 * launches it; otherwise opens NdSoftDetailView with the SoftInfo under "data" and its type name
 * under "title".
 */
package com.nd.android.money.view.setting.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.nd.rj.common.recommend.RecommendManager;
import com.nd.rj.common.recommend.model.SoftInfo;
import com.nd.rj.common.recommend.view.NdSoftDetailView;

final class SoftItemClickListener implements AdapterView.OnItemClickListener
{
	/*外部类的引用*/
	private final SoftRecommendList owner;
	
	SoftItemClickListener(SoftRecommendList owner)
	{
		this.owner=owner;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The context must be an Activity for the casts below; any failure, including a bad cast,
		// is caught and only printed.
		try
		{
			Intent intent = null;
			SoftInfo detail = (SoftInfo) owner.adapter.getItem(position);
			// Items with an empty name are ignored.
			if (detail.getSoftName().length() > 0)
			{
				if (!TextUtils.isEmpty(detail.getPackageName())
							&& RecommendManager.isPackageInstalled(owner.context, detail.getPackageName()))//如果已经安装,直接启动
				{
					intent = owner.context.getPackageManager().getLaunchIntentForPackage(detail.getPackageName());
					((Activity) owner.context).startActivity(intent);
				}
				else
				{
					intent = new Intent(owner.context, NdSoftDetailView.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", detail);
					bundle.putString("title", detail.getTypeName());
					intent.putExtras(bundle);
					((Activity) owner.context).startActivity(intent);
				}
			}
		}
		catch (Exception uee)
		{
			uee.printStackTrace();
		}
	}
}
