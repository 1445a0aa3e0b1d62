/*
 * Loads the home screen's data and hands the results to the attached HomeView. Each request goes
 * through RequestExecutor, and each subscription is added to the presenter's disposables so they
 * can be disposed together. loadHomeData fetches banners and search hints, loadRecommendations and
 * loadAuditPopup each fetch one list, and loadChapters runs a chain. That chain loads the catalog,
 * stores every chapter as a MusicBean, then unlockChapters marks purchased chapters free and shows
 * the list. Most success callbacks copy view into a local and skip the call when it is null.
 */
package com.bradavan.lazycat.ui.main.fragment.home;

import com.bradavan.lazycat.bean.BannerBean;
import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.Chapte;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import app.format.AppLog;

import io.reactivex.Observable;

import http.HttpCallback;
import http.RequestExecutor;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.playlist.PlaylistRepository;

import app.remote.RemoteRepository;
import io.reactivex.disposables.Disposable;

public final class HomePresenterImpl extends BasePresenter<HomeView> implements HomePresenter {

    public void loadHomeData() {
        Observable<List<BannerBean>> bannerStream = RemoteRepository.ApiClient.getBanners();
        Observable<List<StoreRecommendBean>> recommendStream = RemoteRepository.ApiClient.getStoreRecommend();
        Observable hotSearchStream = RemoteRepository.ApiClient.getRecommend("book_search");
        // The banner and hot-search requests are started one after the other without waiting, so
        // their callbacks can arrive in either order.
        RequestExecutor.execute(bannerStream, new HttpCallback<List<BannerBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // Banner failures are logged and shown to the user; hot-search failures, below,
                // are ignored.
                AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
                HomeView v = view;
                String errorMsg = msg.getErrorMsg();
                ((HomeView)v).showError(errorMsg);
            }

            @Override
            public void onSuccess(List<BannerBean> list) {
                if (list != null) {
                    HomeView v = view;
                    if (v!= null)
                        v.showBanners(list);
                }
            }
        });

        // The hot-search stream is a raw Observable, so the element type in this callback is not
        // checked by the compiler.
        RequestExecutor.execute(hotSearchStream, new HttpCallback<List<? extends BookShelfSyncBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
            }

            @Override
            public void onSuccess(List<? extends BookShelfSyncBean> list) {
                // This assumes a non-null list. An empty list leaves the existing search hints
                // unchanged.
                if (!list.isEmpty()) {
                    HomeView v = view;
                    if (v != null)
                        v.showSearchHints(list);
                }
            }
        });
    }

    public void loadRecommendations() {
        Observable<List<StoreRecommendBean>> recommendBooks= RemoteRepository.ApiClient.getStoreRecommend();
        RequestExecutor.execute(recommendBooks, new HttpCallback<List<StoreRecommendBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // A failed recommendation load has its own view callback, separate from the
                // generic showError.
                AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
                HomeView v = view;
                if (v != null)
                    v.showRecommendFailed();
            }

            @Override
            public void onSuccess(List<StoreRecommendBean> list) {
                if (list != null) {
                    HomeView v = view;
                    if (v!= null)
                        v.showRecommendations(list);

                }
            }
        });
    }

    public void loadAuditPopup() {
        Observable auditPopup= RemoteRepository.ApiClient.getRecommend("audit_popup");
        RequestExecutor.execute(auditPopup, new HttpCallback<List<? extends BookShelfSyncBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {

            }

            @Override
            public void onSuccess(List<? extends BookShelfSyncBean> list) {
                // The popup is shown only when the list has at least one item. Errors are dropped,
                // so a failure means no popup.
                if (!list.isEmpty()) {
                    HomeView v = view;
                    if (v != null)
                        v.showAuditPopup(list);
                }
            }
        });
    }

    /**
     * bookId must be a decimal number within int range. It is parsed as a long for the chapters
     * and as an int for the subscription request and the view, and either parse throws on bad
     * input.
     */
    public void loadChapters(final String bookId, final String bookName, final int chapterIndex) {
        Observable<CatalogBean> obs= PlaylistRepository.INSTANCE.getCatalog(bookId);
        RequestExecutor.execute(obs, new HttpCallback<CatalogBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {

            }

            @Override
            public void onSuccess(CatalogBean catalogBean) {
                List<Chapte> chapterList = catalogBean.getChapterList();
                // collectionSizeOrDefault returns the list's own size here, so the list is
                // pre-sized to the chapter count.
                Collection arrayList= new ArrayList(CollectionsKt.collectionSizeOrDefault(chapterList, 10));
                for (Chapte it : chapterList) {
                    MusicBean bean = MusicLoader.INSTANCE.toMusicBeanForChapte(it, Long.parseLong(bookId), catalogBean.is_freelimit());
                    // Each chapter is saved or updated in local storage before the subscription
                    // request, and the returned bean goes into the list handed on.
                    arrayList.add(MusicLoader.INSTANCE.saveOrUpdate(bean));
                }
                // The purchase lookup starts only after the catalog loads. A catalog error has an
                // empty handler, so the chapter list is then never shown.
                unlockChapters(bookId, bookName, chapterIndex, (List) arrayList);
            }
        });
    }


    private void unlockChapters(final String bookId, final String bookName, final int chapterIndex, final List<MusicBean> result) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getSubscribe(Integer.parseInt(bookId)), new HttpCallback<SubscribeBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // A failed purchase lookup is only logged, so showChapterList is not called and
                // the saved chapters stay as stored.
                AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
            }

            @Override
            public void onSuccess(SubscribeBean subscribeBean) {
                // 已购买的章节标记为免费
                int[] purchaseIds = subscribeBean.getPurchase_ids();
                int length = purchaseIds.length;
                for (int i = 0; i < length; i++) {
                    MusicLoader.INSTANCE.updateMusicFree(Long.parseLong(bookId), purchaseIds[i]);
                }
                HomeView v = view;
                if(v!= null)
                    v.showChapterList(Integer.parseInt(bookId), bookName, chapterIndex, result);
            }
        });
    }

}
