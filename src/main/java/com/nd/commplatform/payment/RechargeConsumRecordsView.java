/*
 * Shows a records page with a title, a balance subtitle, an avatar and a container that holds one
 * of two record lists. Each show refreshes user info for the avatar and reads two intent extras,
 * written by the menu entries, that pick the hint text, the visible controls and which list to
 * build. RechargeConsumRecordsViewModeChangeListener later swaps lists and shares checkedId,
 * contentContainer and both list fields with this class. The filter button opens a month picker
 * that acts on consumeView.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.record.PayRecordView;
import com.nd.commplatform.record.RechargeRecordView;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class RechargeConsumRecordsView extends BasePageView {
    private RadioGroup modeGroup;
    private Button filterButton;
    Context context10;

    /**
     * Built by onPageShow when check_id is not 0, or on demand by the mode listener. The month
     * picker reads and filters this view, and the preview button sets it back to null.
     */
    RechargeRecordView consumeView;
    /**
     * Built by onPageShow when check_id is 0, or on demand by the mode listener; the preview
     * button also resets it to null.
     */
    PayRecordView rechargeView;

    ViewGroup contentContainer;
    private LayoutInflater inflater;
    ImageView iconImage;
    private TextView titleText;
    private TextView subtitleText;
    private Button closeButton;
    private ImageView helpIcon;
    private RadioButton rechargeRadio;
    private RadioButton consumeRadio;
    /**
     * Radio id from the last onCheckedChanged call, or 0 before the first one; the mode listener
     * compares new ids with it.
     */
    int checkedId;

    public RechargeConsumRecordsView(Context context) {
        super(context);
        this.context10 = context;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        LinearLayout contentView = (LinearLayout) this.inflater.inflate(LayoutRes.RECHARGE_CONSUM_RECORDS, null);
        addView(contentView, new LinearLayout.LayoutParams(-1, -1));
        bindViews();
    }

    private void bindViews() {
        this.titleText = (TextView) findViewById(IdRes.TITLE_TEXT);
        this.subtitleText = (TextView) findViewById(IdRes.SUBTITLE_TEXT);
        this.closeButton = (Button) findViewById(IdRes.CLOSE_BUTTON);
        // The close button opens the preview page. The image bound below from CLOSE_ICON is the
        // control that exits the activity.
        this.closeButton.setOnClickListener(new RechargeConsumRecordsViewPreviewClickListener(this));
        this.filterButton = (Button) findViewById(IdRes.FILTER_BUTTON);
        this.filterButton.setOnClickListener(new ShowMonthPickerListener(this));
        this.modeGroup = (RadioGroup) findViewById(IdRes.MODE_GROUP);
        this.modeGroup.setOnCheckedChangeListener(new RechargeConsumRecordsViewModeChangeListener(this));
        this.helpIcon = ((ImageView) findViewById(IdRes.CLOSE_ICON));
        this.helpIcon.setOnClickListener(new RechargeConsumRecordsViewCloseClickListener(this));
        this.rechargeRadio = ((RadioButton) findViewById(IdRes.RECHARGE_RADIO));
        this.consumeRadio = ((RadioButton) findViewById(IdRes.CONSUME_RADIO));
        this.contentContainer = ((ViewGroup) findViewById(IdRes.CONTENT_CONTAINER));
        this.iconImage = ((ImageView) findViewById(IdRes.ICON_IMAGE));
    }

    final void showConsumeView() {
        // Clearing first leaves exactly one list in the container and detaches this view if it was
        // already here, because addView rejects a child that still has a parent.
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(this.consumeView, new ViewGroup.LayoutParams(-1, -1));
    }

    final void showRechargeView() {
        // Same replacement as showConsumeView, for the other list.
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(this.rechargeView, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void onPageShow(boolean visibility, int extra) {
        // The title and subtitle are read from GlobalState on every show, so they pick up values
        // set elsewhere since the last show.
        this.titleText.setText(GlobalState.pendingText);
        applySubtitle();
        // The avatar is set by the refresh callback, not here.
        requestData();
        int flag = ActivityNavigator.getCurrentActivity().getIntent().getIntExtra("SNSRechargeConsumRecordsView_flag", -1);

        //so that next time the activity is shown, this won't get processed
        if (-1 != flag) {
            ActivityNavigator.getCurrentActivity().getIntent().removeExtra("SNSRechargeConsumRecordsView_flag");
            TextView modeHintText = (TextView) findViewById(IdRes.MODE_HINT_TEXT);
            // Bit 1 selects the recharge title and bit 2 the consume title. Example: flag 3 sets
            // both and shows the combined hint with the radio group; flag 1 hides the group and
            // shows the filter button; flag 2 hides the group and makes the filter button
            // invisible.
            boolean hasRecharge = ((flag & 0x01) == 1);
            boolean hasConsume = ((flag & 0x02) == 2);

            // When neither bit is set, for example flag 0, no branch runs and the hint and
            // controls keep their current state.
            if ((hasRecharge) && (hasConsume)) {
                modeHintText.setText(StringRes.RECHARGE_AND_CONSUME_TITLE);
                this.modeGroup.setVisibility(View.VISIBLE);
            } else if (hasRecharge) {
                modeHintText.setText(StringRes.RECHARGE_TITLE);
                this.modeGroup.setVisibility(View.GONE);
                this.filterButton.setVisibility(View.VISIBLE);
            } else if (hasConsume) {
                modeHintText.setText(StringRes.CONSUME_TITLE);
                this.modeGroup.setVisibility(View.GONE);
                this.filterButton.setVisibility(View.INVISIBLE);
            }
        }

        int check_id = ActivityNavigator.getCurrentActivity().getIntent().getIntExtra("SNSRechargeConsumRecordsView_check_id", -1);

        //so that next time the activity is shown, this won't get processed
        if (-1 != check_id) {
            ActivityNavigator.getCurrentActivity().getIntent().removeExtra("SNSRechargeConsumRecordsView_check_id");
            // Like the flag, this extra is removed once used. 0 checks the recharge radio and
            // builds a new PayRecordView; any other value checks the consume radio and builds a
            // new RechargeRecordView. Either way the newly built list replaces the one held
            // before.
            if (check_id == 0) {
                rechargeRadio.setChecked(true);
                consumeRadio.setChecked(false);
                rechargeView = new PayRecordView(context10, RechargeConsumRecordsView.this);
                showRechargeView();
            } else {
                rechargeRadio.setChecked(false);
                consumeRadio.setChecked(true);
                consumeView = new RechargeRecordView(context10, RechargeConsumRecordsView.this);
                showConsumeView();
            }
        }
    }

    private void applySubtitle() {
        this.subtitleText.setText(GlobalState.displayBalance);
    }

    private void requestData() {
        // The refreshed icon reaches iconImage through RechargeConsumRecordsViewAvatarCallback; a
        // failed refresh leaves the image unchanged.
        CallbackListener refreshCallback = new CallbackListener();
        refreshCallback.setErrorCallbackListener(new RechargeConsumRecordsViewAvatarCallback(this));
        LoginManager.getInstance().setFlag(true);
        AccountState.getInstance().refreshUserInfo(refreshCallback, context10);
    }
}
