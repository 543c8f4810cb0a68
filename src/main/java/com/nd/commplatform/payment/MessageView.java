/*
 * Shows a fixed message page. The constructor inflates the preview layout into this view and binds
 * its two text fields and two buttons. onPageShow fills the texts from string resources. Either
 * button sends control to RequestCodes.activity.showPreView().
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class MessageView extends BasePageView {

	private LayoutInflater layoutInflater;
	private TextView titleText;
	private TextView contentText;
	private Button firstButton;
	private Button secondButton;

	public MessageView(Context context) {
		super(context);
		this.context = context;			
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated root is added at full width and height before bindViews runs, because
		// bindViews' findViewById calls search this view's children.
		LinearLayout view = (LinearLayout) layoutInflater.inflate(LayoutRes.previewLayout, null);
		addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		bindViews();
	}

	private void bindViews() {
		titleText = (TextView) findViewById(IdRes.previewTitleText);
		contentText = (TextView) findViewById(IdRes.contentText);

		firstButton = (Button) findViewById(IdRes.firstButton);
		firstButton.setOnClickListener(new FirstPreviewClickListener(this));

		secondButton = (Button) findViewById(IdRes.secondaryButton);
		secondButton.setOnClickListener(new SecondPreviewClickListener(this));
	}

	/**
	 * Texts are set on every show rather than in the constructor. refreshFlag and errorCode are
	 * ignored, so each show looks the same.
	 */
	@Override
	public void onPageShow(boolean refreshFlag, int errorCode) {
		titleText.setText(StringRes.previewTitle);
		contentText.setText(StringRes.previewContent);
	}

	static class FirstPreviewClickListener implements android.view.View.OnClickListener {

		final MessageView page;

		FirstPreviewClickListener(MessageView preview) {
			page = preview;
		}

		public void onClick(View view) {
			RequestCodes.activity.showPreView();
		}
	}

	static class SecondPreviewClickListener implements android.view.View.OnClickListener {

		final MessageView page;

		SecondPreviewClickListener(MessageView preview) {
			page = preview;
		}

		public void onClick(View view) {
			RequestCodes.activity.showPreView();
		}

	}

}
