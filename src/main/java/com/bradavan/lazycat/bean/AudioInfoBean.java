/*
 * Audio entry that Gson fills from JSON and LitePal can store as a row through its LitePalSupport
 * base. Each @SerializedName value equals its field name, so JSON keys must match them exactly.
 * Missing keys leave the field defaults of empty text or zero.
 */
package com.bradavan.lazycat.bean;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

/**
 * 音频信息实体类
 */
public final class AudioInfoBean extends LitePalSupport {
    @SerializedName(value = "cover")
    private String cover = "";
    @SerializedName(value = "title")
    private String title = "";
    @SerializedName(value = "category")
    private String category = "";
    /**
     * Numeric here, unlike Album's text first_episode_id. Gson accepts a number or a string of
     * digits; other text makes parsing fail.
     */
    @SerializedName(value = "first_episode_id")
    private int first_episode_id;
    @SerializedName(value = "caption")
    private String caption = "";
    @SerializedName(value = "detail_desc")
    private String detail_desc = "";
    /**
     * Stays zero when the key is absent or null in the JSON.
     */
    @SerializedName(value = "count")
    private int count;
    /**
     * An int, narrower than Album.id and AutoSubBean.albumId, which are long.
     */
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "purchase_count")
    private int purchase_count;

    public final String getCaption() {
        return caption;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getFirst_episode_id() {
        return first_episode_id;
    }

    public final void setFirst_episode_id(int first_episode_id) {
        this.first_episode_id = first_episode_id;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getCover() {
        return cover;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final String getDetail_desc() {
        return detail_desc;
    }

    public final void setDetail_desc(String detail_desc) {
        this.detail_desc = detail_desc;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getPurchase_count() {
        return purchase_count;
    }

    public final void setPurchase_count(int purchase_count) {
        this.purchase_count = purchase_count;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
