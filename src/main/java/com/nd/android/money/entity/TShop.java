/*
 * Shop record with an id and a name, both empty by default.
 */
package com.nd.android.money.entity;

public class TShop extends TNDBaseClass {
	public String SHOP_ID      = "";//商铺ID
	public String SHOP_NAME      = "";//商铺名称
}
