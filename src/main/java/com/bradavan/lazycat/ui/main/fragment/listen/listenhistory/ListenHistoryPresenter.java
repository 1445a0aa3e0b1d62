package com.bradavan.lazycat.ui.main.fragment.listen.listenhistory;

import com.bradavan.lazycat.bean.Chapte;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.HistoryBean;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.format.ToastUtils;
import app.playlist.PlaylistRepository;
import app.remote.RemoteRepository;
import http.HttpCallback;
import http.RequestExecutor;
import io.reactivex.disposables.Disposable;

/**
 * Listening history: the history kept on this device (the server's, for a signed-in user, tells
 * whether there is any); removal from the list; and the chapters needed to resume a book.
 */
public final class ListenHistoryPresenter extends BasePresenter<IListenHistoryView> {

    /**
     * Without a user, or when the server cannot be reached, the history kept on this device is
     * shown.
     */
    public void loadHistory() {
        if (!UserLoader.INSTANCE.getLoginStatus()) {
            showLocalHistory();
            return;
        }
        RequestExecutor.execute(RemoteRepository.ApiClient.getReadHistory(), new HttpCallback<List<HistoryBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<HistoryBean> list) {
                // Login stored the server's history on this device (HistorySyncCallback); storing it
                // again here would bring back the books the user took off the list.
                if (view != null) {
                    view.showHistoryList(list);
                }
            }

            @Override
            public void onError(ErrorHttp<?> error) {
                showLocalHistory();
            }
        });
    }

    private void showLocalHistory() {
        if (view != null) {
            view.showAlbumHistory(AlbumLoader.INSTANCE.getHistoryList());
        }
    }

    /** Takes the albums off the history on this device; their shelf mark and progress stay. */
    public void deleteHistory(List<Long> albumIds) {
        long[] ids = new long[albumIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = albumIds.get(i);
        }
        AlbumLoader.INSTANCE.deletLoaclHistoryList(ids);
    }

    /**
     * Fetches and stores the album's chapters, marks those the user bought as playable, then hands
     * them to the view with the chapter to resume.
     */
    public void loadChapters(final String albumId, final String albumName, final int chapterId) {
        RequestExecutor.execute(PlaylistRepository.INSTANCE.getCatalog(albumId), new HttpCallback<CatalogBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(CatalogBean catalog) {
                List<MusicBean> musicBeans = new ArrayList<>();
                for (Chapte chapter : catalog.getChapterList()) {
                    MusicBean bean = MusicLoader.INSTANCE.toMusicBeanForChapte(chapter, Long.parseLong(albumId), catalog.is_freelimit());
                    musicBeans.add(MusicLoader.INSTANCE.saveOrUpdate(bean));
                }
                markPurchased(albumId, albumName, chapterId, musicBeans);
            }

            @Override
            public void onError(ErrorHttp<?> error) {
                ToastUtils.showCenteredToast(error.getErrorMsg());
            }
        });
    }

    /** Without a user, or if the purchases cannot be read, the free chapters still play. */
    private void markPurchased(final String albumId, final String albumName, final int chapterId, final List<MusicBean> musicBeans) {
        if (!UserLoader.INSTANCE.getLoginStatus()) {
            showPlayList(albumId, albumName, chapterId, musicBeans);
            return;
        }
        RequestExecutor.execute(RemoteRepository.ApiClient.getSubscribe(Integer.parseInt(albumId)), new HttpCallback<SubscribeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(SubscribeBean subscribeBean) {
                for (int purchasedId : subscribeBean.getPurchase_ids()) {
                    MusicLoader.INSTANCE.updateMusicFree(Long.parseLong(albumId), purchasedId);
                }
                showPlayList(albumId, albumName, chapterId, musicBeans);
            }

            @Override
            public void onError(ErrorHttp<?> error) {
                showPlayList(albumId, albumName, chapterId, musicBeans);
            }
        });
    }

    private void showPlayList(String albumId, String albumName, int chapterId, List<MusicBean> musicBeans) {
        if (view != null) {
            view.showPlayList(Integer.parseInt(albumId), albumName, chapterId, musicBeans);
        }
    }
}
