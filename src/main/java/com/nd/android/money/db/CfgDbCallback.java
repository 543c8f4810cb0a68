/*
 * Empty DbCallback that CfgDatabase hands to CfgOpenHelper.
 */
package com.nd.android.money.db;

final class CfgDbCallback implements DbCallback {

}
