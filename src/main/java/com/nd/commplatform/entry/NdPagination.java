package com.nd.commplatform.entry;

/**
 * A page of a record list: its index, from 1, and its size.
 */
public class NdPagination {
	/**
	 * Defaults to the first page of ten; the setters accept any value.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
