/*
 * Gson-mapped login fields; each defaults to an empty string, and only device_id may be null.
 */
package com.bradavan.lazycat.bean.user

import com.google.gson.annotations.SerializedName

data class LoginInfo(
        @SerializedName("username")
        val username: String = "",
        @SerializedName("password")
        val password: String = "",
        @SerializedName("device_id")
        val device_id: String? = ""

)
