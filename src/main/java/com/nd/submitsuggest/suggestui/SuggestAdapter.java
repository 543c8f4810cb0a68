/*
 * Binds the activity's Vector of SuggestData to history rows with two styled lines. getView reuses
 * recycled rows through a ViewHolder and reads the row's data by position. Each line shows a text
 * value followed by a grey bracketed date taken from the part of a timestamp before its first
 * space. When that date is empty, the line shows the text alone.
 */
package com.nd.submitsuggest.suggestui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.submitsuggest.model.SuggestData;

import java.util.AbstractList;
import java.util.Vector;

public final class SuggestAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Vector items;

	public SuggestAdapter(Context context, AbstractList objects) {
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		// Keeps the caller's list itself, so changes to it appear after notifyDataSetChanged; the
		// argument must be a Vector or this cast throws.
		this.items = ((Vector) objects);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the SuggestData.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only new rows inflate the layout and look up their TextViews; recycled rows take them
		// from the tag.
		if (null == convertView) {
			convertView = this.inflater.inflate(R.layout.history_list_item,
					parent, false);
			holder = new ViewHolder(this);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.echomsg));
			holder.subtitleView = ((TextView) convertView
					.findViewById(R.id.submittime));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SuggestData item = (SuggestData) this.items.get(position);
		String datetime = item.getAnswer();
		try {
			// A value of the form yyyy-MM-dd HH:mm:ss keeps only its yyyy-MM-dd part; text without
			// a space stays whole.
			datetime = datetime.split(" ")[0];

		} catch (Exception e) {
			Log.d("debug", "spilt error");
		}
		// The first line pairs getQuestionNo with the date from getAnswer, which the tasks fill
		// with the question text and the submit time.
		Spanned echomsg = Html.fromHtml(datetime.length() > 0 ? item
				.getQuestionNo()
				+ " <font color='#bbbbbb'>["
				+ datetime
				+ "]</font>"
				: item.getQuestionNo());
		holder.titleView.setText(echomsg);
		datetime = item.getAnswerTime();
		try {
			datetime = datetime.split(" ")[0];

		} catch (Exception e) {
			Log.d("debug", "spilt error");
		}

		// The second line pairs getQuestion with getAnswerTime, which hold the answer or
		// placeholder and the answer time; an empty answer time drops the grey bracket.
		Spanned submittime = Html.fromHtml(datetime.length() > 0 ? item
				.getQuestion()
				+ " <font color='#bbbbbb'>["
				+ datetime
				+ "]</font>"
				: item.getQuestion());
		holder.subtitleView.setText(submittime);
		return convertView;
	}
}
