/*
 * Holds a notice with an id, title, message and dismiss flag, read from JSON through Gson key
 * annotations.
 */
package com.bradavan.lazycat.bean;

import com.google.gson.annotations.SerializedName;

public final class NoticeInfo {
    @SerializedName("message")
    private String message = "";
    @SerializedName("title")
    private String title = "";
    @SerializedName("dismiss")
    private boolean dismiss = true;
    @SerializedName("id")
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
