/*
 * On a confirm click, does exactly what the cancel listener does: sets the QuickRegisterView
 * _getPreAccount intent extra to false and calls ActivityNavigator.showPreview with the page's
 * context.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.ActivityNavigator;

 class AgreementViewConfirmClickListener implements View.OnClickListener
{
	AgreementViewConfirmClickListener(AgreementView agreementView)
	{
		owner = agreementView;
	}

	final AgreementView owner;

	@Override
	public void onClick(View view)
	{
		RequestCodes.activity.getIntent().putExtra(QuickRegisterView.class
				.getName() + "_getPreAccount", false);
		ActivityNavigator.showPreview(owner.context);
	}
}
