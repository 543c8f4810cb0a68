/*
 * Holds the Context that each request class stores on entry and passes to logging, packet building
 * and HTTP calls.
 */
package com.nd.commplatform.account2;

import android.content.Context;

public class BaseRequestAct {

	protected Context context;
	
}
