/*
 * Click handler for an icon tile. It moves the shared icon cursor to the position in the tile's
 * tag, shows that row's drawable on the label preview, and stores the row's id column as
 * LABEL_BG_CODE. Clicks are ignored while iconCursor is null.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class IconSelectListener implements View.OnClickListener {
    final EditLabel label;
    IconSelectListener(final EditLabel incomings){
        super();
        label=incomings;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (label.iconCursor != null) {
            Integer position = (Integer) v.getTag();
            // This moves the shared cursor, so its current row also changes for every other
            // reader.
            label.iconCursor.moveToPosition(position);

            int drawableId = label.getResources().getIdentifier(label.iconCursor.getString(label.colorColumn), "drawable", "com.nd.android.money");
            label.iconView.setBackgroundResource(drawableId);
            label.label.LABEL_BG_CODE = label.iconCursor.getString(label.idColumn);
        }
    }
}
