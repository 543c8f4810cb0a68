/*
 * Editing states esAdd, esView, esMod and esDel, with no attached data.
 */
package com.nd.android.money.common;

/**
 * 编辑状态
 * 
 */
public enum EditState {
	esAdd,
	esView,
	esMod,
	esDel
}
