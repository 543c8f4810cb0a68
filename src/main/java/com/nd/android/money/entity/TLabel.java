/*
 * Serializable label with id, name and background; DealItem.buildLabelList fills those three from
 * a query, while LABEL_BG_CODE stays empty.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class TLabel extends TNDBaseClass  implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	
	public String LABEL_ID    = "";//标签ID
	public String LABEL_NAME    = "";//标签名称
	public String LABEL_BG    = "";//标签背景
	public String LABEL_BG_CODE = "";
}
