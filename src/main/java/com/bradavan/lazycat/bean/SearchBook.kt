/*
 * Describes one book returned by search: ids, text details, word count, status and class names.
 */
package com.bradavan.lazycat.bean

import android.media.Image

/**
 * cover is the only nullable field and is typed as android.media.Image.
 */
data class SearchBook(
    val id: Int,
    val sectionId: Int,
    val name: String,
    val authorName: String,
    val label: String,
    val intro: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: Image?,
)
