/*
 * Click handler for digit and decimal-point keys. It appends the pressed button's label to the
 * keyboard's current operand, enforcing length and decimal limits, then shows the operand on the
 * display.
 */
package com.nd.android.common;

import android.view.View;
import android.widget.Button;

final class DigitClickListener implements View.OnClickListener {
    final CalcKeyboard keyboard;

    DigitClickListener(CalcKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {
    	if (this.keyboard.display == null) {
    		return;
    	}
        // A pending reset turns the typed operand into the pending one, so this digit starts the
        // next number.
        if (keyboard.resetInput) {
            keyboard.pendingInput.delete(0, keyboard.pendingInput.length());
            keyboard.pendingInput.append(keyboard.operandInput);
            keyboard.operandInput.delete(0, keyboard.operandInput.length());
            keyboard.resetInput = false;
        }
        int ops = keyboard.operandInput.length();
        // Allows up to 9 characters before a decimal point, or 10 when the first character is a
        // minus sign.
        int maxLen = 9;
        if (ops > 0) {
            String negativeSign = keyboard.operandInput.substring(0, 1);
            if ("0".equals(keyboard.operandInput)) {
                keyboard.operandInput.delete(0, 1);
            } else if ("-".equals(negativeSign)) {
                maxLen = 10;
            }
        }
        String digit = ((Button) v).getText().toString();
        int pix = keyboard.operandInput.toString().indexOf(".");
        // Once a point is present, a second point is refused and so is a third decimal digit. For
        // "3.14" the length before appending is 4 and the point index is 1, and 4 - 1 = 3 > 2.
        if (pix >= 0) {
        	// 有小数点
        	if (ops - pix > 2 || ".".equals(digit)) {
        		// 超过最大小数位数
        		return;
        	}
        	
        } else {
        	// 没有小数点
        	if (ops >= maxLen && !".".equals(digit)) {
        		// 也可以输入小数点
        		return;
        	}
        }
        keyboard.operandInput.append(digit);
        // Drops a leading zero when a digit follows it, so "0" then "5" shows "5". "0." is kept
        // because '.' is not a digit.
        if (keyboard.operandInput.length() == 2 
        		&& keyboard.operandInput.charAt(0) == '0'
        		&& keyboard.operandInput.charAt(1) >= '0'
        		&& keyboard.operandInput.charAt(1) <= '9') {
            keyboard.operandInput.delete(0, 1);
        }
        keyboard.display.setText(keyboard.operandInput.toString());
    }
}
