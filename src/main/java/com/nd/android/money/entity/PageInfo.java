/*
 * Serializable paging state: current page, page size and total row count, all set in the
 * constructor.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public final class PageInfo implements Serializable {

    public int pageNo;
    public int pageSize;
    public int totalCount;

    public PageInfo() {
        pageNo = 1;
        pageSize = 1;
        totalCount = 0;
    }

    /**
     * Rounds totalCount / pageSize up and never returns less than 1; for example 25 rows at size
     * 10 give 3 pages, and 0 rows give 1.
     */
    public final int getPageCount() {
        int result = (int) Math.ceil((double) totalCount / pageSize);
        if (result <= 0) {
            return 1;
        } else {
            return result;
        }
    }
}
