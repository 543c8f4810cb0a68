/*
 * Marker interface with no methods, implemented by both helper callbacks.
 */
package com.nd.android.money.db;

public interface DbCallback {
}
