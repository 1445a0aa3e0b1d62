/*
 * Holds one image reference string in the vert field.
 */
package com.bradavan.lazycat.bean

data class Image(
    val vert: String
)
