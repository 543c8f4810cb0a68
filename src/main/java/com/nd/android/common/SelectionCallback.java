/*
 * Receives the index reported by a selection popup's OK button; it can be -1 when the list was
 * empty.
 */
package com.nd.android.common;

public interface SelectionCallback
{

    public abstract void onSelected(int i);
}
