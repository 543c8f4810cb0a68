/*
 * Holds one opened database, its state flag, and the owning manager.
 */
package com.nd.submitsuggest.service;

import com.nd.submitsuggest.db.Database;

final class Connection {
	public int state;
	public Database store;

	final SuggestManager owner;

	Connection(SuggestManager of) {
		owner = of;
	}
}
