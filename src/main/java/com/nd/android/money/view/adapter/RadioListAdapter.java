/*
 * Presents a single-choice list of options, each row a text label with a radio button. Options
 * come in through addOption. Checking a row's button reaches selectPosition through
 * RadioCheckListener, which records the option's key, id and code in the public selected fields
 * and calls notifyDataSetChanged. getView then redraws every row and checks only the one whose key
 * matches selectedId, and callers read the result from the three selected fields.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.Choice;

import java.util.ArrayList;

public final class RadioListAdapter extends BaseAdapter {
    //~ Instance fields ======================================================================

    private Context context;
    /**
     * One listener instance is shared by every row's radio button.
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new RadioCheckListener(this);

    private ArrayList options;

    /**
     * Holds the chosen option's key, which getView compares against each row's key.
     */
    public String selectedId;
    /**
     * Holds the id argument given to addOption for the chosen option, not its display text.
     */
    public String selectedName;
    public String selectedCode;

    //~ Constructors =========================================================================

    public RadioListAdapter(Context context) {
        this.context = context;
        options = new ArrayList();
    }

    //~ Methods ==============================================================================

    public final void selectPosition(int position) {
        // After addOption("a", "c", "k", "Label"), selecting that row sets selectedId to "k",
        // selectedName to "a" and selectedCode to "c".
        Choice choice = (Choice) options.get(position);

        if (choice instanceof RadioOption) {
            selectedId = choice.getKey();
            selectedName = ((RadioOption) choice).getId();
            selectedCode = ((RadioOption) choice).getCode();
            notifyDataSetChanged();
        }
    }

    public final void addOption(String id, String code, String key, String value) {
        // key and value are kept by Choice, and value is the text shown in the row.
        options.add(new RadioOption(this, id, code, key, value));
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        return options.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the option.
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row and ignores convertView.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 行布局文件
        View result = inflater.inflate(R.layout.deal_type_item, parent, false);

        TextView text = (TextView) result.findViewById(R.id.deal_type_text);
        RadioButton radio = (RadioButton) result.findViewById(R.id.deal_type_radio);
        Choice choice = (Choice) options.get(position);

        text.setText(choice.getValue());

        // Key equality decides the checked row, so two options with the same key would both show
        // as checked.
        if (choice instanceof RadioOption) {

            // 根据选择，设置背景和选中状态
            if (choice.getKey().equals(selectedId)) {
                result.setBackgroundResource(R.drawable.subject_2);
                radio.setChecked(true);
            } else {
                result.setBackgroundDrawable(null);
                radio.setChecked(false);
            }
            text.setTextColor(context.getResources().getColor(R.color.subjectitem));
            text.setTextSize(16);
            // The checked state is set before the listener is attached to this freshly inflated
            // button, so drawing a selected row does not call selectPosition again and start
            // another redraw.
            radio.setTag(position);
            radio.setOnCheckedChangeListener(checkListener);
        } else {
            // Choice entries that are not RadioOption render as a 25-pixel-high group header with
            // no radio button.
            result.setBackgroundColor(context.getResources().getColor(R.color.dealgroup));

            ViewGroup.LayoutParams params = result.getLayoutParams();

            params.height = 25;
            result.setLayoutParams(params);
            text.setTextColor(context.getResources().getColor(R.color.dealgrouptext));
            radio.setVisibility(View.GONE);
        }

        return result;
    }

}
