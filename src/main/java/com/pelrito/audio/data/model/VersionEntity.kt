/*
 * Describes an app version; note, url, hash and minVersionCode default to empty or zero, while
 * versionCode and versionName must be given.
 */
package com.pelrito.audio.data.model

class VersionEntity(val note: String = "",
                    val url: String = "",
                    val hash: String = "",
                    val minVersionCode: Int = 0,
                    val versionCode: Int,
                    val versionName: String) {
}
