/*
 * Serves as the entry point through which an app initializes the platform, logs in and out, opens
 * control-center pages and starts payments. Its methods read and write static GlobalState and
 * UserPrefs fields rather than instance fields. getInstance matters mainly for the one-time
 * debug-URL load. Login and payment each show a LoadingDialog held in the static sProgressDialog
 * and start a request with a CallbackListener. That listener's callback dismisses and clears the
 * dialog before acting on the mapped result code. initial stores the app id and key, which
 * getAppId and the GlobalState fields then expose.
 */
package com.nd.commplatform;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.nd.stat.RequestManager;
import com.nd.stat.ResultCallback;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.account2.AccountListRequest;
import com.nd.commplatform.account2.BalanceSearchAct;
import com.nd.commplatform.account2.LogoutAct;
import com.nd.commplatform.account2.LoginRequest;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.GuidManager;
import com.nd.commplatform.core.ParcelableLists;
import com.nd.commplatform.core.UserPrefs;
import com.nd.commplatform.core.platform.PlatformConfig;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.dialog2.LoadingDialog;
import com.nd.commplatform.resource.ResourceIds;
import com.nd.commplatform.resource.StringRes;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NdCommplatform {

	/**
	 * 商品数量的最大值，大于此值将导致购买失败
	 * */
	public static final int MAX_COUNT = 10000;
	/**
	 * 商品总价格最大值，大于此值将导致购买失败
	 * */
	public static final int MAX_PRICE = 1000000;

	/**
	 * Created lazily by getInstance; the methods keep their data in static fields instead.
	 */
	private static NdCommplatform commplatform = null;

	/**
	 * Shared by the login and payment flows: each flow replaces it before starting its request,
	 * and that flow's callback dismisses it and sets it to null, so only the most recent dialog is
	 * reachable here.
	 */
	static LoadingDialog sProgressDialog = null;

	/**
	 * Builds the instance and runs initialize on the first call only, so debugUrl.xml is read once
	 * per process; later calls return the same object.
	 */
	public static NdCommplatform getInstance() {
		if (commplatform == null) {
			commplatform = new NdCommplatform();
			commplatform.initialize();
		}
		return commplatform;
	}

	private static DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Performs the same two steps as ndLogout with ndFlag 1: turn off auto-login, then restore the
	 * stored session.
	 */
	private void cancelAutoLogin(Context context) {
		UserPrefs.setAutoLogin(context, false);
		UserPrefs.restoreSession(context);
	}

	/**
	 * Returns 0 only for a synchronous call when GlobalState.settingsMap maps type to a string
	 * that trims to "0". An async call, a missing map, a missing key or any other value gives -1;
	 * for example " 0 " gives 0 and "1" gives -1.
	 */
	private int getUniPayResult(String type, boolean async) {
		if (async || GlobalState.settingsMap == null) {
			return -1;
		}
		String property = (String) GlobalState.settingsMap.get(type);

		int res = -1;

		if (property != null && property.trim().equalsIgnoreCase("0")) {
			res = 0;
		} else {
			res = -1;
		}

		return res;

	}

	private short getVerson() {
		return 1;
	}

	/**
	 * 从外部存储的debugUrl.xml读取调试用的地址
	 * */
	private void initialize() {
		// Reads overrides only when external storage reports "mounted" and the file exists;
		// otherwise the AppConstants URLs stay unchanged.
		if (Environment.getExternalStorageState().equals("mounted")) {
			File file = new File(Environment.getExternalStorageDirectory(), "debugUrl.xml");
			if (file.exists()) {
				try {
					DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
					// 不解析外部实体
					builder.setEntityResolver(new EntityResolver() {
						@Override
						public InputSource resolveEntity(String publicId, String systemId) {
							return new InputSource(new StringReader(""));
						}
					});
					// Checks only the root's direct child elements. Each element's first child
					// supplies the value, and the name is matched ignoring case, so
					// <ActPayUrl>x</ActPayUrl> sets AppConstants.PAY_URL to x.
					NodeList childNodes = builder.parse(file).getDocumentElement().getChildNodes();
					int length = childNodes.getLength();
					for (int i = 0; i < length; i++) {
						Node node = childNodes.item(i);
						if (node.getNodeType() == Node.ELEMENT_NODE) {
							Element element = (Element) node;
							String nodeName = element.getNodeName();
							String nodeValue = element.getFirstChild().getNodeValue();
							if (nodeName.equalsIgnoreCase("ActUserCenterUrl")) {
								AppConstants.UP_URL = nodeValue;
							} else if (nodeName.equalsIgnoreCase("ActPayUrl")) {
								AppConstants.PAY_URL = nodeValue;
							} else if (nodeName.equalsIgnoreCase("ActRechargeUrl")) {
								AppConstants.CREDIT_URL = nodeValue;
							} else if (!nodeName.equalsIgnoreCase("ActFPUrl")
									&& !nodeName.equalsIgnoreCase("ActMessageUrl")) {
								if (nodeName.equalsIgnoreCase("ActWebRechargeUrl")) {
									AppConstants.RECHARGE_INTRO_URL = nodeValue;
								} else {
									nodeName.equalsIgnoreCase("ActAppCenterUrl");
								}
							}
						}
					}
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private int ndPay(final NdBuyInfo buyInfo, final Context context,
			final NdMiscCallbackListener.OnPayProcessListener lis, final boolean async) {

		// Returns -5 for a null buyInfo, and below for any out-of-range value, before any dialog
		// or request starts.
		if (null == buyInfo) {
			return -5;
		}
		String orderSerial = buyInfo.getSerial();
		String productID = buyInfo.getProductId();
		String productName = buyInfo.getProductName();
		float productPrice = buyInfo.getProductPrice();
		float productOrginalPrice = buyInfo.getProductOrginalPrice();
		int count = buyInfo.getCount();
		String productDesc = buyInfo.getDesription();

		// Rejects a price or original price under 0.01, a count outside 1..MAX_COUNT, or a total
		// price*count above MAX_PRICE. Example: price 200 with count 5001 totals 1,000,200 >
		// 1,000,000, so -5; price 0.5 with count 3 passes.
		if (productPrice < 0.01f || productOrginalPrice < 0.01f || count <= 0
				|| count > MAX_COUNT || productPrice * count > MAX_PRICE) {
			return -5;
		}

		// 先查询余额，再根据余额进入相应页面
		CallbackListener errorListener = new CallbackListener();
		errorListener
				.setErrorCallbackListener(new CallbackListener.ErrorCallbackListener<Float>() {

					@Override
					public void callback(int error, Float money) {
						if (NdCommplatform.sProgressDialog != null) {
							NdCommplatform.sProgressDialog.dismiss();
							NdCommplatform.sProgressDialog = null;
						}

						if (error == 0) {
							NdMiscCallbackListener.setOnPayProcessListener(lis);

							// 保存购买信息
							List<NdBuyInfo> buyInfos = new ArrayList<NdBuyInfo>();
							buyInfos.add(buyInfo);
							ParcelableLists pl = new ParcelableLists();
							pl.setExtraItems(buyInfos);
							Intent intent = new Intent(context
									.getApplicationContext(),
									SNSControlCenterActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("productInfo", buyInfo);
							intent.putExtra("nd_cooOrderSerial", buyInfo.getSerial());
							LoginManager.getInstance().removeCacheEntry(buyInfo.getSerial());
							// Compares the displayed balance with price*count. A balance of
							// "10.00" against 3.5*3 = 10.5 opens page 8 (balance too low); an
							// equal or larger balance, or a null balance, opens page 1.
							if (GlobalState.displayBalance != null
									&& buyInfo != null
									&& Double
											.parseDouble(GlobalState.displayBalance) < (buyInfo
											.getProductPrice() * buyInfo
											.getCount())) {
								// Only the asynchronous path asks to pay automatically after
								// recharging; the synchronous path removes that extra.
								if (async) {
									intent
											.putExtra(
													"SNSBalanceNoEnoughView_payAfterRecharge",
													true);
								} else {
									intent
											.removeExtra("SNSBalanceNoEnoughView_payAfterRecharge");
								}
								ActivityNavigator.openControlCenter(
										8,
										context, intent);
								GlobalState.isOnline = true;
								GlobalState.serverPort = -4002;
							} else {
								intent
										.removeExtra("SNSBalanceNoEnoughView_payAfterRecharge");
								ActivityNavigator
										.openControlCenter(
												1,
												context, intent);
								GlobalState.isOnline = true;
								GlobalState.serverPort = -12;
							}
						} else {
							ToastHelper.showErrorCode(context, error);
						}

					}

				});

		// Stores the dialog before queryBalance starts, so the callback that closes it finds it
		// set.
		sProgressDialog = new LoadingDialog(errorListener);
		sProgressDialog.show(context, context
				.getString(StringRes.PAY_PROGRESS_MESSAGE), true);

		BalanceSearchAct balanceact = new BalanceSearchAct();
		balanceact.queryBalance(context, errorListener);

		// 0 only means the balance query was started; the purchase outcome arrives later through
		// the listener, not through this return value.
		return 0;
	}

	private void pay(final NdBuyInfo buyInfo, final Context context,
			final NdMiscCallbackListener.OnPayProcessListener lis) {
		ndUniPay(buyInfo, context, lis);
	}

	private void setChannelId(Context context, int appId) {
		// Ignores the channel-id result, so initial neither waits for it nor reports it.
		ResultCallback callback = new ResultCallback() {
			@Override
			public void callback(int result) {
				// 结果无需处理
			}
		};
		new RequestManager().requestChannelId(appId, context, callback);
	}

	public int getAppId() {
		// Reads back the value setAppId stores in GlobalState.retryCount.
		return GlobalState.retryCount;
	}

	public String getAppName() {
		return GlobalState.deviceId;
	}

	public String getLoginNickName() {
		return GlobalState.pendingText;
	}

	public String getLoginUin() {
		return GlobalState.userName;
	}

	public String getSessionId() {
		return GlobalState.token;
	}

	/**
	 * 初始化应用信息及平台资源
	 * */
	public int initial(NdAppInfo appInfo) {

		// Loads resource ids whenever a context is given, even if the id or key check below then
		// returns -1.
		if (appInfo != null && appInfo.ctx != null) {
			ResourceIds.loadResourceIds(appInfo.ctx);
		}
		if (appInfo == null || appInfo.ctx == null) {
			return -1;
		}
		// Rejects an app id of 0 or a null key with -1 before anything is stored.
		if (appInfo.appId == 0 || appInfo.appKey == null) {
			return -1;
		}
		GuidManager.initGuid(appInfo.ctx);

		setChannelId(appInfo.ctx, appInfo.getAppId());
		setAppId(appInfo.appId);
		setAppKey(appInfo.appKey);
		// Clears UserPrefs.sessionData last, and only after the id and key were accepted.
		UserPrefs.sessionData = null;
		return 0;
	}

	public boolean isAutoLogin(Context context) {
		return UserPrefs.isAutoLogin(context);
	}

	public boolean isLogined() {
		return GlobalState.loggedIn;
	}

	/**
	 * 支付检查回调 接口
	 * 
	 * @param: 1.orderSerial
	 *             订单号
	 * @param: 2.context
	 * */
	public void ndCheckPaySuccess(String orderSerial, final Context context,
			final CallbackListener listener) {
		CallbackListener error_listener = new CallbackListener();
		error_listener
				.setErrorCallbackListener(new CallbackListener.ErrorCallbackListener<Integer>() {

					@Override
					public void callback(int error, Integer result) {
						if (error == 0) {

							// A status of 11, 21 or 3 reports true; any other status, or a
							// non-zero error, reports false. The outer listener passes the code
							// through ResultCodeMapper again in its own callback.
							switch (result) {
							case 11:
							case 21:
							case 3:
								listener.callback(0, error, true);
								break;
							default:
								listener.callback(0, error, false);
							}
						} else {
							listener.callback(0, error, false);
						}
					}

				});
		LoginManager.getInstance().requestByKey(orderSerial, context,
				error_listener);
	}

	/**
	 * 进入ControlCenter 入口
	 * 
	 * @return 0
	 * @param mainActivity
	 *            上下文
	 * */
	public int ndEnterPlatform(Context mainActivity) {
		// Opens the platform on first page 3 with no platform list.
		return ndEnterPlatform(mainActivity,
				3, null);
	}

	/**
	 * 进入ControlCenter 入口
	 * 
	 * @return 0
	 * @param mainActivity
	 *            上下文
	 * @ page 第一次进入界面
	 * */
	public int ndEnterPlatform(Context mainActivity, int page, List platform) {
		// Copies the caller's list into a new Vector, so later changes to that list don't reach
		// GlobalState.platformList; a null list clears the field.
		GlobalState.pageIndex = page;
		if (platform == null) {
			GlobalState.platformList = null;
		} else {
			GlobalState.platformList = new Vector<Object>(platform);
		}
		ActivityNavigator.openControlCenter(32,
				mainActivity, null);
		GlobalState.isOnline = false;

		return 0;
	}

	/**
	 * 充值入口
	 * 
	 * @param mainActivity
	 * @param type
	 * @param serial
	 * @return -11 未登录, 0 成功
	 */
	public int ndEnterRecharge(Context mainActivity, int type, String serial) {
		// Returns -11, the same value as ErrorCode.ERROR_CODE_D, when no user is logged in;
		// otherwise opens control-center page 44.
		if (!isLogined()) {
			return -11;
		}
		ActivityNavigator.openControlCenter(
				44, mainActivity, null);
		return 0;
	}

	/**
	 * 登录 接口
	 * 
	 * @param: mainActivity当前的action
	 */
	public int ndLogin(int orientation, Context mainActivity,
			NdMiscCallbackListener.OnLoginProcessListener lis) {

		// Marks the user as logged out before the request starts; the outcome reaches the login
		// listener through NdMiscCallbackListener.finishLoginProcess with the mapped code.
		GlobalState.loggedIn = false;

		// A null lis leaves the previously registered login listener in place.
		if (lis != null) {
			NdMiscCallbackListener.setOnLoginProcessListener(lis);
		}
		CallbackListener errorListener = new CallbackListener();
		errorListener.setErrorCallbackListener(new CallbackListener.ErrorCallbackListener<ArrayList>() {
			@Override
			@SuppressWarnings("unchecked")
			public void callback(int errorcode, ArrayList sessionData) {
				// 取非登录界面上的异常情况
				if (sProgressDialog != null) {
					sProgressDialog.dismiss();
					sProgressDialog = null;
				}
				NdMiscCallbackListener.finishLoginProcess(errorcode);
			}

		});
		sProgressDialog = new LoadingDialog(errorListener);
		sProgressDialog.show(mainActivity, mainActivity
				.getString(StringRes.LOGIN_PROGRESS_MESSAGE), true);

		AccountListRequest request = new AccountListRequest();
		request.requestAccountList(mainActivity, errorListener, true, sProgressDialog
					.getDialog(), true);

		GlobalState.isOnline = false;
		return 0;
	}

	/**
	 * 借助于SessionId登录
	 * 
	 * @param sessionId
	 * @param context
	 * @param lis
	 * @return -5:不合法;0:正常登录
	 */
	public int ndLoginBySessionId(final String sessionId,
			final Context context, final NdMiscCallbackListener.OnLoginProcessListener lis) {

		// A null or empty sessionId returns -5 without touching the login state.
		if (sessionId == null || sessionId.length() == 0) {
			return -5;
		}

		GlobalState.loggedIn = false;

		if (lis != null) {
			NdMiscCallbackListener.setOnLoginProcessListener(lis);
		}

		final CallbackListener loginListener = new CallbackListener();
		loginListener.setErrorCallbackListener(new CallbackListener.ErrorCallbackListener<Object>() {
			@Override
			public void callback(int code, Object session) {
				// 取非登录界面上的异常情况
				if (sProgressDialog != null) {
					sProgressDialog.dismiss();
					sProgressDialog = null;
				}
				NdMiscCallbackListener.finishLoginProcess(code);
			}
		});

		// Logs in in two stages: the account-list request reports to sessionListener, and only a 0
		// result starts LoginRequest.login with sessionId, whose result goes to loginListener.
		// Both failure paths close the dialog and finish the login process with the mapped code.
		final CallbackListener sessionListener = new CallbackListener();
		sessionListener.setErrorCallbackListener(new CallbackListener.ErrorCallbackListener<ArrayList>() {
			@Override
			@SuppressWarnings("unchecked")
			public void callback(int error, ArrayList sessionData) {
				if (error == 0) {
					LoginRequest request = new LoginRequest();
					request.login(sessionId, null, context, loginListener);
				} else {
					//取非登录界面上的异常情况
					if (sProgressDialog != null) {
	                    sProgressDialog.dismiss();
	                    sProgressDialog = null;
	                }
	                NdMiscCallbackListener.finishLoginProcess(error);
				}
				
			}
		});

		sProgressDialog = new LoadingDialog(sessionListener);
		sProgressDialog.show(context, context
				.getString(StringRes.LOGIN_PROGRESS_MESSAGE), true);

		AccountListRequest request = new AccountListRequest();
		request.requestAccountList(context, sessionListener, false, null, false);
		GlobalState.isOnline = false;
		return 0;
	}

	/**
	 * 登出 接口
	 * 
	 * @param: 1.ndFlag为1时取消自动登录 2.context当前的action
	 * @return: 0
	 */
	public int ndLogout(int ndFlag, Context context,CallbackListener cb) {

		GlobalState.isOnline = false;

		// The server logout and the token clear run only while logged in. The auto-login reset for
		// ndFlag 1 and resetState run either way, and the method always returns 0.
		if (isLogined()) {
			LogoutAct logoutact = new LogoutAct();
			logoutact.logout(context, cb);
			GlobalState.token = null;
		}

		if (1 == ndFlag) {
			UserPrefs.setAutoLogin(context, false);
			UserPrefs.restoreSession(context);
		}

		GlobalState.resetState();

		return 0;
	}

	/**
	 * 支付接口
	 * 
	 * @param buyInfo:购买页面信息,包括serial、productId、productName、productPrice、count
	 *            @ context当前的action
	 * */
	public int ndUniPay(final NdBuyInfo buyInfo, final Context context,
			final NdMiscCallbackListener.OnPayProcessListener lis) {
		// 进入付费流程
		return ndPay(buyInfo, context, lis, false);
	}

	/** 异步支付 */
	public int ndUniPayAsyn(final NdBuyInfo buyInfo, final Context mainActivity) {
		// Passes null as the listener, so a successful balance check registers null as the pay
		// listener, and a low balance makes the recharge page pay after recharging.
		return ndPay(buyInfo, mainActivity, null, true);
	};

	/**
	 * 设置游戏ID
	 * */
	public void setAppId(int retryCount) {

		// getAppId reads this same field back.
		GlobalState.retryCount = retryCount;
	}

	/**
	 * 设置游戏key
	 * */
	public void setAppKey(String serverName) {
		// Keeps the app key in GlobalState.serverName.
		GlobalState.serverName = serverName;
	}

	public void setOnPlatformBackground(
			NdMiscCallbackListener.OnPlatformBackground platformBackgroundListener) {
		PlatformConfig.platformBackgroundListener = platformBackgroundListener;
	}

	/**
	 * 设置登录、支付时是否显示进度提示框
	 * */
	public void setShowLoading(boolean needLoading) {
		// Stores the loading flag in GlobalState.vibrateEnabled.
		GlobalState.vibrateEnabled = needLoading;
	}

}
