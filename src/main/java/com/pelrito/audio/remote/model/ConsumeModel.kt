/*
 * Bundles a list of consumption records with a total under JSON keys data and total.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class ConsumeModel(
    @Json(name = "data") val data: List<ConsumeDetailModel>,
    @Json(name = "total") val total: Int
)
