package com.bradavan.lazycat.bean

import serialization.JsonField

/**
 * All five fields default to empty strings, password and code included.
 */
data class SignUpInfo(
    @JsonField("phone_number")
    val phone_number: String = "",
    @JsonField("password")
    val password: String = "",
    @JsonField("user_nick")
    val user_nick: String = "",
    @JsonField("device_id")
    val device_id: String = "",
    @JsonField("code")
    val code: String = "",
)
