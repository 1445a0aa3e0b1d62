package com.pelrito.audio.data.model

/**
 * 购买信息
 */
data class AudioPurchaseEntity(val id: Int,
                               val purchaseCount: Int = 0,
                               val paidCount: Int = 0,
                               val price: Int = 0,
                               val purchasePrice: Int = 0
)
