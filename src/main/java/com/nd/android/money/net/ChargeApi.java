/*
 * Posts a charge request for a numeric user id to the login/charge endpoint, with the session id
 * in the query string, and returns HttpUtils' code.
 */
package com.nd.android.money.net;

import com.nd.android.common.HttpUtils;
import com.nd.android.money.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChargeApi {
	
	public static int recharge(long qq, String sid, StringBuilder strresp)
	{
		// Returned unchanged if building the JSON body throws.
		int res = R.string.error_login_fail_again;
		// The base URL must end with a slash because "login/charge" is appended directly.
		String strUrl = System.getProperty("money.charge.url", "http://uap.example/");
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("uid", Long.toString(qq));
			jobj.put("siteid", Integer.toString(5));
			
			String strApi = "login/charge";
			
			strUrl += String.format(strApi + "?sid=%s", sid);
			
			res = HttpUtils.postRequest(strUrl, jobj.toString(), strresp);
			if (res == 0)
			{
				res = 0;
			}
			else {
				// 失败时用服务端返回的 msg 替换响应内容
				if (strresp.length() > 0)
				{
					// A body that is not JSON, or has no msg key, is left as the raw response.
					try {
						JSONObject resObj = new JSONObject(strresp.toString());
						if (resObj.has("msg"))
						{
							strresp.delete(0, strresp.length());
							strresp.append(resObj.getString("msg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}
}
