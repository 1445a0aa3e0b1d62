/*
 * Pairs an id with an int array of purchase ids and overrides equality, because a data class would
 * compare the IntArray by reference.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class PurchasedInfoModel(

        @Json(name = "id")
        val id: Int = 0,

        @Json(name = "purchase_ids")
        val purchasedIds: IntArray = intArrayOf()

) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PurchasedInfoModel

        if (id != other.id) return false
        if (!purchasedIds.contentEquals(other.purchasedIds)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds id with the array's content hash, so objects equal under equals share a hash code.
        return id * 31 + purchasedIds.contentHashCode()
    }
}
