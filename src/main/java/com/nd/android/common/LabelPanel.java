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
 * Bottom popup for picking a deal's labels. Edits go to deal, a copy of sourceDeal's list, and
 * reach sourceDeal only through commit(). Call setDeal and setLabels before show(),
 * and show() before the listener setters, which use popupView.
 */
public final class LabelPanel
{
	PopupWindow popupWindow;

	private LabelPopupView popupView;

	Context context;

	ArrayList labels;

	public DealItem deal;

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
		// Edit a copy of the source deal's labels until commit() is called
		if (this.deal == null)
		{
			// The copy is made only while deal is null, so repeated show() calls keep pending
			// edits.
			this.deal = new DealItem();
			this.deal.LABEL_LIST = new ArrayList();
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
				this.deal.LABEL_LIST.add(localTLabel3);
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

	public final void setItemListener(AdapterView.OnItemClickListener paramOnItemClickListener)
	{
		this.popupView.gridView.setOnItemClickListener(paramOnItemClickListener);
	}

	public final void setDeal(DealItem paramDealItem)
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

	public final void commit()
	{
		// Hands over the list itself, not a copy. deal must be non-null here, so this has to
		// run before ResetClickListener clears it.
		this.sourceDeal.LABEL_LIST = this.deal.LABEL_LIST;
	}

	public final void showAt(View paramView) { show(paramView); }
	public final void hide() { dismiss(); }
	/** Drops the working copy, so the next show() copies the source deal's labels again. */
	public final void reset() { this.deal = null; }
	public final void setEditListener(View.OnClickListener paramOnClickListener) { setConfirmListener(paramOnClickListener); }
	public final void setEditClickListener(View.OnClickListener paramOnClickListener) { setConfirmListener(paramOnClickListener); }
	public final void setDoneListener(View.OnClickListener paramOnClickListener) { setCancelListener(paramOnClickListener); }
	public final void setDoneClickListener(View.OnClickListener paramOnClickListener) { setCancelListener(paramOnClickListener); }
}
