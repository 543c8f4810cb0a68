/*
 * Holds the name text view and check box of one entity row, plus the EntityWheelAdapter that built
 * it. The byte constructor forwards to the private one.
 */
package com.nd.android.common;

import android.widget.CheckBox;
import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            EntityWheelAdapter

final class EntityViewHolder
{

    public CheckBox checkBox;
    public TextView nameView;
    final EntityWheelAdapter adapter;

    private EntityViewHolder(EntityWheelAdapter entitywheeladapter)
    {
        adapter = entitywheeladapter;
    }

    EntityViewHolder(EntityWheelAdapter entitywheeladapter, byte b)
    {
        this(entitywheeladapter);
    }
}
