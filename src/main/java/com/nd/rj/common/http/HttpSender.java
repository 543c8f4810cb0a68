/*
 * Posts JSON to a URL and returns a result code.
 */
package com.nd.rj.common.http;

import org.json.JSONObject;

public abstract interface HttpSender {
    public abstract int post(String s, JSONObject jsonobject, StringBuilder stringbuilder);
}
