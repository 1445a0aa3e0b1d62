/*
 * Builds the update list for albums flagged isLove in the LitePal store, and loads and stores an
 * album's chapter catalog before handing it to the view. loadUpdates chains an async local query
 * into a remote updateBooks request and keeps only books updated in the last three months.
 * loadChapters chains two requests. First the catalog is saved chapter by chapter, then the
 * album's purchase ids are applied through updateMusicFree, and only after that does the view
 * receive showChapters. Each request's Disposable is added to the inherited disposables container.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.updatemy;

import com.bradavan.lazycat.bean.Chapte;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.UpdateMyBean;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import http.HttpCallback;
import http.RequestExecutor;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import app.playlist.PlaylistRepository;

import app.remote.RemoteRepository;

import app.format.AppLog;
import io.reactivex.disposables.Disposable;

public final class UpdatePresenterImpl extends BasePresenter<UpdateView> implements UpdatePresenter {

    
    public void loadUpdates() {

        // The remote request starts only when LitePal returns the matching albums; an empty result
        // still sends a request with an empty id array.
        LitePal.where("isLove = ?", "1").findAsync(AlbumBean.class).listen(new FindMultiCallback<AlbumBean>() {
            @Override
            public final void onFinish(List<AlbumBean> it) {
                // collectionSizeOrDefault returns the list's size here, so the id list is presized
                // to the album count.
                List<Long> albumIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (AlbumBean album : it) {
                    albumIds.add(album.getAlbumId());
                }
                // The view gets showError before the request and showLoading once the request
                // returns, on success and on error alike. These calls assume view is non-null at
                // that time.
                UpdatePresenterImpl.this.view.showError();
                RequestExecutor.execute(RemoteRepository.ApiClient.updateBooks(CollectionsKt.toLongArray((Collection<Long>) albumIds)), new HttpCallback<List<? extends UpdateMyBean>>() {
                    @Override
                    public void onSuccess(List<? extends UpdateMyBean> it) {
                        UpdatePresenterImpl.this.view.showLoading();
                        Date date = new Date();
                        Calendar calenDar = Calendar.getInstance();
                        calenDar.setTime(date);
                        // Calendar clamps the day when the target month is shorter, so the cutoff
                        // is three calendar months back, not a fixed number of days.
                        calenDar.add(Calendar.MONTH, -3);
                        // only books updated within the last three months are kept
                        long dBefore=calenDar.getTime().getTime()/1000;
                        ArrayList safeData = new ArrayList();

                        for (Object obj : it) {
                            UpdateMyBean bean = (UpdateMyBean) obj;

                            AppLog.logMessage("dBefore:"+dBefore+"--->bean.book_update_timestamp"+bean.toString());
                            if (bean.getBook_update_timestamp() > dBefore) {
                                safeData.add(obj);
                            }
                        }
                        UpdateView uv = UpdatePresenterImpl.this.view;
                        if (uv != null) {
                            // The filtered list keeps the server's order, and the adapter's month
                            // tags compare neighbouring rows in that order.
                            uv.showUpdateList(safeData);
                        }
                    }

                    @Override
                    public void onError(ErrorHttp<?> msg) {
                        UpdatePresenterImpl.this.view.showLoading();
                        AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
                        UpdateView uv = UpdatePresenterImpl.this.view;
                        if (uv != null) {
                            uv.showUpdateError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Added to the inherited disposables container alongside the presenter's
                        // other requests.
                        disposables.add(d);
                    }


                });
            }
        });
    }

    public void loadChapters(String albumId, String bookName, int position) {
        // subscribeAlbum is started only from this request's onSuccess, so no purchase update runs
        // before the chapters are saved.
        RequestExecutor.execute(PlaylistRepository.INSTANCE.getCatalog(albumId), new HttpCallback<CatalogBean>() {
            @Override
            public void onSuccess(CatalogBean catalogBean) {
                List<MusicBean> musicBeans = new ArrayList(CollectionsKt.collectionSizeOrDefault(catalogBean.getChapterList(), 10));
                for (Chapte chapter : catalogBean.getChapterList()) {
                    // albumId is parsed once per chapter, and a non-numeric id throws
                    // NumberFormatException inside the callback. Every chapter carries the
                    // catalog's is_freelimit flag.
                    MusicBean bean = MusicLoader.INSTANCE.toMusicBeanForChapte(chapter, Long.parseLong(albumId), catalogBean.is_freelimit());
                    // The list holds what saveOrUpdate returns, and that list is what the view
                    // later receives.
                    musicBeans.add(MusicLoader.INSTANCE.saveOrUpdate(bean));
                }
                subscribeAlbum(albumId, bookName, position, musicBeans);
            }

            // A catalog failure is logged and ends the view's loading.
            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
                UpdateView uv = UpdatePresenterImpl.this.view;
                if (uv != null) {
                    uv.showLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }


        });
    }

    private void subscribeAlbum(String albumId, String bookName, int position, List<MusicBean> musicBeans) {
        // The same albumId string is parsed as an int here and as a long in loadChapters.
        RequestExecutor.execute(RemoteRepository.ApiClient.getSubscribe(Integer.parseInt(albumId)), new HttpCallback<SubscribeBean>() {
            public void onSuccess(SubscribeBean subscribeBean) {
                // Each purchased chapter id is passed to updateMusicFree for this album; an empty
                // purchase list skips the loop entirely.
                for (int chapterId : subscribeBean.getPurchase_ids()) {
                    MusicLoader.INSTANCE.updateMusicFree(Long.parseLong(albumId), chapterId);
                }
                UpdateView uv = UpdatePresenterImpl.this.view;
                if (uv != null) {
                    // position is passed through unchanged from loadChapters.
                    uv.showChapters(Integer.parseInt(albumId), bookName, position, musicBeans);
                }

            }

            public void onError(ErrorHttp<?> msg) {
                // A failure here only logs: the view gets neither showChapters nor showLoading,
                // although the catalog was already saved.
                AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }
}
