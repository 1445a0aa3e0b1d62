/*
 * Gson-mapped payload of phone, code and authorization strings, where phone and code default to
 * empty.
 */
package com.bradavan.lazycat.bean

import com.google.gson.annotations.SerializedName

data class BindingPhoneInfo(
    @field:SerializedName("phone") val phone: String = "",
    @field:SerializedName("code") val code: String = "",
    @field:SerializedName("authorization") val authorization: String
)
