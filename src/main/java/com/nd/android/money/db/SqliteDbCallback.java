/*
 * Empty DbCallback that SqliteManager hands to CfgOpenHelper.
 */
package com.nd.android.money.db;

final class SqliteDbCallback implements DbCallback {

}
