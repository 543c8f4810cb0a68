/*
 * Callback given the previous and the new index when a selection changes.
 */
package com.nd.android.common;

public interface IndexChangeListener {
   void onIndexChanged(int old, int now);
}
