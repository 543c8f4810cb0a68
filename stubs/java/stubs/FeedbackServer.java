package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the feedback server. POST sendsuggest stores a suggestion (JSON with questno and
 * quest); POST getanswer takes {vecquestno: [{questno}]} and hands back {vecanswer: "<array>"},
 * one {questno, flag, answer, answer_time} per stored question asked about, flag 1 once
 * answered. {@link #reply} is the support staff answering a question.
 */
public final class FeedbackServer extends JsonHttpServer {
	private final Map<String, JSONObject> suggestions = new LinkedHashMap<String, JSONObject>();

	@Override
	protected synchronized int handle(String method, String path, String query, String body,
			StringBuilder reply) throws Exception {
		if (!"POST".equals(method)) {
			return 405;
		}
		JSONObject request = new JSONObject(body);
		if (path.endsWith("/sendsuggest")) {
			String questNo = request.optString("questno", "");
			if (questNo.length() == 0 || request.optString("quest", "").trim().length() == 0) {
				return 400;
			}
			request.put("flag", 0);
			suggestions.put(questNo, request);
			reply.append(new JSONObject().put("result", 0));
			return 200;
		}
		if (path.endsWith("/getanswer")) {
			JSONArray asked = request.getJSONArray("vecquestno");
			JSONArray answers = new JSONArray();
			for (int i = 0; i < asked.length(); i++) {
				JSONObject stored = suggestions.get(asked.getJSONObject(i).getString("questno"));
				if (stored == null) {
					continue;
				}
				JSONObject answer = new JSONObject();
				answer.put("questno", stored.getString("questno"));
				answer.put("flag", stored.getInt("flag"));
				answer.put("answer", stored.optString("answer", ""));
				answer.put("answer_time", stored.optString("answer_time", "0"));
				answers.put(answer);
			}
			reply.append(new JSONObject().put("vecanswer", answers.toString()));
			return 200;
		}
		return 404;
	}

	/** Answers a stored question; returns false if there is none with that number. */
	public synchronized boolean reply(String questNo, String answer) throws Exception {
		JSONObject stored = suggestions.get(questNo);
		if (stored == null) {
			return false;
		}
		stored.put("flag", 1);
		stored.put("answer", answer);
		stored.put("answer_time", String.valueOf(System.currentTimeMillis() / 1000));
		return true;
	}

	/** The stored suggestions in the order they came. */
	public synchronized List<JSONObject> suggestions() {
		return new ArrayList<JSONObject>(suggestions.values());
	}
}
