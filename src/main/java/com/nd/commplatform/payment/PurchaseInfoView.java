/*
 * Shows a purchase-confirmation page for one product. The constructor inflates the page layout and
 * then wires its views and button listeners. Each time the page is shown, onPageShow does four
 * things in order. It clears the product list, fills the title and balance from GlobalState, and
 * reads an NdBuyInfo parcelable named "productInfo" from the current activity's intent. It then
 * adds one row for that product and asks AccountState to refresh the user info.
 * PurchaseInfoViewAvatarCallback receives that refresh and writes the returned icon into
 * iconImage.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdBuyInfo;

import java.text.DecimalFormat;

public class PurchaseInfoView extends BasePageView {
    
    private LayoutInflater inflater;
    private Button backButton;
    private Button closeButton;
    private ImageView helpButton;
    private ViewGroup productList;
    private TextView balanceText;
    private ImageView iconView;
    private TextView titleText;
    private NdBuyInfo buyInfo;
    /**
     * Package-visible alias of iconView, set in bindViews, so the avatar callback can put the
     * loaded bitmap on it.
     */
    ImageView iconImage;
    /**
     * Context handed to the constructor, kept for the user-info refresh and for the record
     * listener's showView call.
     */
    Context viewContext;
    
    /**
     * The listener goes in the error-callback slot, so PurchaseInfoViewAvatarCallback gets the
     * refresh outcome. LoginManager's flag is set to true before the request is made.
     */
    private void loadIcon() 
    {
        CallbackListener listener = new CallbackListener();
        listener.setErrorCallbackListener(new PurchaseInfoViewAvatarCallback(this));
        LoginManager.getInstance().setFlag(true);
        AccountState.getInstance().refreshUserInfo(listener, viewContext);
    }
    
    @SuppressWarnings("deprecation")
    private void fillProductInfo() 
    {
        // Without product info no row is added, so the list stays empty after onPageShow's
        // removeAllViews.
        if (buyInfo == null) 
            return;
        // A fresh row is inflated on each call; the null parent is why layout params are passed to
        // addView below.
        View view = inflater.inflate(LayoutRes.productItem, null);
        TextView uin = (TextView) view.findViewById(IdRes.deviceId);
        TextView name = (TextView) view.findViewById(IdRes.productName);
        TextView cou = (TextView) view.findViewById(IdRes.count);
        TextView pri = (TextView) view.findViewById(IdRes.price);
        
        uin.setText(GlobalState.deviceId);
        name.setText(buyInfo.getProductName());
        // The count is turned into a String first, because TextView.setText(int) would treat the
        // number as a resource id.
        cou.setText(buyInfo.getCount() + "");
        // The shown price is unit price times count at two decimals; a price of 1.5 with count 3
        // gives 4.50.
        DecimalFormat df = new DecimalFormat("0.00");
        pri.setText(df.format(buyInfo.getProductPrice() * buyInfo.getCount()));
        
        productList.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    
    private void bindViews() 
    {
        productList = (ViewGroup) findViewById(IdRes.productList);
        titleText = (TextView) findViewById(IdRes.titleText);
        balanceText = (TextView) findViewById(IdRes.balanceText);
        iconView = (ImageView) findViewById(IdRes.iconView);
        iconImage = iconView;
        
        recordButton = (Button) findViewById(IdRes.recordButton);
        recordButton.setOnClickListener(new PurchaseInfoViewRecordClickListener(this));
        
        backButton = (Button) findViewById(IdRes.backButton);
        backButton.setOnClickListener(new PurchaseInfoViewBackClickListener(this));
        
        closeButton = (Button) findViewById(IdRes.closeButton);
        closeButton.setOnClickListener(new PurchaseInfoViewCloseClickListener(this));
        
        helpButton = (ImageView) findViewById(IdRes.helpButton);
        helpButton.setOnClickListener(new PurchaseInfoViewHelpClickListener(this));
    }
    
    private Button recordButton;
    
    public PurchaseInfoView(Context context) 
    {
        super(context);
        viewContext = context;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The layout is added before bindViews runs, since every findViewById there searches these
        // inflated children.
        LinearLayout root = (LinearLayout) inflater.inflate(
                LayoutRes.purchaseInfoView, null);
        addView(root, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, 
                ViewGroup.LayoutParams.FILL_PARENT));
        bindViews();
    }

    @Override
    public void onPageShow(boolean bln, int relay) 
    {
        // Clearing first keeps rows from piling up when the page is shown more than once.
        productList.removeAllViews();
        titleText.setText(GlobalState.pendingText);
        balanceText.setText(GlobalState.displayBalance);
        // A failure here is printed and ignored, leaving buyInfo at its previous value. A missing
        // extra gives null, and fillProductInfo then adds nothing.
        try {
            buyInfo = ActivityNavigator.getCurrentActivity().getIntent().getParcelableExtra("productInfo");
        } catch (Exception e) {
            e.printStackTrace();
        } 
        fillProductInfo();
        // The icon refresh is requested on every show, after the product row is in place.
        loadIcon();
    }
}
