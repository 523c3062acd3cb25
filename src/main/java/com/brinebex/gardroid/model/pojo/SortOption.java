/*
 * Sort choice that pairs a fixed id and label with a changeable order, meant to be one of the
 * ORDER constants.
 */
package com.brinebex.gardroid.model.pojo;

public class SortOption {


    public static final int ORDER_NONE = 0;
    public static final int ORDER_ASCENDING = 1;
    public static final int ORDER_DESCENDING = 2;

    private final int sortId;
    private final String label;
    /**
     * The constructor never sets this, so it starts at 0, which is ORDER_NONE.
     */
    private int order;

    public SortOption(int sortId, String label) {
        this.sortId = sortId;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getOrder() {
        return order;
    }

    public int getSortId() {
        return sortId;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
