/*
 * Shows the subject pictures stored in the dictionary table as a grid and lets the user pick one.
 * The cursor opened in onCreate backs the grid adapter and stays open until onDestroy. The two
 * column indexes are kept on the activity for the adapter and the click listener.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.view.BaseActivity;

/**
 * 选择科目图标：列出字典中的科目图片，选中后把图片编码和图片资源返回给调用者
 */
public class SelectSubjectImage extends BaseActivity {

	Cursor imageCursor;

	int imageCodeColumnIndex;

	int imageFileColumnIndex;

	Intent requestIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_subject_image);

		requestIntent = getIntent();

		findViewById(R.id.btnBack).setOnClickListener(new SelectImageCloseListener(this));

		// 科目图片：VAL1 为图片编码，VAL2 为图片文件名
		imageCursor = SqliteManager.query("SELECT rowid AS _id, VAL1, VAL2 FROM MONEY_DICT WHERE TABLE_NAME=? AND COL_NAME=?",
				new String[] { "ANDROID", "G_DEF_PIC" });
		// A null cursor leaves the grid with no adapter and no click listener, so nothing can be
		// picked.
		if (imageCursor != null) {
			imageCodeColumnIndex = imageCursor.getColumnIndex("VAL1");
			imageFileColumnIndex = imageCursor.getColumnIndex("VAL2");

			GridView grid = (GridView) findViewById(R.id.gvSubjectImage);
			grid.setAdapter(new SubjectImageAdapter(this, this, imageCursor));
			grid.setOnItemClickListener(new SubjectImageItemClickListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy, since the grid adapter still holds the cursor until then.
		CursorUtil.closeCursor(imageCursor);
		super.onDestroy();
	}
}
