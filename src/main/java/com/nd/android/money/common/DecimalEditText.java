/*
 * Amount input field that right-aligns its text and attaches a DecimalTextWatcher when it is
 * created.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * 右对齐并带输入监听的金额EditText控件
 * 
 */
public class DecimalEditText extends EditText {
	/**
	 * The field initializer runs before each constructor body, so init can register the watcher.
	 * Every constructor calls init, so the watcher and gravity are set however the view is
	 * inflated.
	 */
	public TextWatcher textWatcher = new DecimalTextWatcher(this);

	public DecimalEditText(Context context) {
		super(context);
		
		init();
	}
	
	public DecimalEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	public DecimalEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}
	
	private void init() {
		addTextChangedListener(textWatcher);
		
		setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
	}
}
