package com.bradavan.lazycat.ui.search

import com.bradavan.lazycat.bean.SearchHistoryBean
import com.bradavan.lazycat.bean.data.SearchLoader
import h5.v_2
import h5.x_2

/**
 * The history is read from SearchLoader on each subscription, not cached here.
 */
internal class HistoryLoader private constructor() : x_2<List<SearchHistoryBean>> {

    override fun a(e: v_2<List<SearchHistoryBean>>) {
        e.onSuccess(SearchLoader.getAllSearchInfo())
    }

    companion object {
        val instance = HistoryLoader()
    }
}
