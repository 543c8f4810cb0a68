/*
 * Builds a share intent from AboutInvite, with the subject and body taken from string resources
 * and an invite link appended to the body. The same text goes into both EXTRA_TEXT and sms_body,
 * and a chooser lets the user pick the target app.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;

final class ShareInviteClickListener implements OnClickListener
{
	final AboutInvite  invite;
	ShareInviteClickListener(AboutInvite invite){
		this.invite=invite;
	}

	public final void onClick(View v)
    {
		String shareContent;
		Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setType("text/*");
    	intent.putExtra(Intent.EXTRA_SUBJECT, invite.context.getResources().getString(R.string.invite_share));
    	
    	shareContent = invite.context.getResources().getString(R.string.invite_content);
    	
		// When a user id exists, it is appended to the link after a slash. Otherwise the bare link
		// is used.
		if (!MoneyFormat.isEmpty(AppGlobals.userInfo.USER_ID)) {
			shareContent += "http://score.invite.example/mid/32" + "/" + AppGlobals.userInfo.USER_ID;
		} else {
			shareContent += "http://score.invite.example/mid/32";
		}

    	intent.putExtra(Intent.EXTRA_TEXT, shareContent);
    	intent.putExtra("sms_body", shareContent);
    	invite.context.startActivity(Intent.createChooser(intent, ""));
    }
}
