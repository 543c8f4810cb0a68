package stubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the user server's friend list, which GroupManager.fetchFriends reads with
 * GET {base}friend/{userId}?sid={session}. Written for this repository from that caller: it keeps
 * sessions and friend lists in memory, answers a known session with {"data":[{fid, realname,
 * nickname, username, sex}]} and any other request with 403. Point the app at it with the system
 * property money.friends.url set to {@link #url()}.
 */
public final class FriendServer extends JsonHttpServer {
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final Map<String, List<JSONObject>> friends = new HashMap<String, List<JSONObject>>();

	/** Lets the user's requests in under this session id. */
	public synchronized void signIn(String userId, String sid) {
		sessions.put(userId, sid);
	}

	/** Makes a user the friend of another; sex "2" is female, anything else male. */
	public synchronized void addFriend(String userId, String fid, String realName, String nickName,
			String userName, String sex) throws Exception {
		JSONObject f = new JSONObject();
		f.put("fid", fid);
		f.put("realname", realName);
		f.put("nickname", nickName);
		f.put("username", userName);
		f.put("sex", sex);
		List<JSONObject> list = friends.get(userId);
		if (list == null) {
			list = new ArrayList<JSONObject>();
			friends.put(userId, list);
		}
		list.add(f);
	}

	@Override
	protected synchronized int handle(String method, String path, String query, String body,
			StringBuilder reply) throws Exception {
		String[] parts = path.split("/");
		if (!"GET".equals(method) || parts.length != 3 || !"friend".equals(parts[1])) {
			return 404;
		}
		String userId = parts[2];
		String sid = query != null && query.startsWith("sid=") ? query.substring(4) : "";
		if (sid.isEmpty() || !sid.equals(sessions.get(userId))) {
			return 403;
		}
		JSONArray data = new JSONArray();
		List<JSONObject> list = friends.get(userId);
		if (list != null) {
			for (JSONObject f : list) {
				data.put(f);
			}
		}
		reply.append(new JSONObject().put("data", data).toString());
		return 200;
	}
}
