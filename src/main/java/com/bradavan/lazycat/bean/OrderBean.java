package com.bradavan.lazycat.bean;

import u6.j_2;

/**
 * Both ids start as empty strings, so a new OrderBean returns "" rather than null before any
 * setter runs.
 */
public final class OrderBean {
    private String id = "";
    private String order_id = "";

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        j_2.b(id, "<set-?>");
        this.id = id;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final void setOrder_id(String order_id) {
        j_2.b(order_id, "<set-?>");
        this.order_id = order_id;
    }
}
