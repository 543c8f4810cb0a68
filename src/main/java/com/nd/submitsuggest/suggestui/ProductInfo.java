package com.nd.submitsuggest.suggestui;

import android.content.Context;
import android.content.Intent;

/**
 * The product that the feedback is about: set when the feedback screen is opened and read when a
 * suggestion is sent. One instance for the process.
 */
public final class ProductInfo {
	private static ProductInfo instance = null;

	private String productName = null;
	private String productId = null;
	private String productVersion = null;
	private String databaseName = null;

	/**
	 * One shared instance: each startSuggest overwrites the values left by the one before.
	 */
	public static synchronized ProductInfo getInstance(Context context) {
		if (null == instance) {
			instance = new ProductInfo();
		}
		return instance;
	}

	/**
	 * Keeps the product's name, id, version and the database file that holds the suggestion
	 * history, then opens the feedback screen.
	 */
	public final void startSuggest(Context context, String productName, String productId,
			String productVersion, String databaseName) {
		// Set before the activity starts so the feedback screen reads this product's values.
		this.productName = productName;
		this.productId = productId;
		this.productVersion = productVersion;
		this.databaseName = databaseName;
		context.startActivity(new Intent(context, UISubmitOpinionAty.class));
	}

	public final String getProductName() {
		return productName;
	}

	public final String getProductId() {
		return productId;
	}

	public final String getProductVersion() {
		return productVersion;
	}

	/**
	 * Null until startSuggest has run.
	 */
	public final String getDatabaseName() {
		return databaseName;
	}
}
