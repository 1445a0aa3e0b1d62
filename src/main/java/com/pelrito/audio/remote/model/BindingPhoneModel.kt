/*
 * Sends a phone number together with a code to bind that phone.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class BindingPhoneModel(
    @Json(name = "phone")
    val phone: String,

    @Json(name = "code")
    val code: String
)
