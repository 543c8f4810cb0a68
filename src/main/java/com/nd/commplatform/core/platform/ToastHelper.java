/*
 * Shows short toasts, from plain text or from a string resource, and maps numeric error codes to
 * resource messages. showErrorCode returns at once for 0, looks the code up in a switch, and shows
 * the matching resource through showResourceMessage; a code with no mapping leaves msgId at -1.
 */
package com.nd.commplatform.core.platform;

import android.content.Context;
import android.widget.Toast;

import com.nd.commplatform.resource.StringRes;

public class ToastHelper {
	public static void showMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Resolves the id to text on the given context before delegating, so the id must exist in that
	 * context's resources or getString throws Resources.NotFoundException.
	 */
	public static void showResourceMessage(Context context, int msgId) {
		showMessage(context, context.getString(msgId));
	}

	public static void showErrorCode(Context context, int errCode) {
		// Zero is treated as success and shows nothing.
		if (errCode == 0) {
			return ;
		}
		// -1 marks that no case has matched yet; the final check reads it to choose between the
		// unknown path and a toast.
		int msgId = -1;
		// Each case sets the StringRes constant with the matching name, so -5 shows MSG_N5 and
		// -16003 shows MSG_N16003. A code with no case, such as -12, keeps -1; case order does not
		// change which branch runs.
		switch (errCode) {
		case -1:
			msgId = StringRes.MSG_N1;
			break;
		case -2:
			msgId = StringRes.MSG_N2;
			break;
		case -3:
			msgId = StringRes.MSG_N3;
			break;
		case -4:
			msgId = StringRes.MSG_N4;
			break;
		case -5:
			msgId = StringRes.MSG_N5;
			break;
		case -6:
			msgId = StringRes.MSG_N6;
			break;
		case -7:
			msgId = StringRes.MSG_N7;
			break;
		case -8:
			msgId = StringRes.MSG_N8;
			break;
		case -9:
			msgId = StringRes.MSG_N9;
			break;
		case -10:
			msgId = StringRes.MSG_N10;
			break;
		case -11:
			msgId = StringRes.MSG_N11;
			break;
		case -13:
			msgId = StringRes.MSG_N13;
			break;
		case -100:
			msgId = StringRes.MSG_N100;
			break;
		case -101:
			msgId = StringRes.MSG_N101;
			break;
		case -102:
			msgId = StringRes.MSG_N102;
			break;
		case -103:
			msgId = StringRes.MSG_N103;
			break;
		case -104:
			msgId = StringRes.MSG_N104;
			break;
		case -105:
			msgId = StringRes.MSG_N105;
			break;
		case -106:
			msgId = StringRes.MSG_N106;
			break;
		case -107:
			msgId = StringRes.MSG_N107;
			break;
		case -108:
			msgId = StringRes.MSG_N108;
			break;
		case -10011:
			msgId = StringRes.MSG_N10011;
			break;
		case -10012:
			msgId = StringRes.MSG_N10012;
			break;
		case -13001:
			msgId = StringRes.MSG_N13001;
			break;
		case -13002:
			msgId = StringRes.MSG_N13002;
			break;
		case -16001:
			msgId = StringRes.MSG_N16001;
			break;
		case -16002:
			msgId = StringRes.MSG_N16002;
			break;
		case -16003:
			msgId = StringRes.MSG_N16003;
			break;
		case -16004:
			msgId = StringRes.MSG_N16004;
			break;
		case -16005:
			msgId = StringRes.MSG_N16005;
			break;
		case -17001:
			msgId = StringRes.MSG_N17001;
			break;
		case -17002:
			msgId = StringRes.MSG_N17002;
			break;
		case -11002:
			msgId = StringRes.MSG_N11002;
			break;
		case -11003:
			msgId = StringRes.MSG_N11003;
			break;
		case -11004:
			msgId = StringRes.MSG_N11004;
			break;
		case -4001:
			msgId = StringRes.MSG_N4001;
			break;
		case -4002:
			msgId = StringRes.MSG_N4002;
			break;
		case -4003:
			msgId = StringRes.MSG_N4003;
			break;
		case -2001:
			msgId = StringRes.MSG_N2001;
			break;
		case -2002:
			msgId = StringRes.MSG_N2002;
			break;
		// -2003 sets no id, so it ends on the unknown-code path and no toast appears.
		case -2003:
			break;
		case -6001:
			msgId = StringRes.MSG_N6001;
			break;
		case -6002:
			msgId = StringRes.MSG_N6002;
			break;
		case -6003:
			msgId = StringRes.MSG_N6003;
			break;
		case -7001:
			msgId = StringRes.MSG_N7001;
			break;
		case -7002:
			msgId = StringRes.MSG_N7002;
			break;
		case -7003:
			msgId = StringRes.MSG_N7003;
			break;
		case -14001:
			msgId = StringRes.MSG_N14001;
			break;
		case -801:
			msgId = StringRes.MSG_N801;
			break;
		case -802:
			msgId = StringRes.MSG_N802;
			break;
		case -701:
			msgId = StringRes.MSG_N701;
			break;
		case -3001:
			msgId = StringRes.MSG_N3001;
			break;
		case -3002:
			msgId = StringRes.MSG_N3002;
			break;
		case -3003:
			msgId = StringRes.MSG_N3003;
			break;
		case -5001:
			msgId = StringRes.MSG_N5001;
			break;
		case -501:
			msgId = StringRes.MSG_N501;
			break;
		case -401:
			msgId = StringRes.MSG_N401;
			break;
		case -601:
			msgId = StringRes.MSG_N601;
			break;
		case -602:
			msgId = StringRes.MSG_N602;
			break;
		case -201:
			msgId = StringRes.MSG_N201;
			break;
		case -15001:
			msgId = StringRes.MSG_N15001;
			break;
		case -15002:
			msgId = StringRes.MSG_N15002;
			break;
		case -15003:
			msgId = StringRes.MSG_N15003;
			break;
		case -301:
			msgId = StringRes.MSG_N301;
			break;
		case -302:
			msgId = StringRes.MSG_N302;
			break;
		case -303:
			msgId = StringRes.MSG_N303;
			break;
		case -1001:
			msgId = StringRes.MSG_N1001;
			break;
		case -1002:
			msgId = StringRes.MSG_N1002;
			break;
		}
		// unknown codes only build the message text, no toast is shown
		if (-1 == msgId)
			new StringBuilder(
					context.getString(StringRes.MSG_UNKNOWN_ERROR)).append(
					errCode).toString();
		else
			showResourceMessage(context, msgId);
	}
}
