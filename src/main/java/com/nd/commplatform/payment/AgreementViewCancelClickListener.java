/*
 * On a click of the agreement page's cancel button, sets the QuickRegisterView _getPreAccount
 * extra to false on RequestCodes.activity's intent, then calls ActivityNavigator.showPreview with
 * the page's context.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.ActivityNavigator;

 class AgreementViewCancelClickListener implements View.OnClickListener
{
	AgreementViewCancelClickListener(AgreementView agreementView)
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
