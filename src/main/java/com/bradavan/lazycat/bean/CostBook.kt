/*
 * One book cost entry with amounts, count, book details, an optional cover and a time.
 */
package com.bradavan.lazycat.bean

data class CostBook(
    val coin: Int,
    val premium: Int,
    val costNum: Int,
    val bookId: Int,
    val bookName: String,
    val authorName: String,
    val isDiscount: Boolean,
    val bookCover: Image?,
    val entireSubscription: Boolean,
    val costTime: Long
)
