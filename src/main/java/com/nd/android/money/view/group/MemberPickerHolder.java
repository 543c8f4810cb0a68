package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Keeps the member ids ticked in a multi-choice member dialog; the ticks shown follow choices each
 * time the dialog opens.
 */
final class MemberPickerHolder implements DialogInterface.OnMultiChoiceClickListener,
		DialogInterface.OnShowListener {
	/** The member ids in the dialog's row order. */
	final ArrayList<String> keys;
	/** The member ids ticked. */
	final ArrayList<String> choices = new ArrayList<String>();

	MemberPickerHolder(ArrayList<String> keys)
	{
		this.keys = keys;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked)
	{
		// which is the row index, so keys must be in the same order as the dialog's items.
		String key = keys.get(which);
		// Removing before adding keeps each id at most once, however often a row is toggled.
		choices.remove(key);
		if (isChecked)
		{
			choices.add(key);
		}
	}

	@Override
	public final void onShow(DialogInterface dialog)
	{
		ListView list = ((AlertDialog) dialog).getListView();
		for (int i = 0; i < keys.size(); i++)
		{
			// Ticks are rebuilt from choices on every show, so a reopened dialog matches the
			// earlier picks.
			list.setItemChecked(i, choices.contains(keys.get(i)));
		}
	}
}
