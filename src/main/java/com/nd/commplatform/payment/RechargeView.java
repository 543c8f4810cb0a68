/*
 * Shows a recharge prompt for a purchase, listing the product, its total price and the current
 * balance, with buttons to recharge, cancel or close. The constructor inflates the layout and
 * binds the buttons, reading a flag from the current activity's intent to choose the title and
 * hint. Each time the page is shown, onPageShow refreshes the text from GlobalState and rebuilds
 * the single product row from the intent's "productInfo" extra. It then starts a user-info refresh
 * whose callback sets the icon image.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdBuyInfo;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

import java.text.DecimalFormat;

public class RechargeView extends BasePageView {
    ImageView iconImage;
    Context context;
    private LayoutInflater inflater;
    private ViewGroup productContainer;
    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;
    private TextView balanceText;
    private TextView rechargeHint;
    private Button rechargeButton;
    private Button cancelButton;
    private NdBuyInfo buyInfo;
    private ImageView closeIcon;
    /**
     * bindViews overwrites this with the intent extra, which defaults to false when absent, so
     * this initial value never reaches the screen.
     */
    private boolean payAfterRecharge = true;

    public RechargeView(Context context) {
        super(context);
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout ll = (LinearLayout) inflater
                .inflate(LayoutRes.RECHARGE_VIEW, null);

        // The inflated layout fills this view in both directions.
        this.addView(ll, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        bindViews();
    }

    /**
     * Builds a listener whose error callback receives a result code and an NdIcon. Only code 0
     * with a non-null image updates iconImage; any other code leaves the current image. The login
     * manager flag is set to true before the refresh is requested.
     */
    private void requestIcon() {
        CallbackListener listener = new CallbackListener();
        listener.setErrorCallbackListener(
                new CallbackListener.ErrorCallbackListener() {
                    @Override
                    public void callback(int code, Object obj) {
                        onIconLoaded(code, (NdIcon) obj);
                    }

                    public void onIconLoaded(int errCode, NdIcon ndIcon) {
                        switch (errCode) {
                            // Case 0 falls through into default, which only breaks, so nothing
                            // else runs after the image is set.
                            case 0:
                                if (ndIcon != null && ndIcon.getImg() != null) {
                                    iconImage.setImageBitmap(ndIcon.getImg());

                                }
                                     default:
                                break;
                        }
                    }
                });

        LoginManager loginManager = LoginManager.getInstance();
        loginManager.setFlag(true);
        AccountState.getInstance().refreshUserInfo(listener, context);

    }

    /**
     * Does nothing when no product info was found; otherwise inflates one row that shows
     * GlobalState.deviceId as the account.
     */
    private void addProductRow() {
        if (buyInfo == null)
            return;
        View row = inflater.inflate(LayoutRes.PRODUCT_ROW, null);

        TextView account = (TextView) row.findViewById(IdRes.ACCOUNT_TEXT);
        TextView name = (TextView) row.findViewById(IdRes.PRODUCT_NAME);
        TextView count = (TextView) row.findViewById(IdRes.PRODUCT_COUNT);
        TextView price = (TextView) row.findViewById(IdRes.PRODUCT_PRICE);

        account.setText(GlobalState.deviceId);
        name.setText(buyInfo.getProductName());
        count.setText(buyInfo.getCount() + "");
        // The total is unit price times count with two decimals, so a price of 2 and a count of 3
        // shows "6.00".
        DecimalFormat df = new DecimalFormat("0.00");
        String priceText = df.format(buyInfo.getProductPrice() * buyInfo.getCount());

        price.setText(priceText);

        productContainer.addView(row, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private void bindViews() {
        titleView = (TextView) findViewById(IdRes.TITLE);
        productContainer = (ViewGroup) findViewById(IdRes.PRODUCT_CONTAINER);
        // Clears any rows already in the layout, so only rows added by addProductRow appear.
        productContainer.removeAllViews();
        messageView = (TextView) findViewById(IdRes.MESSAGE);
        balanceText = (TextView) findViewById(IdRes.BALANCE);
        iconView = (ImageView) findViewById(IdRes.ICON);
        iconImage = iconView;


        rechargeButton = (Button) findViewById(IdRes.RECHARGE_BUTTON);
        rechargeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNavigator.showView(8, 44, context);
                    }
                });

        cancelButton = (Button) findViewById(IdRes.CANCEL_BUTTON);
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling first navigates back through showPreview, then reports -18003
                        // to finishPayProcess.
                        ActivityNavigator.showPreview(context);
                        NdMiscCallbackListener.finishPayProcess(-18003);

                    }
                });

        closeIcon = (ImageView) findViewById(IdRes.CLOSE_ICON);
        closeIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNavigator.exitActivity();
                    }
                }
        );

        // Requires a current activity. Its intent supplies the flag that decides both the hint's
        // visibility and which title string is shown.
        Intent extra = ActivityNavigator.getCurrentActivity().getIntent();
        boolean value = extra.getBooleanExtra(
                "SNSBalanceNoEnoughView_payAfterRecharge", false);
        payAfterRecharge = value;

        rechargeHint = (TextView) findViewById(IdRes.RECHARGE_HINT);
        rechargeHint.setVisibility(payAfterRecharge ? View.VISIBLE : View.GONE);

        titleView.setText(payAfterRecharge ?
                StringRes.PAY_AFTER_RECHARGE_TITLE : StringRes.RECHARGE_TITLE);

    }

    @Override
    public void onPageShow(boolean isNextComing, int transitionFlags) {
        messageView.setText(GlobalState.pendingText);
        balanceText.setText(GlobalState.displayBalance);

        // Rows are cleared before adding, so showing the page again replaces the product row
        // instead of stacking a second one.
        productContainer.removeAllViews();
        try {
            // If reading the extra throws, the error is printed and buyInfo keeps its previous
            // value. A missing extra sets buyInfo to null, and then no row is added.
            Intent extra = ActivityNavigator.getCurrentActivity().getIntent();
            NdBuyInfo info = (NdBuyInfo) extra.getParcelableExtra("productInfo");
            buyInfo = info;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        addProductRow();
        // The icon request is made again on every show.
        requestIcon();
    }
}
