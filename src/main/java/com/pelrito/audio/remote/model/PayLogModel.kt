/*
 * Groups PayLogDetailModel entries with the total and next_id values read from the same JSON
 * object.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class PayLogModel(

        @Json(name = "data")
        val data: List<PayLogDetailModel>,

        @Json(name = "total")
        val total: Int,

        @Json(name = "next_id")
        val nextId: Int

)
