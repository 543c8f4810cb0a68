package stubs;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the statistics server: GET GetResourceData.aspx records the query and answers
 * with resultState code 0.
 */
public final class StatServer extends JsonHttpServer {
	private final List<String> queries = new ArrayList<String>();

	@Override
	protected synchronized int handle(String method, String path, String query, String body,
			StringBuilder reply) {
		if (!path.endsWith("/GetResourceData.aspx")) {
			return 404;
		}
		queries.add(query);
		reply.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<result><resultState><code>0</code></resultState></result>");
		return 200;
	}

	public synchronized List<String> queries() {
		return new ArrayList<String>(queries);
	}
}
