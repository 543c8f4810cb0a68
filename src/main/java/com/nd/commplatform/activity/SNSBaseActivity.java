/*
 * Sets the navigation contract for platform activities: subclasses show pages by numeric id,
 * optionally with the id of the page being left, go back one page, and exit.
 */
package com.nd.commplatform.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class SNSBaseActivity extends Activity {
	
	public Context ctx;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public abstract void showPreView();
	
	/**
	 * @param viewName
	 */
	public abstract void showView(int viewName);

	/**
	 * @param preViewName
	 * @param viewName
	 */
	public abstract void showView(int preViewName, int viewName);
	
	public abstract void exit();


}
