/*
 * Carries sign-up data under snake_case JSON keys through Gson.
 */
package com.bradavan.lazycat.bean

import com.google.gson.annotations.SerializedName

/**
 * All fields default to empty strings, which gives Kotlin a no-argument constructor that Gson can
 * use.
 */
data class SignUpInfo(
    @SerializedName("phone_number")
    val phone_number: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("user_nick")
    val user_nick: String = "",
    @SerializedName("device_id")
    val device_id: String = "",
    @SerializedName("code")
    val code: String = "",
)
