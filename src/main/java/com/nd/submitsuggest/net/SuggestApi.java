/*
 * Sends suggestions and fetches answers by posting JSON to the sendsuggest and getanswer paths
 * under baseUrl. Both calls share one HttpToolKit, which each call points at its own URL, and
 * success means status 200 only.
 */
package com.nd.submitsuggest.net;

import com.nd.submitsuggest.model.SuggestItem;

import org.json.JSONObject;

public final class SuggestApi {
	private HttpToolKit toolKit = null;
	private String sendUrl = null;
	private String answerUrl = null;
	private String errorMessage = null;
	/** Where the feedback server is; a test points it at this machine. */
	public static String baseUrl = "http://suggest-service.example/";

	public SuggestApi() {
		toolKit = new HttpToolKit();
	}

	public final boolean sendSuggest(SuggestItem item) {
		boolean res = false;
		toolKit.setUrl(baseUrl + "sendsuggest");
		StringBuffer buffer = new StringBuffer();

		// The response body is collected into a local buffer and then dropped; only the status
		// decides the result.
		int statusCode = toolKit.postJson(item.toJson(), buffer);
		if (statusCode == 200) {
			res = true;
		}
		return res;
	}

	public final boolean getAnswer(JSONObject obj, StringBuffer buffer) {
		boolean res = false;
		toolKit.setUrl(baseUrl + "getanswer");

		int statusCode = toolKit.postJson(obj, buffer);
		if (statusCode == 200) {
			res = true;
		}
		return res;
	}

}
