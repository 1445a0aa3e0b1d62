/*
 * Data holder for a mutable array of long book ids.
 */
package com.bradavan.lazycat.bean.push

data class BookUpdateModel(
        var book_ids: LongArray
)
