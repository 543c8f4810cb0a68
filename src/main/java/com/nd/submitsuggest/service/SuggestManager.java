/*
 * Process-wide holder that lazily builds one Submitter and one Querier and gives both the same
 * database. The instance keeps the Context from its first getInstance call. openStore records each
 * successfully opened store as a Connection with state 1 and returns that store to later callers.
 */
package com.nd.submitsuggest.service;

import android.content.Context;

import com.nd.submitsuggest.db.Database;
import com.nd.submitsuggest.db.SqliteDb;
import com.nd.submitsuggest.suggestui.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public final class SuggestManager {
	private static SuggestManager instance = null;

	private SubmitApi submitApi = null;

	private QueryApi queryApi = null;

	private List pending = new ArrayList();

	private Context context = null;

	public static synchronized SuggestManager getInstance(Context context) {
		if (null == instance) {
			instance = new SuggestManager(context);
		}
		return instance;
	}

	private SuggestManager(Context context) {
		this.context = context;
	}

	public final synchronized SubmitApi getSubmitApi() {
		if (null == submitApi) {
			submitApi = new Submitter();
			submitApi.init(openStore(), context);
		}
		return submitApi;
	}

	public final synchronized QueryApi getQueryApi() {
		if (null == queryApi) {
			queryApi = new Querier();
			queryApi.setStore(openStore());
		}
		return queryApi;
	}

	// Reuses an already opened store, otherwise opens a new one; null if opening fails.
	private synchronized Database openStore() {
		// Only a connection with state 1 is treated as usable, and the first such one is reused.
		for (int i = 0; i < pending.size(); i++) {
			Connection conn = (Connection) pending.get(i);
			if (1 == conn.state) {
				return conn.store;
			}
		}
		Connection conn = new Connection(this);
		conn.state = 1;
		conn.store = new SqliteDb(context);
		// A failed open is not recorded, so this call returns null and the next call tries again.
		if (!conn.store.open(ProductInfo.getInstance(context).getDatabaseName())) {
			return null;
		}
		pending.add(conn);
		return conn.store;
	}
}
