/*
 * Shows recommended apps in a ListView: the constructor fills the list from the local store right
 * away, then starts RecommendSyncThread, whose success message makes RefreshHandler clear and
 * reload the list on the thread that built this object.
 */
package com.nd.android.money.view.setting.pager;

import android.content.Context;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.rj.common.recommend.RecommendManager;
import com.nd.rj.common.recommend.model.SoftInfo;
import com.nd.rj.common.recommend.view.SoftListAdapter;

import java.util.ArrayList;

public final class SoftRecommendList
{
	private ListView listView;

	Context context;

	private RecommendManager recommendService = null;

	SoftListAdapter adapter;
	
	ArrayList items = new ArrayList();

	/**
	 * Created during field initialisation, so the handler belongs to the Looper of the thread
	 * running the constructor.
	 */
	Handler handler = new RefreshHandler(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new SoftItemClickListener(this);
	
	public SoftRecommendList(Context context)
	{
		this.context = context;

		listView = new ListView(context);
		listView.setCacheColorHint(0);
		listView.setFadingEdgeLength(0);

		recommendService = new RecommendManager(this.context);
		
		listView.setOnItemClickListener(itemClickListener);
		
		items.clear();
		loadItems();

		RecommendSyncThread syncThread = new RecommendSyncThread(this);
		syncThread.start();
	}

	final void loadItems()
	{
		// Only an empty list is refilled, so callers must clear items to pick up new data; the
		// adapter is rebuilt on every call either way.
		if (items.size() <= 0)
		{
			ArrayList list = recommendService.queryRecommends("");
			if (list != null && list.size() != 0)
			{
				int count = list.size();
				SoftInfo info = new SoftInfo();
				for (int i = 0; i < count; i++)
				{
					info = (SoftInfo)list.get(i);
					if (!info.getTypeName().equals("软件推荐"))//排除“软件推荐”类别的应用
						items.add(info);
				}
			}
		}
		adapter = new SoftListAdapter(this.context, listView);
		adapter.setItems(items);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public final ListView getListView()
	{
		return listView;
	}
}
