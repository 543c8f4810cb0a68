package com.nd.resources;

public final class ResourceLayouts {

	public static final int layoutLoading;
	public static final int layoutDialog;
	public static final int layoutList;
	public static final int layoutItem;

	static {
		layoutLoading = 2130903133;
		layoutDialog = 2130903134;
		layoutList = 2130903135;
		layoutItem = 2130903136;
	}
	
}
