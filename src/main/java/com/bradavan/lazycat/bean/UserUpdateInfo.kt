package com.bradavan.lazycat.bean

import serialization.JsonField

/**
 * Holds only the nickname; constructing without arguments gives an empty string.
 */
data class UserUpdateInfo(
    @JsonField("user_nick")
    val user_nick: String = "",//	用户昵称
)
