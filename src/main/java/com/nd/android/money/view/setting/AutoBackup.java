/*
 * Shows an auto-backup settings page whose back button, switch row and three option rows all route
 * to this activity's onClick, which dispatches on the view id. The switch only flips the in-memory
 * switchOn flag and its status text. The first row opens a single-choice dialog of backup formats
 * handled by BackupFormatChoiceListener, and the second and third rows take no action.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.view.BaseActivity;

//自动备份
public class AutoBackup extends BaseActivity implements View.OnClickListener {
	private Button backButton;
	private RelativeLayout switchRow;
	private TextView switchStatus, firstTitle, secondTitle, thirdTitle;
	TextView firstValue, secondValue, thirdValue;
	private View firstRow, secondRow, thirdRow;
	/**
	 * Holds the latest format dialog; being package-private, it is reachable from other classes in
	 * this package.
	 */
	AlertDialog choiceDialog;

	/**
	 * Starts false, so the first tap on the switch row shows the on text.
	 */
	private boolean switchOn = false;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.auto_backup);
        
        backButton = (Button)this.findViewById(R.id.BackButton);
        backButton.setOnClickListener(this);
        
        switchRow = (RelativeLayout)findViewById(R.id.SwitchRow);
        switchStatus = (TextView)findViewById(R.id.SwitchStatus);
        switchRow.setOnClickListener(this);
        
        
        // Each row reuses one layout with title and value children, so those are looked up inside
        // the row rather than the activity.
        firstRow = (View)this.findViewById(R.id.FirstRow);
        firstTitle = (TextView)firstRow.findViewById(R.id.title);
        firstTitle.setText(R.string.back_format);
        firstValue = (TextView)firstRow.findViewById(R.id.value);
        firstRow.setOnClickListener(this);
        firstValue.setText("");

        secondRow = (View)this.findViewById(R.id.SecondRow);
        secondTitle = (TextView)secondRow.findViewById(R.id.title);
        secondTitle.setText(R.string.back_time);
        secondValue = (TextView)secondRow.findViewById(R.id.value);
        secondValue.setText("");
        secondRow.setOnClickListener(this);

        thirdRow = (View)this.findViewById(R.id.ThirdRow);
        thirdTitle = (TextView)thirdRow.findViewById(R.id.title);
        thirdTitle.setText(R.string.share_book);
        thirdValue = (TextView)thirdRow.findViewById(R.id.value);
        thirdValue.setText("");
        thirdRow.setOnClickListener(this);

            

    }
    
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.BackButton:
			this.finish();
			break;
		case R.id.SwitchRow:
			// The text shows the state after the flip: on changes to the off text, and off to the
			// on text.
			if(switchOn) {
				switchStatus.setText(R.string.back_off);
			}
			else {
				switchStatus.setText(R.string.back_on);
			}
			switchOn = !switchOn;
			break;
		case R.id.FirstRow:
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
	        builder.setTitle(R.string.back_choice);

	    	// -1 leaves no item preselected; a fresh dialog is built on every tap.
	    	builder.setSingleChoiceItems(R.array.back_items, -1, new BackupFormatChoiceListener(this));
	        choiceDialog = builder.create();
	        choiceDialog.show();
			break;
		case R.id.SecondRow:
			break;
		case R.id.ThirdRow:
			break;
		}
	}
}
