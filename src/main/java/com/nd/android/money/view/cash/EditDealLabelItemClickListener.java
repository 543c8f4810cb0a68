/*
 * Label tap handler for the deal editor's label panel. Outside view mode, a tap toggles the tapped
 * label in the panel deal's LABEL_LIST and restyles the cell to match. Adding a label is refused
 * once eight are already chosen.
 */
package com.nd.android.money.view.cash;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.TLabel;

final class EditDealLabelItemClickListener implements AdapterView.OnItemClickListener {

	final EditDeal deal;
	
	EditDealLabelItemClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
        if (deal.editMode != EditState.esView) {
            // The view's tag holds the label's index into subjectList, not the adapter position.
            TLabel info = (TLabel) deal.subjectList.get((Integer) v.getTag());
            int index = deal.labelPanel.deal.getLabelIndex(info.LABEL_ID);
            // A label found by LABEL_ID is removed, and its cell returns to a blank background
            // with gray text.
            if (index >= 0) {
                deal.labelPanel.deal.LABEL_LIST.remove(index);
    			v.setBackgroundDrawable(null);
    			((TextView) v).setTextColor(deal.getResources().getColor(R.color.text_gray));
            } else {
            	// At most 8 labels: with 8 already chosen, a ninth tap only shows a message with
            	// the limit 8 filled in.
            	if (deal.labelPanel.deal.LABEL_LIST.size() < 8) {
	            	deal.labelPanel.deal.LABEL_LIST.add(info);
	        		// The background drawable is looked up at runtime by the label's LABEL_BG name
	        		// in the app's drawable resources.
	        		v.setBackgroundResource(deal.getResources().getIdentifier(info.LABEL_BG, "drawable", "com.nd.android.money"));
	        		((TextView) v).setTextColor(deal.getResources().getColor(R.color.tag_text));
            	} else {
            		CursorUtil.showMessage(deal, String.format(deal.getString(R.string.msg_too_many_label), 8));
            	}
            }
        }	
	}

}
