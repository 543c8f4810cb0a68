/*
 * Holds one page of results with its pagination object and a total count that defaults to 0.
 */
package com.nd.commplatform.entry;

import java.util.List;

public class NdPageList {
    private List list;
    private NdPagination nPagination;
    private int totalCount = 0;

    public List getList() {
        return list;
    }

    public NdPagination getPagination() {
        return nPagination;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The first call keeps the given list itself; later calls copy the new items into that first
     * list, so any reference held to it sees the change.
     */
    public void setList(List list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.clear();
            this.list.addAll(list);
        }

    }

    public void setPagination(NdPagination pagination) {
        this.nPagination = pagination;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
