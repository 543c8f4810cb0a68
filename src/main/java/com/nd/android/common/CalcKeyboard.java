/*
 * A popup calculator keypad: the constructor inflates R.layout.keyboard, attaches one of five
 * shared click listeners to each key and a touch listener to the top bar, then clears the input
 * state. The listeners and applyPendingOperation share the package-private fields. operandInput
 * holds the number being typed, pendingInput the earlier operand, pendingOperator the factor
 * applied to the current operand, and resetInput marks that the next digit starts a new operand.
 * Results are written to display; digit keys do nothing until setDisplay supplies it.
 */
package com.nd.android.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CalcKeyboard extends LinearLayout {
    /**
     * Each listener is given this keyboard so it can read and change the shared input fields. One
     * instance of each kind is shared by all keys bound to it.
     */
    final View.OnClickListener digitListener = new DigitClickListener(this);
    final View.OnClickListener operatorListener = new OperatorClickListener(this);
    final View.OnClickListener equalsListener = new StepKeyListener(this);
    final View.OnClickListener clearListener = new ClearKeyListener(this);
    final View.OnClickListener backspaceListener = new DismissKeyListener(this);
    /**
     * Target for typed digits and results; it is null until setDisplay is called.
     */
    TextView display;
    StringBuilder operandInput;
    StringBuilder pendingInput;
    /**
     * Zero means no operation is pending; otherwise applyPendingOperation multiplies the current
     * operand by this value.
     */
    int pendingOperator;
    /**
     * When true, the next digit press moves operandInput into pendingInput and starts an empty
     * operand.
     */
    boolean resetInput;
    PopupWindow popup;
    
    public CalcKeyboard(Context context) {
        this(context, null);
    }

    public CalcKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.keyboard, this, true);
        // Keys are bound by id, so the layout must contain every id looked up here. Otherwise
        // findViewById returns null and the setOnClickListener call throws.
        ImageButton btn = (ImageButton)this.findViewById(R.id.imgbtn_backspace);
        btn.setOnClickListener(backspaceListener);
        Button likeButton = (Button)this.findViewById(R.id.btn_1);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_2);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_3);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_4);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_5);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_6);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_7);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_8);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_9);
        likeButton.setOnClickListener(digitListener);
        // btn_clear gets operatorListener, and btnAdd and btnMinus below get equalsListener. A
        // key's behaviour follows the listener bound here, not its id.
        likeButton = (Button)this.findViewById(R.id.btn_clear);
        likeButton.setOnClickListener(operatorListener);
        likeButton = (Button)this.findViewById(R.id.btn_0);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btn_point);
        likeButton.setOnClickListener(digitListener);
        likeButton = (Button)this.findViewById(R.id.btnAdd);
        likeButton.setOnClickListener(equalsListener);
        likeButton = (Button)this.findViewById(R.id.btnMinus);
        likeButton.setOnClickListener(equalsListener);
        likeButton = (Button)this.findViewById(R.id.btn_all_clear);
        likeButton.setOnClickListener(clearListener);
        View lout = this.findViewById(R.id.top_bar);
        lout.setOnTouchListener(new KeyboardTouchListener(this));
        // Resetting last leaves the keyboard with empty operands and no pending operation.
        resetState();
    }

    // Combines the pending operand with the current one, using the pending sign, and shows the result.
    static void applyPendingOperation(CalcKeyboard keyboard) {
        // Runs only when both operands are non-empty and an operator is set, so a lone number
        // stays untouched. The result is pending + current × pendingOperator: with pending "12",
        // current "5" and a factor of -1 it is 7.
        if (keyboard.pendingInput.length() > 0 && keyboard.operandInput.length() > 0 && keyboard.pendingOperator != 0) {
            float result = Float.parseFloat(keyboard.pendingInput.toString())
                    + Float.parseFloat(keyboard.operandInput.toString()) * keyboard.pendingOperator;
            keyboard.display.setText(MoneyFormat.formatDecimal(result));
            // Pending is then cleared and the formatted result becomes the current operand, so the
            // next operation chains from it; pendingOperator returns to 0.
            keyboard.pendingInput.delete(0, keyboard.pendingInput.length());
            keyboard.operandInput.delete(0, keyboard.operandInput.length());
            keyboard.operandInput.append(MoneyFormat.formatDecimal(result));
            keyboard.pendingOperator = 0;
        }
    }
    
    public final void resetState() {
        // Fresh builders replace the old ones rather than being cleared. Listeners read the fields
        // on every click, so they pick up the new objects.
        operandInput = new StringBuilder(13);
        pendingInput = new StringBuilder(13);
        pendingOperator = 0;
        resetInput = false;
    }

    public final void setPopup(PopupWindow popup) {
		this.popup = popup;
	}
    
    public final void setDisplay(TextView display) {
    	this.display = display;
    }
    
}
