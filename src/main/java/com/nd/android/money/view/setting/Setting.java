/*
 * Hosts the settings screen. onCreate binds rows to click listener objects, picks between a
 * tab-pager layout and a scroll layout from a saved preference, and shows the app version.
 * refreshUserInfo fills the user name and PIN label from AppGlobals; it runs on every onResume and
 * after onConfirm. onActivityResult dispatches on request codes: some refresh labels and some
 * chain into another screen. Code 1008 opens Welcome under 1007, codes 1010 and 1014 start charge
 * and score, and a non-OK result for 1007 ends the process. Charge and score open only when the
 * network is available.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.Welcome;
import com.nd.android.money.view.setting.pager.TabPagerView;

public class Setting extends BaseActivity {

	private Button pagerTabButton;
	private Button scrollTabButton;

	private LinearLayout pagerHost;

	/**
	 * Builds the pager inside pagerHost; viewPager below is the pager it hands back.
	 */
	TabPagerView tabManager;

	ViewPager viewPager;

	/**
	 * Opened in onCreate from a private preferences file and read for the "setting_default" flag.
	 */
	SharedPreferences preferences;

	private TextView userNameView;

	private RelativeLayout accountRow;

	private RelativeLayout scoreRow;

	private RelativeLayout labelRow;

	private RelativeLayout categoryRow;

	private RelativeLayout feedbackRow;

	private RelativeLayout aboutRow;

	private RelativeLayout pinRow;

	private RelativeLayout versionCheckRow;

	private FrameLayout syncHistoryFrame;

	private FrameLayout syncFrame;

	private RelativeLayout shareRow;

	private RelativeLayout payRow;

	private RelativeLayout switchAccountRow;

	private RelativeLayout loginRow;

	private TextView pinStateView;

	private TextView authTimeView;

	private LinearLayout pagerLayout;

	private ScrollView scrollView;

	private TextView versionView;

	/**
	 * Version name from SyncHelper, shown with a "V" prefix.
	 */
	String versionCode;
	private View.OnClickListener settingTabListener = new SettingTabClickListener(this);

	private View.OnClickListener defaultOffListener = new SettingDefaultOffListener(this);

	private View.OnClickListener defaultOnListener = new SettingDefaultOnListener(this);

	private View.OnClickListener chargeListener = new SettingChargeListener(this);

	private View.OnClickListener scoreListener = new SettingScoreListener(this);

	private View.OnClickListener payListener = new SettingPayListener(this);

	private View.OnClickListener versionCheckListener = new SettingVersionCheckListener(this);

	private View.OnClickListener accountManageListener = new SettingAccountManageListener(this);

	private View.OnClickListener shopManageListener = new SettingShopManageListener(this);

	private View.OnClickListener familyListener = new SettingFamilyClickListener(this);

	private View.OnClickListener localBackupListener = new SettingLocalBackupListener(this);

	private View.OnClickListener labelListener = new SettingLabelClickListener(this);

	private View.OnClickListener subjectListener = new SettingSubjectClickListener(this);
	private View.OnClickListener switchAccountListener = new SettingSwitchAccountListener(this);

	private View.OnClickListener feedbackListener = new SettingFeedbackListener(this);

	private View.OnClickListener aboutListener = new SettingAboutListener(this);

	private View.OnClickListener pinListener = new SettingPinListener(this);

	private View.OnClickListener syncListener = new SettingSyncListener(this);

	private View.OnClickListener aboutInviteListener = new SettingAboutInviteListener(this);

	private View.OnClickListener syncHistoryListener = new SettingSyncHistoryListener(this);

	private View.OnClickListener loginListener = new SettingLoginListener(this);

	/**
	 * Shows the pager and hides the scroll view, and swaps the two tab backgrounds so the pager
	 * tab looks selected; showScrollMode is its mirror image.
	 */
	final void showPagerMode() {

		this.scrollView.setVisibility(View.GONE);
		this.pagerLayout.setVisibility(View.VISIBLE);
		this.viewPager.setVisibility(View.VISIBLE);

		this.pagerTabButton.setBackgroundResource(R.drawable.tab_center_on);
		this.scrollTabButton.setBackgroundResource(R.drawable.tab_center_off);
	}

	final void showScrollMode() {

		this.scrollView.setVisibility(View.VISIBLE);
		this.pagerLayout.setVisibility(View.GONE);
		this.viewPager.setVisibility(View.GONE);

		this.scrollTabButton.setBackgroundResource(R.drawable.tab_center_on);
		this.pagerTabButton.setBackgroundResource(R.drawable.tab_center_off);
	}

	private void refreshUserInfo() {
		// An empty USER_NAME is shown as the offline label instead.
		if (!AppGlobals.userInfo.USER_NAME.equals("")) {
			this.userNameView.setText(AppGlobals.userInfo.USER_NAME);
		} else {
			this.userNameView.setText(R.string.common_offline);
		}

		// Called before PIN_STATE is read below, so the label is chosen from the freshly loaded
		// PIN.
		SyncManager.loadPin();

		// PIN_STATE equal to syncedFlag selects pin_touse, anything else pin_toclose; case 1025 in
		// onActivityResult repeats the same choice.
		if (AppGlobals.localPin.PIN_STATE.equals(CommonConstants.syncedFlag)) {

			this.pinStateView.setText(R.string.pin_touse);

		} else {
			this.pinStateView.setText(R.string.pin_toclose);
		}
	}

	final void startCharge() {
		// Without a network nothing opens and no message is shown here; 1012 is the request code
		// onActivityResult handles for the charge result.
		if (SyncHelper.isNetworkAvailable(this)) {
			Intent targetIntent = new Intent(this, Charge.class);
			this.startActivityForResult(targetIntent, 1012);

		}
	}

	final void startScore() {
		// Same network gate as startCharge, but Score is started without waiting for a result.
		if (SyncHelper.isNetworkAvailable(this)) {
			Intent targetIntent = new Intent(this, Score.class);
			this.startActivity(targetIntent);

		}
	}

	@Override
	public final void onConfirm() {
		super.onConfirm();

		// Labels are refreshed first, then the sync-history listener is run directly, passing null
		// as the clicked view.
		this.refreshUserInfo();

		this.syncHistoryListener.onClick(null);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every case below needs RESULT_OK; any other result is ignored except for request code
		// 1007.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1004:

				// Request 1004 only refreshes the user name label from AppGlobals.
				this.userNameView.setText(AppGlobals.userInfo.USER_NAME);

				break;
			case 1012:

				// The time label is only updated when a user id exists; a non-empty AUTH_TIME is
				// shown followed by the charge_to string, an empty one as the forever_auth string.
				if (SyncManager.hasUserId()) {

					if (!MoneyFormat.isEmpty(AppGlobals.userInfo.AUTH_TIME)) {
						this.authTimeView.setText(AppGlobals.userInfo.AUTH_TIME + this.getString(R.string.charge_to));
					} else {
						this.authTimeView.setText(R.string.forever_auth);
					}

				}

				break;
			case 1014:
				this.startScore();

				break;

			case 1010:

				this.startCharge();

				break;

			case 1008:

				// A RESULT_OK for 1008 chains straight into Welcome under code 1007, so Welcome's
				// outcome comes back through this same method.
				this.startActivityForResult(new Intent(this, Welcome.class), 1007);
				break;
			case 1007:

				// A fresh Message with what 259 is posted to the shared AppGlobals.uiHandler; what
				// it triggers is up to that handler.
				Message msg = new Message();
				msg.what = 259;
				AppGlobals.uiHandler.sendMessage(msg);

				break;

			case 1025:

				if (AppGlobals.localPin.PIN_STATE.equals(CommonConstants.syncedFlag)) {
					this.pinStateView.setText(R.string.pin_touse);

				} else {
					this.pinStateView.setText(R.string.pin_toclose);
				}

				break;
			case 1009:

				// Request 1009 runs an account sync through SyncHelper with this activity.
				SyncHelper.syncAccount(this);

				break;
			}
		} else {
			// Leaving Welcome without RESULT_OK terminates the whole process with System.exit.
			if (requestCode == 1007) {
				System.exit(0);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.setting);

		// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
		this.preferences = this.getSharedPreferences("NomeyrefsFile", 0);

		this.scrollTabButton = (Button) findViewById(R.id.scroll_tab);
		this.pagerTabButton = (Button) findViewById(R.id.pager_tab);

		// The scroll tab gets the default-off listener and the pager tab the default-on one,
		// matching the meaning of the "setting_default" flag read below.
		this.scrollTabButton.setOnClickListener(this.defaultOffListener);
		this.pagerTabButton.setOnClickListener(this.defaultOnListener);

		this.pagerHost = (LinearLayout) findViewById(R.id.tab_pagers);

		this.pagerLayout = (LinearLayout) findViewById(R.id.pager_layout);
		this.scrollView = (ScrollView) findViewById(R.id.scroll_layout);

		// Must be built before showPagerMode or showScrollMode runs below, since both toggle the
		// ViewPager taken from it.
		this.tabManager = new TabPagerView(this, this.pagerHost);
		this.viewPager = this.tabManager.getViewPager();

		// 添加页卡触发事件
		this.findViewById(R.id.setting_invite).setOnClickListener(this.settingTabListener);

		// The invite and user tabs share one settingTabListener, which receives this activity.
		this.findViewById(R.id.setting_user).setOnClickListener(this.settingTabListener);

		// The flag defaults to true, so the pager layout is shown until the preference is stored
		// as false.
		if (this.preferences.getBoolean("setting_default", true)) {

			this.showPagerMode();

		} else {

			this.showScrollMode();
		}

		this.authTimeView = (TextView) this.findViewById(R.id.auth_time);

		this.syncFrame = (FrameLayout) this.findViewById(R.id.btn_score);
		this.syncFrame.setOnClickListener(this.syncListener);

		this.syncHistoryFrame = (FrameLayout) this.findViewById(R.id.btn_sync_history);
		this.syncHistoryFrame.setOnClickListener(this.syncHistoryListener);

		this.accountRow = (RelativeLayout) this.findViewById(R.id.btn_account);
		this.accountRow.setOnClickListener(this.chargeListener);

		this.scoreRow = (RelativeLayout) this.findViewById(R.id.btn_pin);
		this.scoreRow.setOnClickListener(this.scoreListener);

		this.versionView = (TextView) this.findViewById(R.id.setting_user_version);

		this.versionCode = SyncHelper.getVersionName(this);

		this.versionView.setText("V" + versionCode);

		this.versionCheckRow = (RelativeLayout) this.findViewById(R.id.btn_charge);
		this.versionCheckRow.setOnClickListener(this.versionCheckListener);

		this.switchAccountRow = (RelativeLayout) this.findViewById(R.id.btn_feedback);
		this.switchAccountRow.setOnClickListener(this.switchAccountListener);

		this.payRow = (RelativeLayout) this.findViewById(R.id.btn_help);
		this.payRow.setOnClickListener(this.payListener);

		this.userNameView = (TextView) this.findViewById(R.id.setting_user_name_value);

		this.labelRow = (RelativeLayout) this.findViewById(R.id.btn_manage);
		this.labelRow.setOnClickListener(this.labelListener);

		this.categoryRow = (RelativeLayout) this.findViewById(R.id.btn_category);
		this.categoryRow.setOnClickListener(this.subjectListener);

		this.feedbackRow = (RelativeLayout) this.findViewById(R.id.btn_shop);
		this.feedbackRow.setOnClickListener(this.feedbackListener);

		this.aboutRow = (RelativeLayout) this.findViewById(R.id.btn_backup);
		this.aboutRow.setOnClickListener(this.aboutListener);

		this.pinRow = (RelativeLayout) this.findViewById(R.id.btn_restore);
		this.pinRow.setOnClickListener(this.pinListener);

		this.pinStateView = (TextView) this.findViewById(R.id.btn_pin_state);

		this.shareRow = (RelativeLayout) this.findViewById(R.id.btn_share);
		this.shareRow.setOnClickListener(this.aboutInviteListener);

		this.loginRow = (RelativeLayout) this.findViewById(R.id.btn_about);
		this.loginRow.setOnClickListener(this.loginListener);

		this.findViewById(R.id.btn_account_manage).setOnClickListener(this.accountManageListener);
		this.findViewById(R.id.btn_shop_manage).setOnClickListener(this.shopManageListener);
		this.findViewById(R.id.btn_switch_account).setOnClickListener(this.familyListener);
		this.findViewById(R.id.btn_subject).setOnClickListener(this.localBackupListener);
		this.setExitEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every return to this screen, so the name and PIN labels pick up changes made
		// while another screen was in front.
		this.refreshUserInfo();

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Logs an analytics event through the Flurry agent each time the screen starts.
		com.flurry.android.FlurryAgent.onEvent("\u66f4\u591a");

	}
}
