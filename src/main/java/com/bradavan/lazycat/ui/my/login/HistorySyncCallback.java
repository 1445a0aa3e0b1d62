/*
 * Receives the read history requested after a login and saves each entry as a local album.
 * Failures are only shown as a centered toast.
 */
package com.bradavan.lazycat.ui.my.login;

import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.HistoryBean;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;

import java.util.List;

import http.HttpCallback;

import app.format.ToastUtils;
import io.reactivex.disposables.Disposable;

/**
 * Stores the listening history fetched after login as local albums.
 */
public final class HistorySyncCallback implements HttpCallback<List<? extends HistoryBean>> {
    HistorySyncCallback() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(ErrorHttp<?> errorHttp) {
        // Nothing is retried, so after a failed fetch the local albums stay as they were.
        ToastUtils.showCenteredToast(errorHttp.getErrorMsg());
    }

    @Override
    public void onSuccess(List<? extends HistoryBean> list) {
        // Each entry is converted and then saved or updated one at a time. An empty list writes
        // nothing.
        for (HistoryBean item : list) {
            AlbumBean album = AlbumLoader.INSTANCE.toHistoryBeanForAlbum(item);
            AlbumLoader.INSTANCE.saveOrUpdate(album);
        }
    }
}
