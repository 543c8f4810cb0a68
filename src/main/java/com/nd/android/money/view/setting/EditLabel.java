/*
 * Adds a new label, or edits the TLabel passed in the LABEL intent extra. onCreate queries icon
 * choices from MONEY_DICT into iconCursor, which stays open for the grid's IconCursorAdapter until
 * onDestroy closes it, and resolves drawable names with getIdentifier. The label, icon view and
 * name input are package-private fields shared with the save, cancel, icon and delete listeners
 * built with this activity. showConfirmDialog builds the delete confirmation.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TLabel;
import com.nd.android.money.view.BaseActivity;

//添加标签 或者修改标签
public class EditLabel extends BaseActivity{
	private TextView titleView;
	TLabel label;
	ImageView iconView;
	Cursor iconCursor;
	private Button backButton, saveButton;
	private LinearLayout deleteRow, saveRow;
	EditText nameInput;
	private GridView iconGrid;
	/**
	 * Column indexes into iconCursor, set only when the query returns a cursor.
	 */
	int idColumn, colorColumn;

	private View.OnClickListener backListener=new CancelLabelListener(this);
	private View.OnClickListener saveListener=new SaveLabelListener(this);
	View.OnClickListener iconClickListener = new IconSelectListener(this);
	private View.OnClickListener deleteListener = new LabelDeleteClickListener(this);

	/**
	 * The positive button hands the delete to ConfirmDeleteLabelListener and the negative one to
	 * NoOpEditLabelDialogListener; both receive the activity.
	 */
	static void showConfirmDialog(EditLabel label) {
		AlertDialog.Builder builder = new AlertDialog.Builder(label);
		builder.setMessage(R.string.label_confirm_prompt);
		builder.setPositiveButton(R.string.label_confirm_ok, new ConfirmDeleteLabelListener(label));
		builder.setNegativeButton(R.string.label_confirm_cancel, new NoOpEditLabelDialogListener(label));
		builder.show();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.edit_label);
        
        titleView = (TextView)this.findViewById(R.id.TitleText);
        iconView = (ImageView)this.findViewById(R.id.LabelIcon);
        nameInput = (EditText)this.findViewById(R.id.LabelInput);


        iconGrid = (GridView)this.findViewById(R.id.LabelIconGrid);
        saveButton = (Button)this.findViewById(R.id.SaveLabel);
        saveButton.setOnClickListener(saveListener);
        // The save row and the save button share one listener, so tapping either saves.
        saveRow = (LinearLayout)this.findViewById(R.id.SaveButton);
        saveRow.setOnClickListener(saveListener);
        backButton = (Button)this.findViewById(R.id.BackButton);
        backButton.setOnClickListener(backListener);
        
        // The delete row is looked up under the id ColorRow.
        deleteRow = (LinearLayout)this.findViewById(R.id.ColorRow);
        deleteRow.setOnClickListener(deleteListener);
        

        // VAL1 is aliased to BaseColumns._ID, the id column Android cursor adapters expect, and
        // val2 becomes LABEL_COLOR, which holds a drawable name.
        iconCursor = SqliteManager.query(new StringBuilder(100)
				.append("SELECT VAL1 AS ").append(android.provider.BaseColumns._ID).append(", val2 AS LABEL_COLOR ")
				.append("FROM MONEY_DICT ")
				.append(String.format("WHERE TABLE_NAME='%s' AND COL_NAME='%s' ",  "ANDROID", "G_DEF_COLOR" ) ).toString() );

        if(iconCursor!=null) {
			idColumn = iconCursor.getColumnIndex(android.provider.BaseColumns._ID);
			colorColumn = iconCursor.getColumnIndex("LABEL_COLOR");
        
			IconCursorAdapter iconAdapter=new IconCursorAdapter(this, this, iconCursor);
			iconGrid.setAdapter(iconAdapter);
        }
        //被编辑的对象
        label = (TLabel)getIntent().getSerializableExtra("LABEL");
        // A null extra means adding, so the title switches to add_label and LABEL_ID starts as an
        // empty string.
        if(label==null) {
        	titleView.setText(R.string.add_label);

        	label = new TLabel();
        	label.LABEL_ID = "";

        	if(iconCursor!=null) {
            	// A new label starts with the first icon and hides the delete row.
            	iconCursor.moveToFirst();
            	// getIdentifier returns 0 when no drawable has that name, and
            	// setBackgroundResource(0) leaves the view without a background.
            	int icon = this.getResources().getIdentifier(iconCursor.getString(colorColumn), "drawable", "com.nd.android.money");
            	iconView.setBackgroundResource(icon);
            	// LABEL_BG_CODE stores the icon's dictionary id from VAL1, while the drawable
            	// shown comes from the color column.
            	label.LABEL_BG_CODE = iconCursor.getString(idColumn);
            	
            	this.deleteRow.setVisibility(View.GONE);
        	}
        }
        else {
        	titleView.setText(R.string.edit_label);

        	nameInput.setText(label.LABEL_NAME);
        	// An existing label shows its stored LABEL_BG drawable, and its LABEL_BG_CODE is left
        	// as received.
        	int icon = this.getResources().getIdentifier(label.LABEL_BG, "drawable", "com.nd.android.money");
        	iconView.setBackgroundResource(icon);
        	
        	this.deleteRow.setVisibility(View.VISIBLE);
        	
        }
    }

	@Override
	protected void onDestroy() {
		//关闭游标
		CursorUtil.closeCursor(this.iconCursor);
		super.onDestroy();
	}

}
