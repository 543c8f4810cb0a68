/*
 * Shows the recharge menu page with a close icon, a preview button and two entries that open the
 * records page. Each entry writes intent extras that RechargeConsumRecordsView.onPageShow reads to
 * pick its hint, controls and starting list. Showing the menu again refreshes nothing.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;

public class RechargeMenuView extends BasePageView {

    private View rechargeEntry;
    private View consumeEntry;
    private LayoutInflater inflater;
    Context context11;

    public RechargeMenuView(Context context) {
        super(context);
        setState(2);
        this.context11 = context;

        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        LinearLayout view = (LinearLayout) inflater.inflate(LayoutRes.RECHARGE_MENU_VIEW, null);
        addView(view, new LinearLayout.LayoutParams(-1, -1));
        bindViews();
    }

    private void bindViews() {
        findViewById(IdRes.CLOSE_ICON).setOnClickListener(new RechargeMenuViewCloseClickListener(this));
        findViewById(IdRes.PREVIEW_BUTTON).setOnClickListener(new RechargeMenuViewPreviewClickListener(this));
        this.rechargeEntry = findViewById(IdRes.RECHARGE_ENTRY);
        // Both entries are made non-focusable, so they cannot take key focus; taps still reach
        // their click listeners.
        this.rechargeEntry.setFocusable(false);
        this.rechargeEntry.setOnClickListener(new RechargeMenuViewRechargeEntryClickListener(this));
        this.consumeEntry = findViewById(IdRes.CONSUME_ENTRY);
        this.consumeEntry.setFocusable(false);
        this.consumeEntry.setOnClickListener(new RechargeMenuViewConsumeEntryClickListener(this));
    }

    @Override
    public void onPageShow(boolean visible, int arg1) {
    }
}
