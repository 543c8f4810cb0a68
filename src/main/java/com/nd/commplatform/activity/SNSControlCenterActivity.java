/*
 * Hosts the platform's pages in one activity and keeps a stack of BasePageView instances whose top
 * is the page attached to the layout. showView(int, int) creates or reuses a page by id, moves it
 * to the top, adapts it to the current orientation and posts it to the container. showPreView pops
 * the top page and shows the one beneath it, and exit destroys every page. RequestCodes.activity
 * holds the single running instance: onCreate registers it, a second instance finishes itself, and
 * exit clears it. Leaving a login or pay page reports the outcome through NdMiscCallbackListener.
 */
package com.nd.commplatform.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nd.commplatform.resource.StringRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.usercenter.ChangePasswordView;
import com.nd.commplatform.usercenter.PersonalCenterView;
import com.nd.commplatform.usercenter.NicknameView;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.core.platform.PlatformConfig;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.payment.RechargeView;
import com.nd.commplatform.payment.MessageView;
import com.nd.commplatform.payment.PhoneBindView;
import com.nd.commplatform.payment.AgreementView;
import com.nd.commplatform.payment.PayRecordView;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.payment.DenomRechargeView;
import com.nd.commplatform.payment.SmsSendView;
import com.nd.commplatform.payment.BindAccountView;
import com.nd.commplatform.payment.PayFailureView;
import com.nd.commplatform.payment.CardInputView;
import com.nd.commplatform.payment.OrderPayView;
import com.nd.commplatform.payment.QuickRegisterView;
import com.nd.commplatform.payment.RechargeDetailView;
import com.nd.commplatform.payment.UserCenterView;
import com.nd.commplatform.payment.UserInfoView;
import com.nd.commplatform.payment.RechargeConsumRecordsView;
import com.nd.commplatform.payment.LoginView;
import com.nd.commplatform.payment.RechargeMenuView;
import com.nd.commplatform.payment.PurchaseInfoView;
import com.nd.commplatform.purchase.web.WebPayView;
import com.nd.commplatform.NdAppInfo;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

import java.util.Stack;

/**
 * Shows one BasePageView at a time inside sns_control_center; the stack holds the navigation
 * history with the visible view on top.
 */
public class SNSControlCenterActivity extends SNSBaseActivity {
	/**
	 * Container the current page is attached to; exit sets it to null, so posted work and
	 * hideSoftInput check for that.
	 */
	LinearLayout sns_control_center;
	/**
	 * Page history, bottom first; it is created only after the layout loads in onCreate, so it
	 * stays null when onCreate returns early.
	 */
	private Stack stackView;
	
	/**
	 * Rebuilds the view when the screen orientation no longer matches the
	 * one it was built for, replacing it in the stack.
	 * 
	 * @param preView
	 * @return
	 */
	private BasePageView changeView(BasePageView preView) {
		// featureEnabled records the orientation a view was adapted for, so a mismatch means the
		// screen rotated since. For example, a page last shown in portrait (true) and now shown in
		// landscape (false) runs configure(0), and any new instance takes the old one's slot at
		// the same stack index.
		boolean portrait = ActivityNavigator.isPortrait();
		BasePageView curView = preView;
		if ((preView.featureEnabled != portrait)) {
			curView = preView.configure(0);
			if (curView != preView) {
				Stack stack = getStack();
				int index = stack.indexOf(preView);
				// A view not found in the stack is still returned and marked, but it is not placed
				// in the stack.
				if (-1 != index) {
					stack.remove(index);
					stack.add(index, curView);
				}
			}
		}
		// The replacement keeps the page id, which getView and the back logic rely on.
		curView.setId(preView.getId());
		curView.featureEnabled = portrait;
		return curView;
	}
	
	/**
	 * @param viewName
	 * @return
	 */
	private BasePageView createView(int viewName) {
		BasePageView view = null;
		// Maps a page id to a fresh page; an id not listed here leaves view null, and callers then
		// push nothing.
		switch (viewName) {
		case 1: {
			view = new OrderPayView(ctx);
			break;
		}
		case 2: {
			view = new PhoneBindView(ctx);
			break;
		}
		case 3: {
			view = new DenomRechargeView(ctx);
			break;
		}
		case 4: {
			view = new SmsSendView(ctx);
			break;
		}
		case 5: {
			view = new RechargeConsumRecordsView(ctx);
			break;
		}
		case 6: {
			view = new CardInputView(ctx);
			break;
		}
		case 7: {
			view = new BindAccountView(ctx);
			break;
		}
		case 8: {
			view = new RechargeView(ctx);
			break;
		}
		case 9: {
			view = new PurchaseInfoView(ctx);
			break;
		}
		case 14: {
			view = new LoginView(ctx);
			break;
		}
		case 15: {
			// The extra is read once and then removed, so it affects only the next creation; when
			// it is false this case returns null and no page is shown.
			String getPreAccount_key = QuickRegisterView.class.getName() + "_getPreAccount";
			boolean getPreAccount = this.getIntent().getBooleanExtra(
					getPreAccount_key, true);
			this.getIntent().removeExtra(getPreAccount_key);
			if (getPreAccount) {
				view = new QuickRegisterView(ctx);
			}
			break;
		}
		case 16: {
			view = new AgreementView(ctx);
			break;
		}
		case 17: {
			view = new UserCenterView(ctx);
			break;
		}
		case 18: {
			view = new UserInfoView(ctx);
			break;
		}
		case 20: {
			view = new PayRecordView(ctx);
			break;
		}
		case 21: {
			view = new RechargeDetailView(ctx);
			break;
		}
		case 22: {
			view = new PayFailureView(ctx);
			break;
		}
		
		case 23: {
			view = new MessageView(ctx);
			break;
		}
		case 28: {
			view = new NicknameView(ctx);
			break;
		}
		
		case 31: {
			view = new ChangePasswordView(ctx);
			break;
		}
		case 32: {
			view = new PersonalCenterView(ctx);
			break;
		}
		case 51: {
			view = new RechargeMenuView(ctx);
			break;
		}
		case 44: {
			view = new WebPayView(ctx);
			break;
		}
		
		}
		
		if (view != null) {
			// The view id doubles as the page id used by every lookup in this class.
			view.setId(viewName);
		}
		return view;
	}
	
	/**
	 * Going back from view 17 unwinds the stack down to view 44, or exits
	 * when view 8 is in the stack.
	 * 
	 * @return true if the normal back handling should go on
	 */
	private boolean editProcessPreView() {
		// peek throws on an empty stack, so this must only be called while a page is in the
		// history.
		Stack stack = getStack();
		BasePageView nowView = (BasePageView) stack.peek();
		if (nowView.getId() == 17) {
			// Page 8 anywhere in the history takes priority, and the whole activity closes instead
			// of unwinding.
			if (getView(8) != null) {
				exit();
				return false;
			}
			
			// Pops and destroys the pages above 44. If no page has id 44, the loop empties the
			// stack and returns true, and showPreView then finds the stack empty and exits.
			while (!stack.isEmpty()) {
				BasePageView view = (BasePageView) stack.peek();
				if (view.getId() == 44) {
					// state bit 2: the view has to be rebuilt before it is shown again
					if ((view.getState() & 2) != 0) {
						int viewname = view.getId();
						removeView(viewname);
						view = createView(viewname);
						stack.push(view);
					}
					view = changeView(view);
					showView(view);
					// -1 is passed in place of a previous page id, as showView(int) also does.
					view.onPageShow(false, -1);
					return false;
				} else {
					stack.pop();
					view.destroy();
				}
			}
		}
		return true;
	}
	
	private Stack getStack() {
		return stackView;
	}
	
	/**
	 * @param viewName
	 * @return the view with this id in the stack, or null
	 */
	private BasePageView getView(int viewName) {
		Stack stack = getStack();
		// Scans bottom to top, so when ids repeat the oldest entry wins.
		for (int i = 0, size = stack.size(); i < size; ++i) {
			if (((BasePageView) stack.elementAt(i)).getId() == viewName) {
				return (BasePageView) stack.elementAt(i);
			}
		}
		return null;
	}
	
	/**
	 * @param viewName
	 * @return
	 */
	private boolean removeView(int viewName) {
		BasePageView view = getView(viewName);
		Stack stack = getStack();
		// Only unlinks the view from the history and does not destroy it. When no view matches,
		// nothing is removed and false is returned.
		return stack.remove(view);
	}
	
	/**
	 * @param view
	 */
	private void showView(final BasePageView view) {
		// The swap is posted to the layout's message queue and runs after the current call
		// returns; the null check covers exit having run in between.
		sns_control_center.post(new Runnable() {
			@Override
			public void run() {
				if (null != sns_control_center) {
					sns_control_center.removeAllViews();
					sns_control_center.addView(view, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				}
			}
		});
	}
	
	/**
	 * @param preViewName
	 * @param viewName
	 */
	private void viewProcess(int preViewName, int viewName) {
		// Runs after the push, so peek returns the page just shown for id 5. For example, going
		// from 9 to 5 passes true, going from 3 to 5 passes false, and coming from 20 or 21 calls
		// nothing.
		if (viewName == 5 && preViewName != 20 && preViewName != 21) {
			BasePageView preView = (BasePageView) getStack().peek();
			if (preViewName == 9) {
				preView.onVisibilityChanged(true);
			} else {
				preView.onVisibilityChanged(false);
			}
		}
	}
	
	/**
	 * Destroys all views in the stack.
	 */
	public void clearView() {
		// Pops from the top down and destroys each page, which leaves the stack empty but the
		// activity open.
		Stack stack = getStack();
		while (!stack.isEmpty()) {
			BasePageView view = (BasePageView) stack.pop();
			view.destroy();
		}
	}
	
	@Override
	public void exit() {
		if (RequestCodes.activity != null) {
			// firstElement is the bottom of the stack, the page the activity opened with, not the
			// page currently visible.
			int currentViewName = -1;
			if (!getStack().isEmpty()) {
				currentViewName = ((BasePageView) getStack().firstElement()).getId();
			}
			hideSoftInput();
			Stack stack = getStack();
			while (!stack.isEmpty()) {
				BasePageView view = (BasePageView) stack.pop();
				view.destroy();
			}
			if (sns_control_center != null) {
				sns_control_center.removeAllViews();
				sns_control_center = null;
			}
			
			// Clearing the static slot lets onCreate accept a new instance later.
			RequestCodes.activity.finish();
			RequestCodes.activity = null;
			System.gc();
			
			// leaving a pay flow reports the result to the pay callback
			if (currentViewName == 1 || currentViewName == 9) {
				String cooOrderSerial = null;
				// The serial extra is removed after reading, so a later exit or back press does
				// not report it again; an exception leaves it null, which is still passed to
				// validateKey.
				try {
					cooOrderSerial = getIntent().getStringExtra(
							"nd_cooOrderSerial");
					getIntent().removeExtra("nd_cooOrderSerial");
				} catch (Exception e) {
				}
				NdMiscCallbackListener.finishPayProcess(LoginManager
						.getInstance().validateKey(cooOrderSerial));
			} else if (currentViewName == 8) {
				// With page 8 at the bottom, -18003 is reported unless the current activity's
				// intent flags that a payment follows the recharge; that flag is also cleared.
				boolean payAfterRecharge = false;
				try {
					payAfterRecharge = ActivityNavigator.getCurrentActivity()
							.getIntent()
							.getBooleanExtra(
									"SNSBalanceNoEnoughView_payAfterRecharge",
									false);
					ActivityNavigator
							.getCurrentActivity()
							.getIntent()
							.removeExtra(
									"SNSBalanceNoEnoughView_payAfterRecharge");
				} catch (Exception e) {
				}
				if (!payAfterRecharge) {
					NdMiscCallbackListener
							.finishPayProcess(-18003);
				}
			}
			
			// The background listener is notified last, after the activity has finished and the
			// callbacks have been reported.
			if (PlatformConfig.platformBackgroundListener != null) {
				PlatformConfig.platformBackgroundListener.onPlatformBackground();
			}
		} else {
			// An instance that never registered itself only finishes.
			this.finish();
		}
	}
	
	public void hideSoftInput() {
		// The first child's window token identifies the window whose keyboard is closed; with no
		// child attached, nothing is done.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (sns_control_center != null
				&& sns_control_center.getChildCount() > 0) {
			imm.hideSoftInputFromWindow(sns_control_center.getChildAt(0)
					.getWindowToken(), 0);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A zero layout id means the resource ids are not loaded yet: the platform is initialized,
		// a tip is shown, and the method returns with no layout, container or stack.
		if (LayoutRes.sns_control_center == 0) {
			NdAppInfo info = new NdAppInfo();
			info.setCtx(this);
			NdCommplatform.getInstance().initial(info);
			Toast.makeText(this, StringRes.init_tip,
					Toast.LENGTH_LONG).show();
			return;
		}
		setContentView(LayoutRes.sns_control_center);
		// Only one instance may run; a later one finishes at once and leaves the registered
		// instance in place.
		if (RequestCodes.activity != null) {
			this.finish();
			return;
		}
		RequestCodes.activity = this;
		this.ctx = this;
		sns_control_center = (LinearLayout) findViewById(IdRes.sns_control_center);
		stackView = new Stack();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The visible page gets the key first, and a true result from it consumes the event.
		if (getStack() != null && !getStack().isEmpty()) {
			if (((BasePageView) getStack().peek()).onKeyDown(keyCode, event)) {
				return true;
			}
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			try {
				// Reports the outcome of the visible page's flow before going back: 14 reports -12
				// to the login callback, 1 or 9 report the validated order serial, and 8 reports
				// -18003 unless a payment follows the recharge.
				if (((BasePageView) getStack().peek()).getId() == 14) {
					NdMiscCallbackListener
							.finishLoginProcess(-12);
				} else if (((BasePageView) getStack().peek()).getId() == 1
						|| ((BasePageView) getStack().peek()).getId() == 9) {
					String cooOrderSerial = null;
					try {
						cooOrderSerial = getIntent().getStringExtra(
								"nd_cooOrderSerial");
						getIntent().removeExtra("nd_cooOrderSerial");
					} catch (Exception e) {
					}
					NdMiscCallbackListener.finishPayProcess(LoginManager
							.getInstance().validateKey(cooOrderSerial));
				} else if (((BasePageView) getStack().peek()).getId() == 8) {
					boolean payAfterRecharge = false;
					try {
						payAfterRecharge = ActivityNavigator
								.getCurrentActivity()
								.getIntent()
								.getBooleanExtra(
										"SNSBalanceNoEnoughView_payAfterRecharge",
										false);
						ActivityNavigator
								.getCurrentActivity()
								.getIntent()
								.removeExtra(
										"SNSBalanceNoEnoughView_payAfterRecharge");
					} catch (Exception e) {
					}
					if (!payAfterRecharge) {
						NdMiscCallbackListener
								.finishPayProcess(-18003);
					}
				}
				// Goes back through the registered instance; on an empty stack peek throws, and
				// the catch then leaves the key to default handling.
				RequestCodes.activity.showPreView();
			} catch (Exception e) {
				e.printStackTrace();
				return super.onKeyDown(keyCode, event);
			}
			return false;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A restored activity with no user name in LoginManager is closed rather than shown.
		if (LoginManager.getInstance().getUserName() == null) {
			exit();
			return;
		}
	}
	
	@Override
	public void showPreView() {
		hideSoftInput();
		if (editProcessPreView()) {
			Stack stack = getStack();
			// An empty stack here means editProcessPreView unwound everything, so the activity
			// closes.
			if (stack.isEmpty()) {
				exit();
				return;
			}
			
			// The id of the page being left becomes onPageShow's second argument for the page
			// revealed beneath it.
			int currentViewName = ((BasePageView) stack.peek()).getId();
			((BasePageView) stack.pop()).destroy();
			if (stack == null || stack.isEmpty()) {
				exit();
				return;
			}
			
			BasePageView preView = (BasePageView) stack.peek();
			// state bit 2: the view has to be rebuilt before it is shown again
			if ((preView.getState() & 2) != 0) {
				int viewname = preView.getId();
				removeView(viewname);
				preView = createView(viewname);
				getStack().push(preView);
			}
			// Whether rebuilt or not, the page is adapted to the current orientation before it is
			// posted.
			preView = changeView(preView);
			showView(preView);
			preView.onPageShow(false, currentViewName);
		}
	}
	
	@Override
	public void showView(int viewName) {
		Stack stack = getStack();
		// Destroys the whole history first, so the new page is the only entry and going back from
		// it exits.
		while (!stack.isEmpty()) {
			BasePageView removeView = (BasePageView) stack.pop();
			removeView.destroy();
		}
		showView(-1, viewName);
	}
	
	@Override
	public void showView(int preViewName, int viewName) {
		hideSoftInput();
		BasePageView view = getView(viewName);
		// A page already in the history is moved to the top rather than duplicated; with bit 1
		// set, a new instance is pushed and the old entry stays below it.
		if (view == null) {
			view = createView(viewName);
		} else if ((view.getState() & 1) != 0) {
			// state bit 1: a new instance is created each time
			view = createView(viewName);
		} else {
			removeView(view.getId());
		}
		
		// createView returns null for unknown ids, and then only viewProcess runs.
		if (view != null) {
			if (!getStack().isEmpty()) {
				((BasePageView) getStack().peek()).resume();
			}
			getStack().push(view);
			view = changeView(view);
			showView(view);
			// true marks forward navigation, unlike the false passed when going back.
			view.onPageShow(true, preViewName);
		}
		viewProcess(preViewName, viewName);
	}
}
