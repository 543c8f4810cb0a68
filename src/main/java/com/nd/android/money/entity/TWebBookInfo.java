/*
 * Serializable book record with id, name, description, an account count and a raw list of its
 * accounts.
 */
package com.nd.android.money.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TWebBookInfo extends TNDBaseClass  implements Serializable {

	private static final long serialVersionUID = 1L;

	public String BOOK_ID = ""; //账本ID
	public String BOOK_NAME  = ""; //账本名称
	public String BOOK_DESC  = ""; //账本描述
	/**
	 * Set separately from ACCOUNTLST; nothing here derives it from the list's size.
	 */
	public int ACCOUNT_CNT = 0; //账户个数
	
	public ArrayList ACCOUNTLST = new ArrayList();
}
