/*
 * Callback receiving the date a picker chose, together with that picker's id.
 */
package com.nd.android.common;

import java.util.Date;

public interface DateSelectListener {
    void onDateSet(int pickerId, Date date);
}
