package com.nd.android.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.TLabel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Bottom popup for picking a deal's labels. Edits go to dealItem, a copy of sourceDeal's list, and
 * reach sourceDeal only through commitLabels(). Call setSourceDeal and setLabels before show(),
 * and show() before the listener setters, which use popupView.
 */
public final class LabelPanel
{
	PopupWindow popupWindow;

	private LabelPopupView popupView;

	Context context;

	ArrayList labels;

	public DealItem dealItem;

	private DealItem sourceDeal;

	boolean confirmEnabled = false;

	public LabelPanel(Context paramContext)
	{
		this.context = paramContext;
	}

	public final void enableConfirm()
	{
		this.confirmEnabled = true;
	}

	public final void setConfirmListener(View.OnClickListener paramOnClickListener)
	{
		this.popupView.clearButton.setOnClickListener(paramOnClickListener);
	}

	public final void show(View paramView)
	{
		// Edit a copy of the source deal's labels until commitLabels() is called
		if (this.dealItem == null)
		{
			// The copy is made only while dealItem is null, so repeated show() calls keep pending
			// edits.
			this.dealItem = new DealItem();
			this.dealItem.LABEL_LIST = new ArrayList();
			Iterator localIterator = this.sourceDeal.LABEL_LIST.iterator();
			while (localIterator.hasNext())
			{
				// Each TLabel is copied field by field, so edits to the copies leave the source
				// labels untouched until commit.
				TLabel localTLabel2 = (TLabel)localIterator.next();
				TLabel localTLabel3 = new TLabel();
				localTLabel3.LABEL_BG = localTLabel2.LABEL_BG;
				localTLabel3.LABEL_BG_CODE = localTLabel2.LABEL_BG_CODE;
				localTLabel3.LABEL_ID = localTLabel2.LABEL_ID;
				localTLabel3.LABEL_NAME = localTLabel2.LABEL_NAME;
				this.dealItem.LABEL_LIST.add(localTLabel3);
			}
		}
		if (this.popupWindow == null)
		{
			this.popupView = new LabelPopupView(this, this.context);
			// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
			// focusable.
			this.popupWindow = new PopupWindow(this.popupView, -1, -2, true);
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			this.popupView.setOnTouchListener(new PopupDismissListener(this));
			this.popupWindow.setOutsideTouchable(true);
		}
		// 80 is Gravity.BOTTOM, anchored to the view's parent. With a null view nothing is shown
		// or moved, but the hint and button text are still updated.
		if (paramView != null)
			this.popupWindow.showAtLocation((View)paramView.getParent(), 80, 0, 0);
		// labels must already be set; an empty list shows the empty hint.
		if (this.labels.size() <= 0)
			this.popupView.emptyHint.setVisibility(View.VISIBLE);
		else
			this.popupView.emptyHint.setVisibility(View.GONE);
		this.popupView.clearButton.setText(R.string.label_clear);
	}

	public final void setItemClickListener(AdapterView.OnItemClickListener paramOnItemClickListener)
	{
		this.popupView.gridView.setOnItemClickListener(paramOnItemClickListener);
	}

	public final void setSourceDeal(DealItem paramDealItem)
	{
		this.sourceDeal = paramDealItem;
	}

	public final void setLabels(ArrayList paramArrayList)
	{
		this.labels = paramArrayList;
	}

	public final void dismiss()
	{
		this.popupWindow.dismiss();
		// Clearing the field makes the next show() build a new window and view.
		this.popupWindow = null;
	}

	public final void setCancelListener(View.OnClickListener paramOnClickListener)
	{
		this.popupView.cancelButton.setOnClickListener(paramOnClickListener);
	}

	public final void refresh()
	{
		if (this.popupView != null)
			this.popupView.setup();
	}

	public final void commitLabels()
	{
		// Hands over the list itself, not a copy. dealItem must be non-null here, so this has to
		// run before ResetClickListener clears it.
		this.sourceDeal.LABEL_LIST = this.dealItem.LABEL_LIST;
	}
}
