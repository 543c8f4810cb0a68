/*
 * Renders pay record rows: the base ArrayAdapter inflates each row, then its fields come from the
 * record at the same position in the owner's page list, the list this adapter wraps.
 */
package com.nd.commplatform.record;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.resource.DrawableRes;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.StringRes;

import java.util.List;

class PayRecordAdapter extends ArrayAdapter {

  final PayRecordView owner;

  PayRecordAdapter(PayRecordView owner, Context context, int layoutId,
      int layoutChildId, List list) {
    super(context, layoutId, layoutChildId, list);
    this.owner = owner;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // super sets orderIdText to the item's toString; the label set below replaces it.
    View view = super.getView(position, convertView, parent);
    view.setBackgroundResource(DrawableRes.listItemBackground);
    NdPayRecord record = (NdPayRecord) owner.pageList.getList().get(position);

    TextView orderIdView = (TextView) view.findViewById(IdRes.orderIdText);
    TextView amountView = (TextView) view
        .findViewById(IdRes.amountText);
    TextView dateView = (TextView) view.findViewById(IdRes.dateText);
    TextView status = (TextView) view
        .findViewById(IdRes.statusText);

    orderIdView.setText(StringRes.payOrderLabel);
    // Two decimals plus the unit text: a value of 5 shows as "5.00" followed by the unit.
    amountView.setText(new StringBuilder(
        owner.amountFormat.format(record.getPay91Bean())).append(
        owner.context.getString(StringRes.beanUnit)).toString());
    status.setText(record.getProductName());
    // Spaces become HTML line breaks, so a time "A B" shows A above B.
    dateView.setText(Html.fromHtml(record.getTime().replace(" ", "<br/>")));
    // Rebound on each call, so a recycled row opens its current record.
    view.setOnClickListener(new PayDetailClickListener(this, record));

    return view;
  }
}
