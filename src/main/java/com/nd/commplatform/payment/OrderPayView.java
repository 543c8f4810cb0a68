/*
 * Presents an order for payment with its product row, balance, header and the user's icon, and
 * lets the user confirm, cancel or close. Each onPageShow reloads the product from the current
 * activity's intent into buyInfo, which the listener and callback classes here read through
 * package-private fields. Confirming may check a password first and then calls submitOrder; each
 * remote request gets its own CallbackListener, passed both to showLoading and to the callback
 * that later cancels the wait and updates the shared widgets.
 */
package com.nd.commplatform.payment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.StringRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdBuyInfo;
import com.nd.commplatform.account2.BalanceSearchAct;
import com.nd.commplatform.account2.PayRequest;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.account.LoginManager;

import java.text.DecimalFormat;

public class OrderPayView extends BasePageView {

	Context appContext;

	/**
	 * Set in onPageShow; while it is null, submitOrder and addProductRow do nothing.
	 */
	NdBuyInfo buyInfo;

	TextView titleText, errorText;

	EditText inputField;

	/**
	 * Alias of logoImage, set in bindViews, so OrderPayViewAvatarCallback can set the image.
	 */
	ImageView iconView;
	
	View errorBox;

	private ImageView logoImage, closeImage;

	private TextView headerText, descText;

    LinearLayout optionsLayout;

	private ViewGroup productContainer;

	private Button confirmButton, cancelButton;

	private LayoutInflater inflater;

    View errorLayout;

	public OrderPayView(Context context) {
		super(context);
		this.appContext = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Added before bindViews because findViewById only searches attached children.
		addView((LinearLayout) inflater.inflate(LayoutRes.ORDER_PAY_LAYOUT, null), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		onCreateHook();
		bindViews();
	}

	/**
	 * Does nothing, not even the loading indicator, when buyInfo is null. Prices are formatted
	 * with two decimals, e.g. 5 becomes "5.00" and 12.3 becomes "12.30", and the count is sent as
	 * text.
	 */
	final void submitOrder() {
		if (buyInfo != null) {
			CallbackListener listener = new CallbackListener();
			// The callback keeps this same listener so it can cancel the wait that showLoading
			// opens for it.
			listener.setErrorCallbackListener(new OrderPayViewPayOrderCallback(this, listener));

			DecimalFormat format = new DecimalFormat("0.00");
			showLoading(listener);

			new PayRequest().payOrder(buyInfo.getSerial(), buyInfo.getProductId(),
					buyInfo.getProductName(), format.format(buyInfo.getProductPrice()),
					format.format(buyInfo.getProductOrginalPrice()), buyInfo.getCount() + "",
					buyInfo.getDesription(), appContext, listener);

		}
	}

	/**
	 * Queries the balance, with OrderPayViewBalanceCallback handling the result.
	 */
	private void queryPayStatus() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new OrderPayViewBalanceCallback(this, listener));
		showLoading(listener);
		new BalanceSearchAct().queryBalance(appContext, listener);
	}

	private void onCreateHook() {

	}

	/**
	 * Refreshes the user info; OrderPayViewAvatarCallback sets the icon from the result.
	 */
	private void loadIcon() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new OrderPayViewAvatarCallback(this));
		// The flag is set before the refresh starts. No loading indicator is shown here, so the
		// avatar callback has none to cancel.
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(listener, appContext);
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
			// Row total is unit price times count, e.g. 2.5 × 3 gives "7.50".
			priceView.setText(new DecimalFormat("0.00").format(buyInfo.getProductPrice()
					* buyInfo.getCount()));

			// Rows are inflated with no parent, so layout params are supplied here.
			productContainer.addView(row, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	private void bindViews() {
		productContainer = (ViewGroup) findViewById(IdRes.PRODUCT_CONTAINER);
		headerText = (TextView) findViewById(IdRes.HEADER_TEXT);
		titleText = (TextView) findViewById(IdRes.BALANCE_TEXT);
		logoImage = (ImageView) findViewById(IdRes.ICON);
		iconView = logoImage;
		descText = (TextView) findViewById(IdRes.DESC_TEXT);
		optionsLayout = (LinearLayout) findViewById(IdRes.OPTIONS_LAYOUT);
		inputField = (EditText) findViewById(IdRes.INPUT_FIELD);
		confirmButton = (Button) findViewById(IdRes.CONFIRM_BUTTON);
		confirmButton.setOnClickListener(new OrderPayViewConfirmClickListener(this));
		cancelButton = (Button) findViewById(IdRes.CANCEL_BUTTON);
		cancelButton.setOnClickListener(new OrderPayViewCancelClickListener(this));
		closeImage = (ImageView) findViewById(IdRes.CLOSE_ICON);
		closeImage.setOnClickListener(new OrderPayViewCloseClickListener(this));
		errorBox = findViewById(IdRes.ERROR_BOX);
		errorText = (TextView) findViewById(IdRes.ERROR_TEXT);
        errorLayout = findViewById(IdRes.ERROR_LAYOUT);
	}

	@Override
	public void onPageShow(boolean add2Stack, int from) {
		// Cleared first so rows from earlier visits do not pile up, since addProductRow appends
		// one per show.
		productContainer.removeAllViews();
		headerText.setText(GlobalState.pendingText);
		titleText.setText(GlobalState.displayBalance);
		descText.setText(appContext.getString(StringRes.HEADER_FORMAT,
				GlobalState.appName));
		// Options are shown when the flag is null, blank or "1", and hidden for any other value.
		if (GlobalState.flagValue == null || GlobalState.flagValue.trim().equals("".trim()) || GlobalState.flagValue.equals("1")) {
			optionsLayout.setVisibility(View.VISIBLE);
		} else {
			optionsLayout.setVisibility(View.GONE);
		}
		try {
			Activity activity = ActivityNavigator.getCurrentActivity();
			// On any exception the stack trace is printed and buyInfo keeps its earlier value,
			// which may be null.
			buyInfo = (NdBuyInfo) activity.getIntent().getParcelableExtra("productInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		addProductRow();
		loadIcon();
	}
}
