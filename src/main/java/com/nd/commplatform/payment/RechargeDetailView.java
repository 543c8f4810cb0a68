/*
 * Shows one recharge record read from the current activity's intent. onPageShow pulls the
 * parcelable stored under a fixed key and writes its time, type and amount into three text fields.
 * Two of the buttons return to the preview page, and the close icon exits the activity.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;

public class RechargeDetailView extends BasePageView{

	private LayoutInflater layoutInflater;
	/**
	 * Replaced on each show from the intent; it is null until the first successful read.
	 */
	private NdReChargingRecord rechargeRecord;
	private Button confirmButton;
	private TextView timeText;
	private TextView typeText;
	private TextView amountText;
	private Button returnButton;
	private ImageView closeIcon;
	
	public RechargeDetailView(Context context) {
		super(context);
		this.context = context;
		
		layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    LinearLayout view = (LinearLayout)layoutInflater.inflate(LayoutRes.rechargeDetailLayout, null);
	    
	    addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	 
	    bindViews();
	}

	private void bindViews() {
		confirmButton = (Button)findViewById(IdRes.actionButton);
		confirmButton.setOnClickListener(new ReturnClickListener(this));
		
		returnButton = (Button)findViewById(IdRes.secondaryButton);
		returnButton.setOnClickListener(new ConfirmClickListener(this));
		
		closeIcon = (ImageView)findViewById(IdRes.closeIcon);
		closeIcon.setOnClickListener(new CloseClickListener(this));
		
		timeText = (TextView)findViewById(IdRes.timeText);
		typeText = (TextView)findViewById(IdRes.typeText);
		amountText = (TextView)findViewById(IdRes.amountText);
	}
	
	@Override
	public void onPageShow(boolean refreshFlag, int errorCode) {
	       try {
	        	// The record is fetched anew on each show, so the page reflects whatever extra the
	        	// current activity carries at that moment.
	        	rechargeRecord = (NdReChargingRecord)ActivityNavigator.getCurrentActivity().getIntent().getParcelableExtra("SNSRechargeDetailView_detail");
	        	
	        	timeText.setText(rechargeRecord.getTime());
	        	typeText.setText(rechargeRecord.getType());
	        	amountText.setText(String.valueOf(rechargeRecord.getBeanAmount()));
	        	
			} catch (Exception e) {
				// A missing extra leaves rechargeRecord null, and the first setText throws. The
				// exception is only printed, so the fields keep their previous or layout text.
				e.printStackTrace();
			}					
	}
	
	static class ReturnClickListener implements android.view.View.OnClickListener {

		final RechargeDetailView page;

		ReturnClickListener(RechargeDetailView snsrechargedetailview) {
			page = snsrechargedetailview;
		}

		public void onClick(View view) {
			ActivityNavigator.showPreview(page.context);
		}
	}

	static class ConfirmClickListener implements android.view.View.OnClickListener {

		final RechargeDetailView page;

		ConfirmClickListener(RechargeDetailView snsrechargedetailview) {
			page = snsrechargedetailview;
		}

		public void onClick(View view) {
			ActivityNavigator.showPreview(page.context);
		}
	}

	static class CloseClickListener implements android.view.View.OnClickListener {

		final RechargeDetailView page;

		CloseClickListener(RechargeDetailView snsrechargedetailview) {
			page = snsrechargedetailview;
		}

		/**
		 * Exits the activity directly, unlike the two buttons, which only switch back to the
		 * preview page.
		 */
		public void onClick(View view) {
			ActivityNavigator.exitActivity();
		}
	}
	
}
