package com.bradavan.lazycat.bean;

import o3.c_2;

import u6.g_2;
import u6.j_2;

public final class QQModel {
    @c_2("openid")
    private final String openid;
    @c_2("access_token")
    private final String access_token;
    @c_2("device_id")
    private final String device_id;

    public final String getOpenid() {
        return this.openid;
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final String getDevice_id() {
        return this.device_id;
    }

    public QQModel(String openid, String access_token, String device_id) {
        j_2.b(openid, "openid");
        j_2.b(access_token, "access_token");
        j_2.b(device_id, "device_id");
        this.openid = openid;
        this.access_token = access_token;
        this.device_id = device_id;
    }

    /**
     * Every field starts as an empty string.
     */
    public QQModel() {
        this("",  "",  "");
    }

    // Fills in defaults for the arguments flagged in mask
    public QQModel(String openid, String accessToken, String deviceId, int mask, g_2 marker) {
        // Example: mask 5 (1|4) sets openid and deviceId to "" and keeps accessToken.
        this((mask & 1) != 0 ? "" : openid,
                (mask & 2) != 0 ? "" : accessToken,
                (mask & 4) != 0 ? "" : deviceId);
    }

}
