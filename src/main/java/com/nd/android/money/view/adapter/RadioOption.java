/*
 * A selectable Choice for RadioListAdapter that adds an id and a code to the key and display value
 * held by Choice; the adapter reads all three back in selectPosition.
 */
package com.nd.android.money.view.adapter;

import com.nd.android.money.entity.Choice;

final class RadioOption extends Choice {
    public RadioOption(RadioListAdapter adapter, String id, String code, String key, String value) {
        // Choice receives the key used for matching the selection and the value shown as row text.
        super(key, value);
        this.adapter = adapter;
        this.id = id;
        this.code = code;
    }

    //~ Instance fields ======================================================================

    private String id;

    private String code;

    //~ Methods ==============================================================================

    public final String getCode() {
        return code;
    }

    public final String getId() {
        return id;
    }

	/**
	 * Keeps a reference to the adapter that created this option.
	 */
	final RadioListAdapter adapter;

}
