/*
 * Inflates the label popup's layout into itself and ties its buttons and a label grid to the
 * owning LabelPanel. setup runs from the constructor and again from LabelPanel.refresh. Each run
 * looks up the views again and gives the grid a new adapter built from the panel's current deal
 * and labels, so those must be set first.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.money.view.adapter.LabelAdapter;

final class LabelPopupView extends LinearLayout
{
	GridView gridView;

	TextView emptyHint;

	Button cancelButton;

	private Button okButton;

	Button clearButton;

	private LinearLayout gridContainer;

	private View.OnClickListener okListener = new ResetClickListener(this);

	private View.OnClickListener clearListener = new NoOpClickListener(this);
	final LabelPanel owner;

	public LabelPopupView(LabelPanel paramLabelPanel, Context paramContext)
	{
		super(paramContext);
		this.owner = paramLabelPanel;
		LayoutInflater.from(paramContext).inflate(R.layout.labelview, this, true);
		setup();
	}

	final void setup()
	{
		findViewById(R.id.main_panel).setOnTouchListener(new LabelPopupConsumeTouchListener(this));
		this.emptyHint = ((TextView)findViewById(R.id.empty_hint));
		this.cancelButton = ((Button)findViewById(R.id.cancel));
		this.okButton = ((Button)findViewById(R.id.ok));
		this.okButton.setOnClickListener(this.okListener);
		this.clearButton = ((Button)findViewById(R.id.clear));
		this.clearButton.setText(R.string.label_clear);
		// With confirmation enabled, the clear button becomes visible, shows the OK text and gets
		// a listener that does nothing. LabelPanel.setConfirmListener can replace that listener.
		if (this.owner.confirmEnabled)
		{
			this.clearButton.setVisibility(View.VISIBLE);
			this.clearButton.setOnClickListener(this.clearListener);
			this.clearButton.setText(R.string.ok);
		}
		this.gridContainer = ((LinearLayout)findViewById(R.id.label_container));
		// Index 0 of this array is the column count, 1 the horizontal spacing and 2 the vertical
		// spacing, so the array needs at least three entries.
		int[] arrayOfInt = getResources().getIntArray(R.array.list_label_grid_config);
		// The grid is created and added only once, so repeated setup calls reuse it instead of
		// adding another.
		if (this.gridView == null)
		{
			this.gridView = new GridView(this.owner.context);
			this.gridContainer.addView(this.gridView);
		}
		this.gridView.setNumColumns(arrayOfInt[0]);
		this.gridView.setHorizontalSpacing(arrayOfInt[1]);
		this.gridView.setVerticalSpacing(arrayOfInt[2]);
		LabelAdapter localLabelAdapter = new LabelAdapter(this.owner.context);
		localLabelAdapter.setDealItem(this.owner.deal);
		localLabelAdapter.setLabels(this.owner.labels);
		this.gridView.setAdapter(localLabelAdapter);
		localLabelAdapter.notifyDataSetChanged();
	}
}
