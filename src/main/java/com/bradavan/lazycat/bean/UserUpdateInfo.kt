/*
 * Carries a user's new nickname, serialized by Gson as user_nick.
 */
package com.bradavan.lazycat.bean

import com.google.gson.annotations.SerializedName

data class UserUpdateInfo(
    @SerializedName("user_nick")
    val user_nick: String = "",//	用户昵称
)
