/*
 * Pairs an id with an array of purchased ids, defaulting to zero and an empty array; equality and
 * hashing are written by hand so array contents decide a match.
 */
package com.pelrito.audio.data.model

data class PurchasedInfoEntity(val id: Int = 0, val purchasedIds: IntArray = intArrayOf()) {

    // Compares the id array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as PurchasedInfoEntity

        if (id != other.id) return false
        if (!purchasedIds.contentEquals(other.purchasedIds)) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals because equal contents give equal hashes; for example, id 2 with an empty
        // array gives 62 plus 1, which is 63.
        return id * 31 + purchasedIds.contentHashCode()
    }
}
