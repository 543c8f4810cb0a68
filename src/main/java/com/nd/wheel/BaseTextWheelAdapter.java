package com.nd.wheel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the wheel adapters: a row is a plain TextView made here, or a layout inflated from
 * itemResource whose text view (itemTextResource, or the root when it is a TextView) gets the text.
 */
public abstract class BaseTextWheelAdapter implements WheelViewAdapter {
	/** No layout: each row is a TextView styled by configureTextView. */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

	protected final Context context;
	protected final LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;
	/**
	 * Opaque near-black text. setTextSize reads 24 as scaled pixels.
	 */
	private int textColor = 0xFF101010;
	private int textSize = 24;

	protected BaseTextWheelAdapter(Context context) {
		this(context, TEXT_VIEW_ITEM_RESOURCE);
	}

	protected BaseTextWheelAdapter(Context context, int itemResource) {
		// itemTextResource 0 means the inflated root itself must be a TextView to receive the
		// text.
		this(context, itemResource, 0);
	}

	protected BaseTextWheelAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	/** The text of a row; null shows an empty row. */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// An out-of-range index returns null; WheelView then skips that row.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = createView(parent);
		}
		TextView textView = findTextView(convertView);
		if (textView != null) {
			CharSequence text = getItemText(index);
			textView.setText(text == null ? "" : text);
			// Only plain text rows get the built-in style; an inflated layout keeps its own.
			if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
				configureTextView(textView);
			}
		}
		return convertView;
	}

	/** Styles a plain text row: colour, size, centred on one line. */
	protected void configureTextView(TextView view) {
		view.setTextColor(textColor);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
		view.setLines(1);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		// Half the text size, converted to pixels, above and below: size 24 at density 2 gives 24
		// pixels on each side.
		int padding = (int) (textSize * context.getResources().getDisplayMetrics().density / 2);
		view.setPadding(0, padding, 0, padding);
	}

	private View createView(ViewGroup parent) {
		if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
			return new TextView(context);
		}
		// attachToRoot false: parent only supplies layout params, and the row is not added to it.
		return inflater.inflate(itemResourceId, parent, false);
	}

	private TextView findTextView(View view) {
		if (itemTextResourceId == 0) {
			// A root that is not a TextView gives null, and the row stays blank.
			return view instanceof TextView ? (TextView) view : null;
		}
		return (TextView) view.findViewById(itemTextResourceId);
	}
}
