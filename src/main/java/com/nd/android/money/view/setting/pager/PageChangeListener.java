/*
 * Keeps the two tab highlights in step with the ViewPager while it is dragged, by calling
 * TabPagerView.selectTab from each scroll callback; selection and state changes are ignored.
 */
package com.nd.android.money.view.setting.pager;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PageChangeListener implements OnPageChangeListener
{
	/*外部类的引用*/
	private final TabPagerView owner;
	
	PageChangeListener(TabPagerView owner)
	{
		this.owner = owner;
	}
	
	public final void onPageScrollStateChanged(int state)
	{
		
	}

	public final void onPageScrolled(int currentPage, float currentPageOffset, int offsetPixels)
	{
		// Example: on page 0 at offset 0.7 the second page covers most of the screen, so tab 1 is
		// lit.
		if(currentPage == 0)
		{
			if(currentPageOffset > 0.5)
			{
				owner.selectTab(1);
			}
			else
			{
				owner.selectTab(0);
			}
		}
		else
		{
			if(currentPageOffset > 0.5)
			{
				owner.selectTab(0);
			}
			else
			{
				owner.selectTab(1);
			}
		}
	}

	public final void onPageSelected(int position)
	{
	}
}
