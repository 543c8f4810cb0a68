/*
 * Builds the mall page: it inflates exchange_layout, sets the process-wide static
 * ExchangeConstants options, and hands the layout's ad container and list view to an
 * ExchangeViewManager that fills them. TabPagerView shows the result as its first page through
 * getView.
 */
package com.nd.android.money.view.setting.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nd.android.money.R;
import com.umeng.xp.common.ExchangeConstants;
import com.umeng.xp.controller.ExchangeDataService;
import com.umeng.xp.view.ExchangeViewManager;

public final class ExchangePage
{
	private View       view;
	
	@SuppressWarnings({ "unchecked", "static-access" })
	public ExchangePage(Context context)
	{
		view = LayoutInflater.from(context).inflate(R.layout.exchange_layout,
				null);
		
		//设置非全屏
		ExchangeConstants.full_screen =false;
		//设置非仅为中文
		ExchangeConstants.ONLY_CHINESE=false;
		
		//设置自动展开
		ExchangeConstants.handler_auto_expand=true;

		//设置位置居左
		ExchangeConstants.handler_left=true;

		//设置主内容文字色彩（参数为不带alpha分量的rgb颜色）
		ExchangeConstants.text_color="#000000";

		// The options above are static fields, so they apply to every exchange view in the
		// process, not just this page.
		ViewGroup adContainer = (ViewGroup)view.findViewById(R.id.adContainer);
		ListView adListView = (ListView) view.findViewById(R.id.listview);
		ExchangeViewManager exchangeViewManager = new ExchangeViewManager(
				context, new ExchangeDataService());
		exchangeViewManager.addView(adContainer, adListView);
	}

	public View getView()
	{
		return view;
	}
}
