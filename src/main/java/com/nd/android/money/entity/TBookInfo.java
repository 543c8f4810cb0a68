/*
 * Serializable link between a user and a book, with a flag for whether the book's sync has
 * completed.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class TBookInfo  extends TNDBaseClass implements Serializable  {

	private static final long serialVersionUID = 4882342182323577217L;
	public String USER_ID;
	public String USER_NAME;
	public String BOOK_ID;
	public String BOOK_NAME;
	public String SYNED; //同步数据是否已完成
	
	public TBookInfo(){
		this.Init();
	}
    
    /**
     * Resets every field to empty and SYNED to "0"; the constructor calls it, so a new instance
     * holds no nulls.
     */
    public void Init(){
    	USER_ID = "";
    	USER_NAME = "";
    	BOOK_ID = "";
    	BOOK_NAME = "";
    	SYNED = "0";
    }
	
}
