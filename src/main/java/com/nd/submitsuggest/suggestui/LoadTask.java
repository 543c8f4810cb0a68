/*
 * Loads the suggestion history on a background thread and refreshes the list on the UI thread.
 * doInBackground first fills the activity's items from the local store and publishes progress 0,
 * so stored rows show at once. It then syncs answers with the server and, if any answer arrived,
 * reloads and publishes again. onPreExecute and onPostExecute show and hide the progress view
 * around this work.
 */
package com.nd.submitsuggest.suggestui;

import android.os.AsyncTask;
import android.view.View;

import com.nd.submitsuggest.model.SuggestData;
import com.nd.submitsuggest.model.SuggestItem;

import java.util.ArrayList;

final class LoadTask extends AsyncTask {
	final UISubmitOpinionAty activity;

	LoadTask(UISubmitOpinionAty of) {
		activity = of;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		if (null == activity.items) {
			activity.items = new ArrayList();
		}

		// items is shared with SubmitTask, so it is cleared before each reload rather than
		// replaced.
		activity.items.clear();
		boolean ret = activity.queryApi.queryList(activity.items);
		if (ret) {
			publishProgress(new Integer[] { Integer.valueOf(0) });
		}

		// The second reload runs only when syncAnswers stored at least one answer.
		ret = activity.submitApi.syncAnswers();
		if (ret) {

			activity.items.clear();
			ret = activity.queryApi.queryList(activity.items);
			if (ret) {
				publishProgress(new Integer[] { Integer.valueOf(0) });
			}

		}

		return Integer.valueOf(1);
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.findViewById(R.id.progress).setVisibility(View.GONE);
	}

	@Override
	protected final void onPreExecute() {
		activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		// Only value 0 is published; it rebuilds adapterData from items.
		switch (((Integer[]) values)[0]) {
		case 0:
			activity.adapterData.clear();
			for (int i = 0; i < activity.items.size(); i++) {
				SuggestData data = new SuggestData();
				data.setQuestionNo(((SuggestItem) activity.items.get(i))
						.getQuestion());
				data.setAnswer(((SuggestItem) activity.items.get(i)).getSubmitTime());
				// Only flag 1 shows the answer and its time; any other flag shows the loadmsg
				// placeholder with an empty time, which makes the adapter drop the bracketed date.
				if (1 == ((SuggestItem) activity.items.get(i)).getFlag()) {
					data.setQuestion(((SuggestItem) activity.items.get(i))
							.getAnswer());
					data.setAnswerTime(((SuggestItem) activity.items.get(i))
							.getAnswerTime());
				} else {
					data.setQuestion(activity.getResources().getString(
							R.string.loadmsg));
					data.setAnswerTime("");
				}
				activity.adapterData.add(data);
			}
			activity.adapter.notifyDataSetChanged();
			break;
		default:
		}
	}
}
