/*
 * Holds recommended audio entries and their total, which default to empty and zero.
 */
package com.pelrito.audio.data.model

data class DetailRecommendEntity (

    val data: List<AudioInfoEntity> = listOf(),
    val total: Int = 0,

    )
