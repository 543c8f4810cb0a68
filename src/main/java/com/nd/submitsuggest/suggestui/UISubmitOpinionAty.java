/*
 * Screen where the user types a suggestion of up to 140 characters, sends it, and sees earlier
 * suggestions with their answers. onCreate wires the views, the counter watcher and the length
 * filter, and binds the adapter to the adapterData Vector. It then takes the shared submit and
 * query APIs from SuggestManager and starts LoadTask. CounterWatcher, LoadTask and SubmitTask read
 * and write the package-private fields directly, which is how their results reach the list.
 */
package com.nd.submitsuggest.suggestui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.submitsuggest.service.QueryApi;
import com.nd.submitsuggest.service.SubmitApi;
import com.nd.submitsuggest.service.SuggestManager;

import java.util.List;
import java.util.Vector;

public class UISubmitOpinionAty extends Activity implements View.OnClickListener {

	TextView counterText;

	EditText contentInput;

	EditText contactInput;

	Button cancelButton;

	Button sendButton;

	ListView historyList;

	QueryApi queryApi = null;

	SubmitApi submitApi = null;

	/**
	 * Raw rows from the local store; LoadTask creates the list if it is null, and both tasks clear
	 * and refill it.
	 */
	List items = null;

	private static final int DIALOG_SENDING = 100;

	private TextWatcher watcher = new CounterWatcher(this);

	/**
	 * The same Vector instance the adapter reads; the tasks rebuild it and then call
	 * notifyDataSetChanged.
	 */
	Vector adapterData = null;

	SuggestAdapter adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.submit_opinion_main);
		cancelButton = (Button) findViewById(R.id.cancelbtn);
		sendButton = (Button) findViewById(R.id.sendbtn);
		counterText = (TextView) findViewById(R.id.counter);
		contentInput = (EditText) findViewById(R.id.content);

		contentInput.addTextChangedListener(watcher);
		contactInput = (EditText) findViewById(R.id.contact);

		historyList = ((ListView) findViewById(R.id.history));
		counterText.setText(R.string.wordmsg);

		cancelButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// The filter caps typed text at 140 characters, matching the counter and the send check.
		contentInput
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						140) });
		if (null == adapterData) {
			adapterData = new Vector();
		}
		adapterData.clear();
		if (null == adapter) {
			adapter = new SuggestAdapter(this, adapterData);
		}
		historyList.setAdapter(adapter);
		// The manager is a singleton that keeps the Context from its first call, so every screen
		// instance shares these APIs and their database.
		queryApi = SuggestManager.getInstance(this)
				.getQueryApi();

		submitApi = SuggestManager.getInstance(this)
				.getSubmitApi();

		// Loading starts only after both APIs are set, since LoadTask uses both.
		new LoadTask(this).execute(new Void[0]);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only DIALOG_SENDING builds a dialog; any other id yields null.
		switch (id) {
		case DIALOG_SENDING:
			dialog = new ProgressDialog(this);
			String message = getResources().getString(R.string.sendingmsg);
			((ProgressDialog) dialog).setMessage(message);
			((ProgressDialog) dialog).setIndeterminate(true);
			((ProgressDialog) dialog).setCancelable(true);
			break;
		}
		return dialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.sendbtn:
			String content = contentInput.getText().toString();
			content = content.trim();
			// Whitespace-only input counts as empty after the trim.
			if (content.length() <= 0) {
				Toast.makeText(this, R.string.sentnothing_msg,
						Toast.LENGTH_LONG).show();
				break;
			} else if (content.length() > 140) {
				Toast.makeText(this, R.string.toolong_msg, Toast.LENGTH_LONG)
						.show();
				break;
			}
			// The dialog is shown before the task starts, and SubmitTask dismisses it when done.
			showDialog(DIALOG_SENDING);
			new SubmitTask(this).execute(new Void[0]);
			break;
		case R.id.cancelbtn:
			finish();

			break;
		}
	}
}
