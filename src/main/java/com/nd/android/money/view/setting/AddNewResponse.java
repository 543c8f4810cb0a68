/*
 * Provides a title-less form for writing a new response, with a content field capped at 140
 * characters, an extra field, a remaining-character counter, and save and cancel buttons. The
 * watcher and both click listeners are built at construction with this activity. The views they
 * can reach in this package are package-private fields, and onCreate assigns them before any user
 * event.
 */
package com.nd.android.money.view.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.view.BaseActivity;

public class AddNewResponse extends BaseActivity {
	
	private TextView titleView;
	TextView countView;
	EditText contentInput, extraInput;
	private Button saveButton, cancelButton;

	private TextWatcher textWatcher=new RemainingCharsWatcher(this);
	private View.OnClickListener saveListener=new SaveNewListener(this);
	private View.OnClickListener cancelListener=new CancelNewListener(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.add_new_response);

        
        titleView = (TextView)this.findViewById(R.id.TitleText);
        
        saveButton = (Button)this.findViewById(R.id.SaveButton);
        saveButton.setOnClickListener(saveListener);
        cancelButton = (Button)this.findViewById(R.id.CancelButton);
        cancelButton.setOnClickListener(cancelListener);
        
        
        contentInput = (EditText)this.findViewById(R.id.ContentInput);
        contentInput.addTextChangedListener(textWatcher);
        extraInput = (EditText)this.findViewById(R.id.ExtraInput);
        countView = (TextView)this.findViewById(R.id.CountText);
        

        // The initial counter text set below uses the same 140 as this cap.
        InputFilter.LengthFilter f=new InputFilter.LengthFilter(140);
		InputFilter[] Filters ={f};
        this.contentInput.setFilters(Filters);
        
        titleView.setText(R.string.add_new_response);
        // The counter starts at the full allowance because the field is empty when the screen
        // opens.
        String remainText = String.format(this.getString(R.string.response_count_prompt), 140);
        countView.setText(remainText);
        
   
    }
    

}
