package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app recommendation server. POST uploadversoin hands back the version, the
 * host that icons are fetched from (this server, which has none: 404) and the entries that a
 * test has offered with {@link #offer}; GET soft/N.apk hands out the package it holds for entry N.
 */
public final class RecommendServer extends JsonHttpServer {
	private final List<JSONObject> softs = new ArrayList<JSONObject>();
	private final Map<String, String> packages = new HashMap<String, String>();
	private int version = 1;

	@Override
	protected synchronized int handle(String method, String path, String query, String body,
			StringBuilder reply) throws Exception {
		if ("GET".equals(method) && packages.containsKey(path)) {
			reply.append(packages.get(path));
			return 200;
		}
		if (!"POST".equals(method) || !path.endsWith("/uploadversoin")) {
			return 404;
		}
		new JSONObject(body).getInt("nAppVersoin");
		JSONObject answer = new JSONObject();
		answer.put("nAppVersoin", version);
		answer.put("nBaseHost", url());
		answer.put("arrSoftInfo", new JSONArray(softs));
		reply.append(answer);
		return 200;
	}

	/** Offers one entry with every field a record carries; a new offer raises the version. */
	public synchronized void offer(int id, String typeName, String name, String describe, int sort)
			throws Exception {
		JSONObject soft = new JSONObject();
		soft.put("nSoftId", id).put("nAppVersoin", version).put("nAppId", 2001)
				.put("sAppName", "").put("nSoftVersoin", 1).put("sTypeName", typeName)
				.put("nTypeSort", 0).put("nSoftIdVersion", 1).put("nSoftSort", sort)
				.put("nOptFlag", 0).put("nPreviewPathFlag", 0).put("nPreviewPathFlagTime", 0)
				.put("nIcoPathFlag", 0).put("nIcoPathFlagTime", 0).put("sShelves", "")
				.put("nSoftInfoId", id).put("sSoftversion", "1.0").put("sSoftName", name)
				.put("sScompany", "").put("sPreviewPath", "").put("sPackageName", "")
				.put("sIcoPath", "icon/" + id + ".png").put("sDsescribe", describe)
				.put("sLicense", "").put("sSoftUrl", url() + "soft/" + id + ".apk")
				.put("fRating", 4.0).put("nSoftInfoversion", 1);
		softs.add(soft);
		packages.put("/soft/" + id + ".apk", name + " 1.0");
		version++;
	}
}
