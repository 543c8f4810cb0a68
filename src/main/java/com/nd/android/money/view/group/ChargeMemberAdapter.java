/*
 * Backs the charge editor's member list, where each row shows one Choice's name and amount. In AA
 * display mode the amount is a read-only label; otherwise it is an editable box. splitAmount fills
 * amounts from a total and addItem appends members. The owner re-sets the adapter to redraw the
 * rows. Hand edits in any row go to one shared ChargeItemTextWatcher, which finds the row from its
 * position tag.
 */
package com.nd.android.money.view.group;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AccountType;
import com.nd.android.money.common.DecimalEditText;
import com.nd.android.money.entity.Choice;

import java.util.ArrayList;

/** 
 * @function 列表适配器
 */
final class ChargeMemberAdapter extends BaseAdapter {
	/**
	 * 列表数据源
	 */
    public ArrayList<Choice> items = null;
    /**
     * One watcher for all rows; it tells rows apart by the tag that getView sets.
     */
    private TextWatcher amountWatcher = null;
    /**
     * Chooses label or edit box per row. The save listener stores its name as the deal code.
     */
    AccountType displayMode;
	final EditGroupCharge owner;
    
	/**
	 * 构造函数
	 */
    public ChargeMemberAdapter(EditGroupCharge owner) 
    {
    	this.owner = owner;
        items = new ArrayList<Choice>();
        
        amountWatcher = new ChargeItemTextWatcher(this);
    }
    
    /**
     * 中文名:平均分摊金额的函数
     * 功能：将总金额平均分摊到各项，最后一项补足余数
     * @param amount 总金额
     */
    public final void splitAmount(double amount)
    {
    	double item = 0;
    	int index = 0;
    	
    	int count = items.size();
    	// With no items nothing is written, which also keeps the division below from running with
    	// a zero count.
    	if (count > 0)
    	{
    		// Each share is the total divided by the count, rounded by roundAmount. For example,
    		// if roundAmount turns 100 / 3 into 33.33, the first two items get 33.33 each.
    		item = amount / count;
        	item = CursorUtil.roundAmount(item);
        	
        	for (index = 0; index < count - 1; index++)
        	{
        		items.get(index).setAmount(item);
        	}
        	// The last item takes what is left of the total. In the example that is 100 - 2 *
        	// 33.33 = 33.34, so the shares add back to the entered amount.
        	items.get(count - 1).setAmount(amount - (count - 1) * item);
    	}
    }
    
    public final void setDisplayMode(AccountType mode)
    {
    	displayMode = mode;
    }
    
    /**
     * 中文名:增加一项的函数
     * 功能：增加一项的函数
     * @param key choice的Key值
     * @param value choice的Value值
     * @param amount choice的Amount值
     */
    public final void addItem(String key, String value, double amount)
    {
    	// Items are appended without checking for an existing key, so adding the same key twice
    	// gives two rows.
    	Choice choice = new Choice(key, value);
    	choice.setAmount(amount);
    	items.add(choice);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) 
    {  
        LayoutInflater inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        // A new row is inflated on every call, so each row's edit box registers the shared watcher
        // exactly once.
        convertView = inflater.inflate(R.layout.member_value_item, parent, false);
        // The position tag lets the shared watcher map a focused row back to its index in items.
        convertView.setTag(position);
        TextView namelbl = (TextView) convertView.findViewById(R.id.name_lbl);
        TextView amountlbl = (TextView) convertView.findViewById(R.id.amount_lbl);
        DecimalEditText amountedt = (DecimalEditText) convertView.findViewById(R.id.amount_edt);

        namelbl.setText(items.get(position).getValue());
        if (items.size() > 0)
        {
        	String amount = MoneyFormat.formatDecimal(items.get(position).getAmount());
        	amountedt.setText(amount);
        	amountlbl.setText(amount);
        	// Only AA shows the fixed label and hides the box; any other mode, a null one
        	// included, shows the edit box.
        	if (displayMode == AccountType.AA)
        	{
        		amountlbl.setVisibility(View.VISIBLE);
        		amountedt.setVisibility(View.GONE);
        	}
        	else
        	{
        		amountedt.setVisibility(View.VISIBLE);
        		amountlbl.setVisibility(View.GONE);
        	}
        }
        
        // The watcher is attached after the text is filled in, so populating the row does not
        // trigger a recalculation.
        amountedt.addTextChangedListener(amountWatcher);
        return convertView;
    }
}
