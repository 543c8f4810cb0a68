/*
 * Shows the details of one pay record handed over through the current activity's intent. The
 * constructor inflates the layout and binds six text fields and three buttons once; onPageShow
 * then reads the record from the intent each time the page is shown and copies its fields into the
 * views.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.resource.LayoutRes;

public class PayRecordView extends BasePageView {
	private LayoutInflater inflater;
	private TextView serialView;
	private TextView timeView;
	private TextView appNameView;
	private TextView productNameView;
	private TextView countView;
	private TextView pay91BeanView;
	private NdPayRecord payRecord;
	private Button previewButton;
	private Button backButton;
	private ImageView closeButton;

	public PayRecordView(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		LinearLayout layout = (LinearLayout) inflater.inflate(
				LayoutRes.pay_record_view, null);
		addView(layout, new LinearLayout.LayoutParams(-1, -1));
		// Binding runs after addView, since findViewById finds the inflated children only once
		// they are attached.
		bindViews();
	}

	private void bindViews() {
		backButton = ((Button) findViewById(com.nd.commplatform.resource.IdRes.btn_back));
		backButton.setOnClickListener(new PayRecordViewBackClickListener(this));
		// The view with the btn_cancel id is the one wired to the preview listener.
		previewButton = ((Button) findViewById(com.nd.commplatform.resource.IdRes.btn_cancel));
		previewButton
				.setOnClickListener(new PayRecordViewPreviewClickListener(this));
		closeButton = ((ImageView) findViewById(com.nd.commplatform.resource.IdRes.btn_close));
		closeButton.setOnClickListener(new PayRecordViewCloseClickListener(this));
		serialView = ((TextView) findViewById(com.nd.commplatform.resource.IdRes.serial));
		timeView = ((TextView) findViewById(com.nd.commplatform.resource.IdRes.time));
		appNameView = ((TextView) findViewById(com.nd.commplatform.resource.IdRes.app_name));
		productNameView = ((TextView) findViewById(com.nd.commplatform.resource.IdRes.product_name));
		countView = ((TextView) findViewById(com.nd.commplatform.resource.IdRes.count));
		pay91BeanView = ((TextView) findViewById(com.nd.commplatform.resource.IdRes.pay_91bean));
	}

	@Override
	public void onPageShow(boolean flag, int value) {
		try {
			Intent intent = ActivityNavigator.getCurrentActivity()
					.getIntent();
			// The record arrives as a Parcelable extra under the SNSConsumDetailView_detail key.
			payRecord = ((NdPayRecord) intent
					.getParcelableExtra("SNSConsumDetailView_detail"));
			// Removing the extra after reading means a later show without a fresh extra finds null
			// instead of the same record.
			intent.removeExtra("SNSConsumDetailView_detail");
			serialView.setText(payRecord.getSerial());
			timeView.setText(payRecord.getTime());
			appNameView.setText(payRecord.getAppName());
			productNameView.setText(payRecord.getProductName());
			countView.setText(String.valueOf(payRecord.getCount()));
			pay91BeanView.setText(String.valueOf(payRecord.getPay91Bean()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
