/*
 * On click, resets the keyboard's display to "0" and empties its operand buffer; when there is no
 * display it does nothing.
 */
package com.nd.android.common;

import android.view.View;

final class OperatorClickListener
	implements View.OnClickListener
{
	final CalcKeyboard keyboard;

	OperatorClickListener(CalcKeyboard paramCalcKeyboard)
	{
		this.keyboard = paramCalcKeyboard;
	}

	public final void onClick(View paramView)
	{
		if (this.keyboard.display != null)
		{
			this.keyboard.display.setText("0");
			this.keyboard.operandInput.delete(0, this.keyboard.operandInput.length());
		}
	}
}
