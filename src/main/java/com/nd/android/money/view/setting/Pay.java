/*
 * Screen for buying the sync service. onCreate registers the app with the payment platform, wires
 * the buttons to listener classes and shows the stored purchase state. refreshMoney starts the
 * platform login, and payByMobilephone submits the order. The app's own login, started by
 * loginPay, comes back to onActivityResult, which uses the request code to either check status on
 * a PayStatusTask or claim sync times through startSync. loadBonus reads the remaining count and
 * end date off the UI thread and posts them back.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.entity.SyncInfo;
import com.nd.android.money.view.Login;
import com.nd.commplatform.NdAppInfo;
import com.nd.commplatform.NdBuyInfo;
import com.nd.commplatform.NdCommplatform;

/**
 * 购买同步服务：经支付平台登录、购买，购买成功后开启本用户的同步
 */
public class Pay extends Activity {

	/** 本应用在支付平台登记的编号与密钥 */
	static final int APP_ID = 100;
	static final String APP_KEY = "money-sync";
	/** 同步服务的商品编号与价格 */
	static final String PRODUCT_ID = "sync";
	static final float PRODUCT_PRICE = 10.0f;

	SharedPreferences prefs;
	private Button buyButton;
	private TextView stateText;
	private TextView remainText;
	private TextView endDateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		setContentView(R.layout.setting_pay);

		// The same preferences that refreshState reads, with a key built per user name.
		prefs = getSharedPreferences("NomeyrefsFile", 0);

		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(this);
		appInfo.appId = APP_ID;
		appInfo.appKey = APP_KEY;
		// Runs in onCreate, before any button can start a login or a purchase.
		NdCommplatform.getInstance().initial(appInfo);

		buyButton = (Button) findViewById(R.id.btnSynch);
		buyButton.setOnClickListener(new PayStartClickListener(this));
		findViewById(R.id.btnSync).setOnClickListener(new PayRefreshClickListener(this));
		findViewById(R.id.btnDonotSynch).setOnClickListener(new PayFinishClickListener(this));
		findViewById(R.id.layoutInvite).setOnClickListener(new PayInviteClickListener(this));
		stateText = (TextView) findViewById(R.id.tvSyncHint);
		remainText = (TextView) findViewById(R.id.tvSyncTimesRemain);
		endDateText = (TextView) findViewById(R.id.tvEndDate);

		refreshState();
	}

	/**
	 * 1035 登录后查询购买状态，1036 登录后领取
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed login does nothing for either request code.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1035) {
			new PayStatusTask(this, this).start();
		} else if (requestCode == 1036) {
			startSync();
		}
	}

	/** 先登录本应用，登录结果回到 onActivityResult 的 requestCode */
	void loginPay(int requestCode) {
		startActivityForResult(new Intent(this, Login.class), requestCode);
	}

	/** 尚未购买：登录支付平台，登录成功后由 LoginProcessListener 发起购买 */
	void refreshMoney() {
		NdCommplatform.getInstance().ndLogin(0, this, new LoginProcessListener(this));
	}

	/** 经支付平台购买同步服务，结果交给 PayProcessListener */
	void payByMobilephone(Pay pay) {
		NdBuyInfo buyInfo = new NdBuyInfo();
		// Joins the user id and the current milliseconds, for example user 42 gives "42-" followed
		// by the time. Two orders from one user differ unless they are placed in the same
		// millisecond.
		buyInfo.setSerial(AppGlobals.userInfo.USER_ID + "-" + System.currentTimeMillis());
		buyInfo.setProductId(PRODUCT_ID);
		buyInfo.setProductName(pay.getString(R.string.setting_pay_forever));
		buyInfo.setProductPrice(PRODUCT_PRICE);
		// The original price and the sale price are the same constant.
		buyInfo.setProductOrginalPrice(PRODUCT_PRICE);
		buyInfo.setCount(1);
		buyInfo.setDesription(pay.getString(R.string.setting_pay_note));
		NdCommplatform.getInstance().ndUniPay(buyInfo, pay, new PayProcessListener(pay));
	}

	/** 领取本月的同步次数 */
	void startSync() {
		new PayUploadTask(this, this).start();
	}

	/** 读出本用户的同步次数与到期日 */
	void loadBonus() {
		new Thread(new Runnable() {
			public void run() {
				final SyncInfo info = new SyncInfo();
				// Only a result of 0 updates the views; on any other code the texts keep their
				// previous values.
				if (SyncManager.loadSyncInfo(info) == 0) {
					// The TextViews are written only on the UI thread; the worker thread only
					// fills info.
					runOnUiThread(new Runnable() {
						public void run() {
							remainText.setText(String.valueOf(info.MONTH_LEAVE_SYNC));
							endDateText.setText(info.END_TIME);
						}
					});
				}
			}
		}).start();
	}

	/** 已购买：不能再买 */
	void disableSyncButton() {
		buyButton.setEnabled(false);
		stateText.setText(R.string.setting_pay_bought);
	}

	/** 按保存的同步状态显示：1 已购买，否则可购买 */
	void refreshState() {
		// The key is the prefix plus the user name, so each user keeps a separate state. A missing
		// key reads as 0, which means not bought.
		if (prefs.getInt("PREFS_SYN_STATE" + AppGlobals.userInfo.USER_NAME, 0) == 1) {
			disableSyncButton();
		} else {
			buyButton.setEnabled(true);
			stateText.setText(R.string.setting_pay_buy);
		}
	}
}
