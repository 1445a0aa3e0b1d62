package com.pelrito.audio.data.model

/**
 * 自动购买信息
 */
data class AutoPurchaseEntity(val id: Int = 0,
                              val uid:Int = 0,
                              val autoPurchase: Boolean = false)
