/*
 * Immutable holder for an openid, access token and device id. Gson maps each field by the JSON key
 * in its SerializedName. The main constructor rejects null arguments, and the no-argument and mask
 * constructors supply empty strings.
 */
package com.bradavan.lazycat.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QQModel {
    @SerializedName("openid")
    private final String openid;
    @SerializedName("access_token")
    private final String access_token;
    @SerializedName("device_id")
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

    /**
     * Each argument is checked for null before assignment, so objects built through this
     * constructor never hold null fields.
     */
    public QQModel(String openid, String access_token, String device_id) {
        Intrinsics.checkParameterIsNotNull(openid, "openid");
        Intrinsics.checkParameterIsNotNull(access_token, "access_token");
        Intrinsics.checkParameterIsNotNull(device_id, "device_id");
        this.openid = openid;
        this.access_token = access_token;
        this.device_id = device_id;
    }

    public QQModel() {
        this("",  "",  "");
    }

    // Fills in defaults for the arguments flagged in mask
    public QQModel(String openid, String accessToken, String deviceId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (1|4) replaces openid and deviceId with "" and keeps accessToken.
        this((mask & 1) != 0 ? "" : openid,
                (mask & 2) != 0 ? "" : accessToken,
                (mask & 4) != 0 ? "" : deviceId);
    }

}
