/*
 * Contract for reading stored suggestions: bind a database, then fill lists.
 */
package com.nd.submitsuggest.service;

import com.nd.submitsuggest.db.Database;

import java.util.List;

public interface QueryApi {
	void setStore(Database store);

	boolean queryList(List itemArray);
}
