/*
 * Supplies stored search history to an RxJava Single: each subscription reads every saved entry
 * through SearchLoader and emits them as one success.
 */
package com.bradavan.lazycat.ui.search

import com.bradavan.lazycat.bean.SearchHistoryBean
import com.bradavan.lazycat.bean.data.SearchLoader
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class HistoryLoader private constructor() : SingleOnSubscribe<List<SearchHistoryBean>> {

    override fun subscribe(e: SingleEmitter<List<SearchHistoryBean>>) {
        e.onSuccess(SearchLoader.getAllSearchInfo())
    }

    companion object {
        val instance = HistoryLoader()
    }
}
