/*
 * Sends the typed suggestion off the UI thread and reports the outcome. onPreExecute captures the
 * trimmed inputs on the UI thread. doInBackground passes the content to submitSuggestion and
 * returns 1 for success or 0 for failure. onPostExecute then either clears the inputs and rebuilds
 * the history list from the local store or shows the network-failure message.
 */
package com.nd.submitsuggest.suggestui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.nd.submitsuggest.model.SuggestData;
import com.nd.submitsuggest.model.SuggestItem;
import com.nd.submitsuggest.service.SubmitApi;

final class SubmitTask extends AsyncTask {
	final UISubmitOpinionAty activity;
	String contact = null;
	String content = null;

	SubmitTask(UISubmitOpinionAty of) {
		activity = of;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// Boxed to Integer on return; onPostExecute compares it with 1.
		int resultIndex = 0;
		SubmitApi iSuggest = activity.submitApi;
		if (iSuggest.submitSuggestion(content)) {
			resultIndex = 1;
		}

		return resultIndex;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (1 == ((Integer) result).intValue()) {
			Toast.makeText(activity, R.string.sentok_msg, Toast.LENGTH_LONG).show();
			activity.contentInput.setText("");
			activity.contactInput.setText("");

			activity.items.clear();

			// submitSuggestion has already inserted the new row, so this reload includes it; it
			// runs on the UI thread.
			boolean ret = activity.queryApi.queryList(activity.items);

			if (ret) {
				activity.adapterData.clear();
				for (int i = 0; i < activity.items.size(); i++) {
					SuggestData data = new SuggestData();
					data.setQuestionNo(((SuggestItem) activity.items.get(i))
							.getQuestion());
					data.setAnswer(((SuggestItem) activity.items.get(i)).getSubmitTime());
					// Same row mapping as LoadTask.onProgressUpdate, so a change to one must be
					// made in both.
					if (1 == ((SuggestItem) activity.items.get(i)).getFlag()) {
						data.setQuestion(((SuggestItem) activity.items.get(i))
								.getAnswer());
						data.setAnswerTime(((SuggestItem) activity.items.get(i)).getAnswerTime());
					} else {
						data.setQuestion(activity.getResources().getString(
								R.string.loadmsg));
						data.setAnswerTime("");
					}
					activity.adapterData.add(data);
				}
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			Toast.makeText(activity, R.string.nethosklowmsg, Toast.LENGTH_LONG).show();
		}
		// Runs on both paths; 100 is the DIALOG_SENDING id that onClick shows before starting this
		// task.
		activity.dismissDialog(100);
	}

	@Override
	protected final void onPreExecute() {
		// The inputs are read here because views may only be touched on the UI thread.
		contact = activity.contactInput.getText().toString();
		contact = contact.trim();
		content = activity.contentInput.getText().toString();
		content = content.trim();
	}
}
