/*
 * Parses a JSON object, returning null for blank input while malformed text still throws
 * JSONException.
 */
package com.cyvalio.fapiao.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
	public static JSONObject getJSONObject(String jsonObjStr)
			throws JSONException {
		if (SimpleStringUtils.isBlank(jsonObjStr))
			return null;
		return new JSONObject(jsonObjStr);
	}
}
