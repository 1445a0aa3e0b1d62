/*
 * Mutable holder for an app version's code, name, title and content text.
 */
package com.bradavan.lazycat.bean

data class AppVersion(
    var content: String,
    var versionCode: Int,
    var versionName: String,
    var title: String
)
