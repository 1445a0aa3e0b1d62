package com.bradavan.lazycat.bean.user

import json.JsonField

/**
 * Every field defaults to an empty string, and only device_id may also hold null.
 */
data class LoginInfo(
        @JsonField("username")
        val username: String = "",
        @JsonField("password")
        val password: String = "",
        @JsonField("device_id")
        val device_id: String? = ""

)
