package com.bradavan.lazycat.bean.player

/**
 * @description :真的url
 */

data class RealUrlBean(
    val id: Int,
    val episode_id: Int,
    val url: String,
    val play_time: Long = 0,
    val valid_time: Long = 0,
    val expiry_time: Long = 0
)
