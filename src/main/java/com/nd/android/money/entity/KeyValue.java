/*
 * Plain pair of a string key and a string value; both start null.
 */
package com.nd.android.money.entity;

public final class KeyValue {

    public String key;
    public String value;

    public KeyValue() {
    }

}
