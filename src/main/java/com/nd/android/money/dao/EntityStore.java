/*
 * Base store: insert and update ignore the entity and return 0.
 */
package com.nd.android.money.dao;

import com.nd.android.money.entity.TNDBaseClass;

public class EntityStore {

	public int insert(final TNDBaseClass obj) {
		return 0;
	}

	public int update(final TNDBaseClass obj) {
		return 0;
	}
}
