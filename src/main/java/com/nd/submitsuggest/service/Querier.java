/*
 * Reads stored suggestions through a DbManager that wraps the database passed to setStore.
 * setStore must run before queryList, which fills the caller's list with the stored rows.
 */
package com.nd.submitsuggest.service;

import com.nd.submitsuggest.db.Database;
import com.nd.submitsuggest.db.DbManager;
import com.nd.submitsuggest.db.DbManagerImpl;

import java.util.List;

public final class Querier implements QueryApi {
	private DbManager store = null;

	@Override
	public final void setStore(Database store) {
		// The DbManager is created once; later calls only rebind its database.
		if (this.store == null) {
			this.store = new DbManagerImpl();
		}
		this.store.setDatabase(store);
	}

	@Override
	public final boolean queryList(List itemArray) {
		return store.getDao().queryAll(itemArray);
	}
}
