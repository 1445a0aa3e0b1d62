package com.bradavan.lazycat.bean;

import json.JsonField;

/**
 * message and title start as "", dismiss as true and id as 0. The getters therefore return
 * non-null text and true until a setter changes them.
 */
public final class NoticeInfo {
    @JsonField("message")
    private String message = "";
    @JsonField("title")
    private String title = "";
    @JsonField("dismiss")
    private boolean dismiss = true;
    @JsonField("id")
    private int id;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final boolean getDismiss() {
        return this.dismiss;
    }

    public final void setDismiss(boolean dismiss) {
        this.dismiss = dismiss;
    }
}
