/*
 * Immutable event carrying one isCache flag, false when omitted.
 */
package com.bradavan.lazycat.event

data class DownloadEvent(val isCache: Boolean = false)
