/*
 * Builds the personal center page: avatar, nickname and balance at the top, four fixed clickable
 * rows, and any extra rows supplied in GlobalState.personalCenterItems. initViews runs once from
 * the constructor and decides which rows and dividers exist. onPageShow then refreshes the
 * nickname and avatar, and refreshes the balance through BalanceSearchAct on first show or for
 * page 44. onClick sends each fixed row to an ActivityNavigator page, while each extra row has its
 * own handler that calls the item's listener or starts its intent.
 */
package com.nd.commplatform.usercenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatform$PersonalCenterItem;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.account2.BalanceSearchAct;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.resource.DrawableRes;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

import java.util.Vector;

public class PersonalCenterView extends BasePageView implements View.OnClickListener {
	private LayoutInflater inflater;

	private RelativeLayout balanceRow;
	private RelativeLayout consumeRow;
	private RelativeLayout purchaseRow;
	private RelativeLayout recordRow;

	ImageView avatarView;
	private TextView nicknameText;
	TextView pointText;
	private ImageView closeButton;
	private Button homeButton;
	private View placeholderView;

	public PersonalCenterView(Context context) {
		super(context);
		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View userRoot = inflater.inflate(LayoutRes.view_personal_center, null);
		addView(userRoot, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		initViews();
	}

	private void showUserInfo(NdUserInfo info) {
		// Both labels come from the same info object, which must be non-null.
		nicknameText.setText(info.getNickName());
		pointText.setText(info.getPoint());
	}

	/**
	 * With needLoad false, the label shows the cached GlobalState.displayBalance. With true, it
	 * queries first and sets that same value on success, or shows the error code.
	 */
	private void refreshPoints(boolean needLoad) {
		if (needLoad) {
			// query with the platform loading setting off, then restore it
			boolean showLoading = GlobalState.vibrateEnabled;
			NdCommplatform.getInstance().setShowLoading(false);
			final CallbackListener listener = new CallbackListener();
			listener.setErrorCallbackListener(new ErrorCallbackListener() {
				@Override
				public void callback(int code, Object data) {
					cancelWaiting(listener);
					switch (code) {
					case 0:
						pointText.setText(GlobalState.displayBalance);
						break;
					default:
						ToastHelper.showErrorCode(context, code);
						break;
					}
				}
			});
			showLoading(listener);
			BalanceSearchAct act = new BalanceSearchAct();
			act.queryBalance(context, listener);
			// The restore runs right after the query is issued, not when its callback arrives.
			NdCommplatform.getInstance().setShowLoading(showLoading);
		} else {
			pointText.setText(GlobalState.displayBalance);
		}
	}

	/**
	 * Performs the same balance query and result handling as the load branch of refreshPoints,
	 * without switching the platform loading setting.
	 */
	private void loadPoints() {
		final CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new ErrorCallbackListener() {
			@Override
			public void callback(int code, Object data) {
				cancelWaiting(listener);
				switch (code) {
				case 0:
					pointText.setText(GlobalState.displayBalance);
					break;
				default:
					ToastHelper.showErrorCode(context, code);
					break;
				}
			}
		});
		showLoading(listener);
		BalanceSearchAct act = new BalanceSearchAct();
		act.queryBalance(context, listener);
	}

	private void loadUserInfo() {
		final CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new ErrorCallbackListener() {
			public void callback(int code, Object data) {
				// The cast happens before the code check, so data is taken as NdUserInfo even on
				// failure; only code 0 uses it.
				NdUserInfo info = (NdUserInfo) data;
				cancelWaiting(listener);
				switch (code) {
				case 0:
					showUserInfo(info);
					break;
				default:
					break;
				}
			}
		});
		showLoading(listener);
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().requestUserInfo(listener, context);
	}

	private void delayedNavigateHome() {
		// Navigation is posted to run 100 ms later on this view's message queue instead of inside
		// the click.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				ActivityNavigator.showPreview(context);
			}
		}, 100);

	}

	/**
	 * Avatar refresh without a wait; only a successful result with a bitmap replaces the image.
	 */
	private void refreshUserInfo() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new ErrorCallbackListener() {
			public void callback(int code, Object data) {
				final NdIcon icon = (NdIcon) data;
				switch (code) {
				case 0:
					if (icon != null && icon.getImg() != null) {
						avatarView.setImageBitmap(icon.getImg());
					}
					break;
				default:
					break;
				}
			}
		});
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(listener, context);
	}

	private void navigateHome() {
		ActivityNavigator.showPreview(context);
	}

	private void initViews() {
		closeButton = (ImageView) findViewById(IdRes.close);
		closeButton.setOnClickListener(this);
		homeButton = (Button) findViewById(IdRes.back);
		homeButton.setOnClickListener(this);

		avatarView = (ImageView) findViewById(IdRes.avatar);
		avatarView.setOnClickListener(this);

		nicknameText = (TextView) findViewById(IdRes.title);

		pointText = (TextView) findViewById(IdRes.info_text);

		balanceRow = (RelativeLayout) findViewById(IdRes.balance_row);
		// The rows are made non-focusable; their clicks still reach onClick.
		balanceRow.setFocusable(false);
		balanceRow.setOnClickListener(this);

		consumeRow = (RelativeLayout) findViewById(IdRes.consume_row);
		consumeRow.setFocusable(false);
		consumeRow.setOnClickListener(this);

		purchaseRow = (RelativeLayout) findViewById(IdRes.purchase_row);
		purchaseRow.setFocusable(false);
		purchaseRow.setOnClickListener(this);

		recordRow = (RelativeLayout) findViewById(IdRes.record_row);
		recordRow.setFocusable(false);
		recordRow.setOnClickListener(this);

		// Only the low two bits of pageIndex choose the record row: 0 hides it, 1 and 2 relabel it
		// for recharge or consumption, and 3 keeps the layout's own text. For example, pageIndex 6
		// gives 6 & 3 = 2.
		switch (GlobalState.pageIndex & 3) {
		case 0:
			recordRow.setVisibility(View.GONE);
			break;
		case 1:
			TextView recordTitle = (TextView) recordRow
					.findViewById(IdRes.record_title);
			TextView recordHint = (TextView) recordRow
					.findViewById(IdRes.record_hint);
			recordTitle.setText(StringRes.record_title_recharge);
			recordHint.setText(StringRes.record_hint_recharge);
			break;
		case 2:
			TextView recordTitle1 = (TextView) recordRow
					.findViewById(IdRes.record_title);
			TextView recordHint1 = (TextView) recordRow
					.findViewById(IdRes.record_hint);
			recordTitle1.setText(StringRes.record_title_consume);
			recordHint1.setText(StringRes.record_hint_consume);
			break;
		default:
			break;
		}

		Vector<NdCommplatform$PersonalCenterItem> items = GlobalState.personalCenterItems;
		// With no record row and no extra items, the second-to-last child of item_container is
		// hidden. It is found by position, so changing that layout's children changes which view
		// is hidden.
		if (recordRow.getVisibility() == View.GONE
				&& (items == null || items.size() == 0)) {
			ViewGroup viewContainer = (ViewGroup) findViewById(IdRes.item_container);
			View divider = (View) viewContainer.getChildAt(viewContainer
					.getChildCount() - 2);
			divider.setVisibility(View.GONE);
		}

		// A divider goes between the visible record row and the first extra item; none is added
		// when the record row is gone.
		if (recordRow.getVisibility() != View.GONE && items != null
				&& items.size() != 0) {
			View itemDivider = new View(context);
			itemDivider.setBackgroundResource(DrawableRes.divider);
			((ViewGroup) findViewById(IdRes.item_container)).addView(
					itemDivider, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		if (items != null) {
			// Each item adds its row and then a divider, so n items add 2n children. The item is
			// stored as the row's tag and read back in the click handler.
			for (NdCommplatform$PersonalCenterItem item : items) {
				View view = inflater.inflate(LayoutRes.item_personal_center,
						null);
				view.setFocusable(false);
				ImageView itemIcon = (ImageView) view
						.findViewById(IdRes.item_icon);
				TextView itemTitle = (TextView) view
						.findViewById(IdRes.item_title);
				TextView itemHint = (TextView) view
						.findViewById(IdRes.item_hint);

				itemIcon.setBackgroundDrawable(item.mIcon);
				itemTitle.setText(item.mTitle);
				itemHint.setText(item.mTitleHint);

				view.setTag(item);
				((ViewGroup) findViewById(IdRes.item_container)).addView(view);
				View itemDivider = new View(context);
				itemDivider.setBackgroundResource(DrawableRes.divider);
				((ViewGroup) findViewById(IdRes.item_container)).addView(
						itemDivider, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NdCommplatform$PersonalCenterItem pItem = (NdCommplatform$PersonalCenterItem) v
								.getTag();
						// An item's listener takes precedence over its intent; with neither, the
						// tap does nothing.
						if (pItem.mListener != null) {
							pItem.mListener.onClick(pItem);
						} else if (pItem.mIntent != null) {
							context.startActivity(pItem.mIntent);
						}
					}
				});
			}
			// Hides the divider added after the last item. With two items the container ends item,
			// divider, item, divider, and only that final divider is hidden.
			if (items.size() > 0) {
				ViewGroup viewContainer = (ViewGroup) findViewById(IdRes.item_container);
				View divider = (View) viewContainer.getChildAt(viewContainer
						.getChildCount() - 1);
				divider.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onPageShow(boolean firstTime, int pageId) {
		balanceRow.clearFocus();
		consumeRow.clearFocus();
		purchaseRow.clearFocus();
		recordRow.clearFocus();

		nicknameText.clearFocus();
		nicknameText.setVisibility(View.VISIBLE);
		nicknameText.setText(GlobalState.pendingText);

		refreshUserInfo();
		// The balance is queried on first show or for pageId 44, the same id that purchaseRow
		// opens; otherwise the cached value is shown.
		refreshPoints(firstTime || pageId == 44);
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			ActivityNavigator.exitActivity();
		} else if (v == homeButton) {
			delayedNavigateHome();
		} else if (v == avatarView || v == placeholderView
				|| v == nicknameText) {
			// no action for these views
		} else if (v == balanceRow) {
			ActivityNavigator.showView(32, 28, context);
		} else if (v == consumeRow) {
			ActivityNavigator.showView(32, 31, context);
		} else if (v == purchaseRow) {
			ActivityNavigator.showView(32, 44, context);
		} else if (v == recordRow) {
			// Uses the full pageIndex, not the two-bit value used in initViews. It is put as an
			// extra into the current activity's intent before navigating.
			int index = GlobalState.pageIndex;
			final Intent intent = ActivityNavigator.getCurrentActivity()
					.getIntent();
			intent.putExtra("SNSRechargeConsumRecordsView_flag", index);
			// A value of 3 opens page 51. Any other value opens page 5 with a check id taken from
			// the lowest bit: 1 gives 1 and 2 gives 0.
			if (index == 3) {
				ActivityNavigator.showView(32, 51, context);
			} else {
				int checkId = ((1 == (index & 0x01)) ? 1 : 0);
				intent.putExtra("SNSRechargeConsumRecordsView_check_id",
						checkId);
				ActivityNavigator.showView(32, 5, context);
			}
		}
	}
}
