/*
 * Opens EditLabel for a tapped LabelManage row, copying the row's id, name, background and
 * background code from the cursor into a TLabel extra under "LABEL".
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.entity.TLabel;

final class LabelItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	final LabelManage manage;

	LabelItemClickListener(LabelManage labelmanage)
	{
		manage = labelmanage;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// The cursor must be moved first, since every read below uses its current row; list
		// position i is taken as the cursor row.
		manage.cursor.moveToPosition(i);
		Intent intent = new Intent(manage, EditLabel.class);
		TLabel label = new TLabel();
		label.LABEL_ID = CursorUtil.getString(manage.cursor, "_id");
		label.LABEL_NAME = CursorUtil.getString(manage.cursor, "LABEL_NAME");
		label.LABEL_BG = CursorUtil.getString(manage.cursor, "LABEL_BG");
		label.LABEL_BG_CODE = CursorUtil.getString(manage.cursor, "LABEL_BG_CODE");
		intent.putExtra("LABEL", label);
		manage.startActivityForResult(intent, 1028);
	}
}
