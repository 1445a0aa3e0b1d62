/*
 * Holds an order's id and order_id as strings; both start empty, and the setters reject null
 * through the Kotlin runtime parameter check.
 */
package com.bradavan.lazycat.bean;

import kotlin.jvm.internal.Intrinsics;

public final class OrderBean {
    private String id = "";
    private String order_id = "";

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final void setOrder_id(String order_id) {
        Intrinsics.checkParameterIsNotNull(order_id, "<set-?>");
        this.order_id = order_id;
    }
}
