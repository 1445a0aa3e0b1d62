/*
 * Drives the search screen by fetching remote recommendations, search results and catalogs, and
 * local history, then handing each result to the attached view. Every network call goes through
 * RequestExecutor with an HttpCallback whose subscription is added to disposables. Every view call
 * is skipped when no view is attached. Opening a book is a two-step chain: loadCatalog saves the
 * chapters, then unlockPurchasedMusic fetches the subscription, updates purchased chapters and
 * only then shows the list.
 */
package com.bradavan.lazycat.ui.search

import app.playlist.PlaylistRepository
import com.bradavan.lazycat.bean.BookShelfSyncBean
import com.bradavan.lazycat.bean.ErrorHttp
import com.bradavan.lazycat.bean.SearchBean
import com.bradavan.lazycat.bean.SearchHistoryBean
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.SearchLoader
import com.bradavan.lazycat.bean.lazy.CatalogBean
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.bean.lazy.SubscribeBean
import com.bradavan.lazycat.ui.base.BasePresenter
import io.reactivex.Single
import http.HttpCallback
import http.RequestExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import app.format.AppLog
import io.reactivex.functions.Consumer
import app.remote.RemoteRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchPresenter2 : BasePresenter<SearchView>(), SearchPresenter {

    override fun loadBookShelf(type: String) {
        // Failures are dropped silently, and an empty list never reaches the view.
        RequestExecutor.execute(RemoteRepository.ApiClient.getRecommend(type), object : HttpCallback<List<BookShelfSyncBean>> {
            override fun onError(err: ErrorHttp<*>?) {
            }

            override fun onSuccess(list: List<BookShelfSyncBean>) {
                if (list.isNotEmpty()) {
                    view?.showHotBooks(list)
                }
            }

            override fun onSubscribe(d: Disposable?) {
                // The subscription is kept in disposables; every callback below does the same.
                disposables.add(d)
            }
        })
    }

    /**
     * Starts two independent requests, hot_search and book_search, and each fills its own part of
     * the view without waiting for the other.
     */
    override fun loadHotSearch() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getRecommend("hot_search"), object : HttpCallback<List<BookShelfSyncBean>> {
            override fun onError(err: ErrorHttp<*>?) {}
            override fun onSuccess(list: List<BookShelfSyncBean>) {
                if (list.isNotEmpty()) {
                    view?.showRecommendBooks(list)
                }
            }
            override fun onSubscribe(d: Disposable?) {
                disposables.add(d)
            }
        })
        RequestExecutor.execute(RemoteRepository.ApiClient.getRecommend("book_search"), object : HttpCallback<List<BookShelfSyncBean>> {
            override fun onError(err: ErrorHttp<*>?) {}
            override fun onSuccess(list: List<BookShelfSyncBean>) {
                if (list.isNotEmpty()) {
                    view?.showSearchBooks(list)
                }
            }
            override fun onSubscribe(d: Disposable?) {
                disposables.add(d)
            }
        })
    }

    override fun searchBook(keyword: String, page: Int) {
        RequestExecutor.execute(RemoteRepository.ApiClient.searchBooks(keyword, page), object : HttpCallback<List<SearchBean>> {
            // Errors are only logged, so the view gets no signal that this page failed.
            override fun onError(msg: ErrorHttp<*>) {
                AppLog.logMessage("------>dataerror：" + msg.errorCode + msg.errorMsg)
            }

            override fun onSuccess(response: List<SearchBean>?) {
                response?.let {
                    // The page number travels with the results, and a null response produces no
                    // view call.
                    view?.showBookResults(page, it)
                }
            }

            override fun onSubscribe(d: Disposable?) {
                disposables.add(d)
            }
        })
    }

    override fun saveSearchHistory(query: String) {
        SearchLoader.addSearchInfo(query)
    }

    override fun loadCatalog(albumId: String, bookName: String, position: Int) {
        // albumId must be a numeric string, because every chapter converts it with toLong and a
        // non-numeric id throws there.
        RequestExecutor.execute(PlaylistRepository.INSTANCE.getCatalog(albumId), object : HttpCallback<CatalogBean> {
            override fun onError(err: ErrorHttp<*>?) {
                AppLog.logMessage("------>dataerror：" + err?.errorCode + err?.errorMsg)
            }
            override fun onSuccess(catalogBean: CatalogBean) {
                // Each chapter becomes a MusicBean carrying the album id and the catalog's
                // is_freelimit flag. The value returned by saveOrUpdate is collected, so the list
                // keeps chapterList order.
                val list = catalogBean.chapterList.map {
                    val loadimg = MusicLoader.toMusicBeanForChapte(it, albumId.toLong(), catalogBean.is_freelimit)
                    MusicLoader.saveOrUpdate(loadimg)
                }
                // The subscription lookup starts only after the catalog succeeds, so a failed
                // catalog shows nothing.
                unlockPurchasedMusic(albumId, bookName, position, list)
            }

            override fun onSubscribe(d: Disposable?) {
                disposables.add(d)
            }
        })
    }

    override fun loadSearchHistory() {
        // HistoryLoader reads on an io thread, and the result is observed on the main thread,
        // where the view is touched.
        Single.create<List<SearchHistoryBean>>(HistoryLoader.instance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<SearchHistoryBean>> {
                    override fun accept(history: List<SearchHistoryBean>) {
                        // only the first five entries are shown
                        if (view != null) {
                            // For example, eight entries give subList(0, 5), while three entries
                            // pass unchanged.
                            view!!.showSearchHistory(if (history.size >= 5) history.subList(0, 5) else history)
                        }
                    }
                })
    }

    // marks the purchased chapters as free before handing the list to the view
    private fun unlockPurchasedMusic(bookid: String, bookName: String, position: Int, musicList: List<MusicBean>) {
        // bookid must parse as an Int here and as a Long below.
        RequestExecutor.execute(RemoteRepository.ApiClient.getSubscribe(bookid.toInt()), object : HttpCallback<SubscribeBean> {
            override fun onError(msg: ErrorHttp<*>) {
                AppLog.logMessage("------>dataerror：" + msg.errorCode + msg.errorMsg)
            }

            override fun onSuccess(subscribeBean: SubscribeBean) {
                // Each purchased id is updated under this book's id before the view is called.
                subscribeBean.purchase_ids.forEach {
                    MusicLoader.updateMusicFree(bookid.toLong(), it)
                }
                // The view is checked again, since it can be null by the time the second request
                // answers.
                if (view != null) {
                    view!!.showMusicResults(bookid.toInt(), bookName, position, musicList)
                }
            }

            override fun onSubscribe(d: Disposable?) {
                disposables.add(d)
            }
        })
    }
}
