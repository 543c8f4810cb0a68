/*
 * Start and end index pair; both start at zero and no order between them is enforced.
 */
package com.nd.android.money.entity;

public final class IndexRange {

    public int startIndex;
    public int endIndex;

    public IndexRange() {
    }

}
