/*
 * Returns null for null, blank or unparseable text, and otherwise returns the parsed object.
 */
package com.nd.submitsuggest.util;

import org.json.JSONObject;

public final class JsonUtil {

	public static JSONObject parseJson(String jsonString) {
		JSONObject json = null;
		if (jsonString == null || jsonString.trim().length() == 0) {
			return null;
		}
		try {
			json = new JSONObject(jsonString);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return json;
	}
}
