package com.bradavan.lazycat.bean

import o3.c_2

/**
 * phone and code default to empty; authorization must always be supplied.
 */
data class BindingPhoneInfo(
    @field:c_2("phone") val phone: String = "",
    @field:c_2("code") val code: String = "",
    @field:c_2("authorization") val authorization: String
)
