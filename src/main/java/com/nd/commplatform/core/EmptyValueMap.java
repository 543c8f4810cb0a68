/*
 * A HashMap whose putOrEmpty skips null keys, returning null, and stores a null value as an empty
 * string.
 */
package com.nd.commplatform.core;

import java.util.HashMap;

public class EmptyValueMap extends HashMap {
	public Object putOrEmpty(Object key, Object value) {
		return (key==null) ? null : (value==null) ? put(key, ""): put(key, value);
	}
}
