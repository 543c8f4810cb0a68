/*
 * Ends the login process with result code -12 through NdMiscCallbackListener, then exits the
 * activity via ActivityNavigator, when the agreement page's close icon is clicked.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.core.ActivityNavigator;

 class AgreementViewCloseClickListener implements View.OnClickListener
{
	AgreementViewCloseClickListener(AgreementView agreementView)
	{
		owner = agreementView;
	}

	final AgreementView owner;

	@Override
	public void onClick(View view)
	{
		NdMiscCallbackListener.finishLoginProcess(-12);
		ActivityNavigator.exitActivity();
	}
}
