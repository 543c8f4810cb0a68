/*
 * Shows the current nickname and lets the user submit a new one, which is trimmed, length-checked
 * and sent through ModifyNickNameAct. The constructor inflates the layout and binds the widgets.
 * Each time the page appears, onPageShow refills the title, hint, avatar and nickname label from
 * GlobalState and clears the input. A submit click passes through checkAndSubmit to
 * submitNickname, whose listener closes the wait and, on success, updates the cached user info and
 * the labels.
 */
package com.nd.commplatform.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.account2.ModifyNickNameAct;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class NicknameView extends BasePageView implements View.OnClickListener {
	private static final int REQUEST_CODE = 1900;

	private LayoutInflater inflater;
	TextView titleView;
	private TextView hintText;
	ImageView avatarView;
	TextView nicknameText;
	EditText nicknameInput;
	private Button submitButton;
	private ImageView closeButton;
	private Button backButton;

	public NicknameView(Context context) {
		super(context);
		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout userRoot = (RelativeLayout) inflater.inflate(
				LayoutRes.view_nickname, null);
		this.addView(userRoot, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		initViews();
	}

	private void submitNickname(String nickname) {
		// Each submit builds a fresh listener, so each request closes its own wait.
		final CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new ErrorCallbackListener() {
			@Override
			public void callback(int code, Object data) {
				// The wait is closed first, so both outcomes dismiss it.
				cancelWaiting(listener);
				if (code == 0) {
					// On success, the cached user info, the title and the nickname label are all
					// set from GlobalState.pendingText rather than from the submitted string, and
					// the input is cleared. The cached info is updated only when present.
					NdUserInfo info = AccountState.getInstance().getUserInfo();
					if (info != null) {
						info.setNickName(GlobalState.pendingText);
					}
					titleView.setText(GlobalState.pendingText);
					nicknameText.setText(GlobalState.pendingText);
					nicknameInput.setText("");
					Toast
							.makeText(context, StringRes.nickname_saved,
									Toast.LENGTH_LONG).show();
				} else {
					ToastHelper.showErrorCode(context, code);
				}
			}
		});
		showLoading(listener);
		ModifyNickNameAct act = new ModifyNickNameAct();
		act.modifyNickName(nickname, context, listener);
	}

	/**
	 * Expects a non-null info, because its nickname is read directly.
	 */
	private void showNickname(NdUserInfo info) {
		nicknameText.setText(info.getNickName());
		nicknameInput.setText("");
	}

	private void showHint() {
		hintText.setText(GlobalState.displayBalance);
	}

	/**
	 * Requests the avatar with no wait shown; only a successful result carrying a bitmap changes
	 * avatarView.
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

	private void initViews() {
		titleView = (TextView) findViewById(IdRes.title);
		hintText = (TextView) findViewById(IdRes.info_text);

		avatarView = (ImageView) findViewById(IdRes.avatar);

		closeButton = (ImageView) findViewById(IdRes.close);
		closeButton.setOnClickListener(this);
		backButton = (Button) findViewById(IdRes.back);
		backButton.setOnClickListener(this);

		nicknameText = (TextView) findViewById(IdRes.nickname);
		nicknameInput = (EditText) findViewById(IdRes.nickname_input);
		submitButton = (Button) findViewById(IdRes.submit);
		submitButton.setOnClickListener(this);
	}

	private void checkAndSubmit() {
		// The input is trimmed first, so "  abc  " is checked and sent as "abc" (3 characters),
		// and whitespace-only input counts as empty.
		String nickname = nicknameInput.getText().toString().trim();
		// The length limit applies to the trimmed text: 20 characters pass and 21 show
		// nickname_too_long. These toasts use Toast directly rather than ToastHelper.
		if (nickname == null || nickname.trim().equals("".trim())) {
			Toast.makeText(context, StringRes.nickname_empty,
					Toast.LENGTH_LONG).show();
		} else if (nickname.length() > 20) {
			Toast.makeText(context, StringRes.nickname_too_long,
					Toast.LENGTH_LONG).show();
		} else {
			submitNickname(nickname);
		}
	}

	@Override
	public void onPageShow(boolean firstTime, int pageId) {
		titleView.setText(GlobalState.pendingText);
		showHint();
		refreshUserInfo();

		nicknameText.setText(GlobalState.pendingText);
		// Any unsent input is discarded whenever the page is shown again.
		nicknameInput.setText("");
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			ActivityNavigator.exitActivity();
		} else if (v == backButton) {
			ActivityNavigator.showPreview(context);
		} else if (v == submitButton) {
			checkAndSubmit();
		}
	}
}
