/*
 * One navigation entry with title, url, icon and app link, where app_param defaults to 0.
 */
package com.bradavan.lazycat.bean

data class Navigation(
    val app_param: Int = 0,
    val title: String,
    val url: String,
    val icon: String,
    val app_link: String
)
