/*
 * Immutable pair of an authorization code and a device id; the annotations fix the JSON keys that
 * Gson uses at auth_code and device_id, even if the fields are renamed.
 */
package com.bradavan.lazycat.bean;

import com.google.gson.annotations.SerializedName;

public final class WechatModel {

    @SerializedName("auth_code")
    private final String auth_code;
    @SerializedName("device_id")
    private final String device_id;

    public WechatModel() {
        this("", "");
    }

    public WechatModel(String auth_code, String device_id) {
        super();
        this.auth_code = auth_code;
        this.device_id = device_id;
    }

    public final String getAuth_code() {
        return auth_code;
    }

    public final String getDevice_id() {
        return device_id;
    }
}
