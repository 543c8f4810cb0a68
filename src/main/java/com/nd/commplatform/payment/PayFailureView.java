/*
 * Shows a failed payment with its header, balance, status, reason and product row, plus three
 * buttons that each exit the activity through their listeners. The constructor inflates the layout
 * and binds the widgets once; every onPageShow rebuilds the content from GlobalState and two
 * activity intents. The failure code comes from RequestCodes.activity's intent and the product
 * from ActivityNavigator's current activity, and the reason picked matches the one
 * OrderPayViewPayOrderCallback shows for the same code.
 */
package com.nd.commplatform.payment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.NdBuyInfo;

import java.text.DecimalFormat;

public class PayFailureView extends BasePageView {
	
	private NdBuyInfo buyInfo;

	private TextView headerText, amountText, statusText, reasonText;

	private ImageView iconView, closeIcon;

	private Button primaryButton, secondaryButton;

	private ViewGroup productContainer;

	private LayoutInflater inflater;

	private Context appContext;

	public PayFailureView(Context context) {
		super(context);
		appContext = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Added before initViews because findViewById only searches attached children.
		addView((LinearLayout) inflater.inflate(LayoutRes.PAY_FAILURE_LAYOUT, null), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        
		initViews();
	}

	private void addProductRow() {
		if (buyInfo != null) {
			View row = inflater.inflate(LayoutRes.PRODUCT_ROW_LAYOUT, null);
			TextView labelView = (TextView) row.findViewById(IdRes.ROW_LABEL);
			TextView nameView = (TextView) row.findViewById(IdRes.ROW_NAME);
			TextView countView = (TextView) row.findViewById(IdRes.ROW_COUNT);
			TextView priceView = (TextView) row.findViewById(IdRes.ROW_PRICE);
			labelView.setText(GlobalState.deviceId);
			nameView.setText(buyInfo.getProductName());
			countView.setText(buyInfo.getCount() + "");
			// Row total is unit price times count, e.g. 4.2 × 2 gives "8.40".
			priceView.setText(new DecimalFormat("0.00").format(buyInfo.getProductPrice()
					* buyInfo.getCount()));

			// Rows are inflated with no parent, so layout params are given here.
			productContainer.addView(row, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	private void initViews() {
		productContainer = (ViewGroup) findViewById(IdRes.PRODUCT_CONTAINER);
		// Empties the container as soon as it is found; onPageShow empties it again before each
		// new row.
		productContainer.removeAllViews();
		headerText = (TextView) findViewById(IdRes.HEADER_TEXT);
		amountText = (TextView) findViewById(IdRes.BALANCE_TEXT);
		iconView = (ImageView) findViewById(IdRes.ICON);
		statusText = (TextView) findViewById(IdRes.STATUS_TEXT);
		reasonText = (TextView) findViewById(IdRes.REASON_TEXT);
		primaryButton = (Button) findViewById(IdRes.PRIMARY_BUTTON);
		primaryButton.setOnClickListener(new PayFailureViewPrimaryClickListener(this));
		secondaryButton = (Button) findViewById(IdRes.CANCEL_BUTTON);
		secondaryButton.setOnClickListener(new PayFailureViewSecondaryClickListener(this));
		closeIcon = (ImageView) findViewById(IdRes.CLOSE_ICON);
		closeIcon.setOnClickListener(new PayFailureViewCloseClickListener(this));
	}

	@Override
	public void onPageShow(boolean add2Stack, int from) {
		// Cleared so each show holds at most one product row.
		productContainer.removeAllViews();
		headerText.setText(GlobalState.pendingText);
		amountText.setText(GlobalState.displayBalance);
		statusText.setText(StringRes.PAY_FAILED_STATUS);
		// A missing extra yields 0 and so the generic reason; only -4003 selects the specific one.
		if (RequestCodes.activity.getIntent().getIntExtra("SNSPayFailureView_code", 0) == -4003) {
			reasonText.setText(StringRes.REASON_SPECIFIC);
		} else {
			reasonText.setText(StringRes.REASON_GENERIC);
		}
		primaryButton.setText(StringRes.PRIMARY_BUTTON_TEXT);
		try {
			Activity activity = ActivityNavigator.getCurrentActivity();
			// On any exception the trace is printed and buyInfo keeps its earlier value, which may
			// be null, in which case no row is added.
			buyInfo = (NdBuyInfo) activity.getIntent().getParcelableExtra("productInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		addProductRow();
	}
}
