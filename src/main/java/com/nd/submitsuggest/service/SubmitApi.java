/*
 * Contract for sending a suggestion and pulling answers; init must be called before either.
 */
package com.nd.submitsuggest.service;

import android.content.Context;

import com.nd.submitsuggest.db.Database;

public interface SubmitApi {
	boolean submitSuggestion(String question);

	boolean syncAnswers();

	void init(Database store, Context context);
}
