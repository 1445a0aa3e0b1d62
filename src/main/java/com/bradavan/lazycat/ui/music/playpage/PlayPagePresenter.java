/*
 * Drives the play page: it forwards playback progress from the player service, loads and blurs the
 * current song's cover, and fetches album details, shelf recommendations and share data over HTTP
 * into the view. attachView registers the presenter as a progress listener with MusicPlayerService
 * and detachView removes it, so progress only flows while a view is attached. Every request adds
 * its Disposable to the shared disposables list, and each callback reads the view again through
 * getView, since a response can arrive after the view has gone.
 */
package com.bradavan.lazycat.ui.music.playpage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.format.BlurUtils;
import app.format.CoverLoader;
import app.format.ToastUtils;
import http.HttpCallback;
import http.RequestExecutor;
import listener.ProgressListener;
import app.playlist.PlaylistRepository;
import app.remote.RemoteRepository;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.ShareBean;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.player.MusicPlayerService;
import com.bradavan.lazycat.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 事件处理实现类
 */
public final class PlayPagePresenter extends BasePresenter<PlayPageView> implements PlayPageContract, ProgressListener {
    /**
     * Static accessor that lets the anonymous callbacks below reach the shared disposables list
     * where each request subscription is recorded.
     */
    public static final List getDisposables(PlayPagePresenter presenter) {
        return presenter.disposables;
    }

    /**
     * Static accessor the callbacks use to read the view held at call time; callers check the
     * result for null before using it.
     */
    public static final PlayPageView getView(PlayPagePresenter presenter) {
        return presenter.view;
    }

    /**
     * Checks the book's status on the server first, and only on a successful response marks album
     * j as on the shelf in the local database and reports success to the view; a failed request is
     * ignored, so nothing is shown.
     */
    public void addToShelf(final long j) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getBookStatus(j), new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> response) {
            }

            @Override
            public void onSuccess(Object any) {
                Intrinsics.checkParameterIsNotNull(any, "any");

                // upAddShelf completes asynchronously; the success message appears only after the
                // local update finishes, whatever row count i it reports.
                AlbumLoader.INSTANCE.upAddShelf(j).listen(new UpdateOrDeleteCallback() {
                    @Override
                    public final void onFinish(int i) {
                        PlayPageView view = getView(PlayPagePresenter.this);
                        if (view != null) {
                            view.showCollectResult(true, "收藏成功！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Called as a ProgressListener while registered with MusicPlayerService; passes position and
     * duration straight to the view if one is attached.
     */
    @Override
    public void updateProgress(long current, long duration) {
        PlayPageView view = this.view;
        if (view != null) {
            view.updateProgress(current, duration);
        }
    }

    /**
     * Callback handed to CoverLoader: it receives the loaded cover bitmap and carries the init
     * flag through to the view's background update.
     */
    final class CoverBitmapCallback extends Lambda implements Function1 {
        final Boolean $init;

        CoverBitmapCallback(Boolean bool) {
            super(1);
            this.$init = bool;
        }

        /**
         * Blurs the bitmap on an IO thread so the main thread is not blocked, then switches to the
         * main thread, where view updates must run, to set the blurred background followed by the
         * original cover.
         */
        public final void blurCover(final Bitmap d) {
            Intrinsics.checkParameterIsNotNull(d, "bitmap");

            Single.create(new SingleOnSubscribe<Drawable>() {
                @Override
                public final void subscribe(SingleEmitter<Drawable> it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    it.onSuccess(BlurUtils.blurBitmap(d, 12));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Drawable>() {
                @Override
                public final void accept(Drawable it) {
                    PlayPageView view = getView(PlayPagePresenter.this);
                    if (view != null) {
                        view.updateBlurBackground(it, CoverBitmapCallback.this.$init);
                    }
                    PlayPageView view2 = getView(PlayPagePresenter.this);
                    if (view2 != null) {
                        view2.updateCover(d);
                    }
                }
            });
        }

        /**
         * Function1 entry point: CoverLoader passes an Object that is cast to Bitmap, so any other
         * type throws ClassCastException; Unit is returned as the function type requires.
         */
        @Override
        public Object invoke(Object o) {
            blurCover((Bitmap) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Ignores a null song; otherwise shows its info at once and starts an asynchronous cover load
     * whose result goes to CoverBitmapCallback. If no view is attached, a null Context is passed
     * to the loader.
     */
    @Override
    public void updateNowPlaying(MusicBean NowPlaying, Boolean init) {
        if (NowPlaying == null) {
            return;
        }
        PlayPageView view = this.view;
        if (view != null) {
            view.showMusicInfo(NowPlaying);
        }
        CoverLoader loader = CoverLoader.INSTANCE;

        PlayPageView it = this.view;

        loader.loadCoverBitmap(it != null ? it.getContext() : null, NowPlaying.getCoverUri(), new CoverBitmapCallback(init));
    }

    /**
     * Unregisters from the player service after the base detach, so progress updates stop reaching
     * this presenter.
     */
    @Override
    public void detachView() {
        super.detachView();
        MusicPlayerService.removeListener(this);
    }

    /**
     * Registers with MusicPlayerService for progress callbacks once the base attach has run;
     * detachView undoes this.
     */
    @Override
    public void attachView(PlayPageView PlayPageView) {
        Intrinsics.checkParameterIsNotNull(PlayPageView, "view");
        super.attachView(PlayPageView);
        MusicPlayerService.addListener(this);
    }

    /**
     * Fetches the album from the server, stores it locally with saveOrUpdate, then reads it back
     * by id and shows the stored copy. bookId must be numeric, e.g. "123" becomes 123; anything
     * else makes Long.parseLong throw NumberFormatException. Request errors are ignored.
     */
    public void loadBookDetails(final String bookId) {
        Intrinsics.checkParameterIsNotNull(bookId, "book_id");

        RequestExecutor.execute(PlaylistRepository.INSTANCE.getAlbum(bookId), new HttpCallback<AlbumBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> response) {
            }

            @Override
            public void onSuccess(AlbumBean album) {
                Intrinsics.checkParameterIsNotNull(album, "album");
                AlbumLoader.INSTANCE.saveOrUpdate(album);
                AlbumLoader.INSTANCE.getBookDetails(Long.parseLong(bookId)).listen(new FindCallback<AlbumBean>() {
                    @Override
                    public final void onFinish(AlbumBean album) {
                        // A null lookup result shows nothing; if the view is gone, the resulting
                        // NullPointerException is caught and the update dropped.
                        if (album != null) {
                            try {
                                PlayPageView view = getView(PlayPagePresenter.this);
                                view.showAlbumDetail(album);
                            } catch (NullPointerException e) {
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests recommended books for type and shows them; an empty list or a failed request leaves
     * the view unchanged.
     */
    public void loadBookShelf(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        RequestExecutor.execute(RemoteRepository.ApiClient.getRecommend(type), new HttpCallback<List<? extends BookShelfSyncBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> response) {
            }

            @Override
            public void onSuccess(List<? extends BookShelfSyncBean> list) {
                Intrinsics.checkParameterIsNotNull(list, "list");
                if (!list.isEmpty()) {
                    PlayPageView view = getView(PlayPagePresenter.this);
                    if (view != null) {
                        view.showShelfBooks(list);
                    }
                }
            }
        });
    }

    /**
     * Fetches share data for bookId and hands it to the view; on any request error a centered
     * toast says the network is unavailable.
     */
    public void shareBook(String bookId) {
        Intrinsics.checkParameterIsNotNull(bookId, "book_id");
        RequestExecutor.execute(RemoteRepository.ApiClient.getShare(bookId), new HttpCallback<ShareBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onError(ErrorHttp<?> response) {
                ToastUtils.showCenteredToast("网络不可用，请检查网络连接");
            }

            @Override
            public void onSuccess(ShareBean any) {
                Intrinsics.checkParameterIsNotNull(any, "any");
                PlayPageView view = getView(PlayPagePresenter.this);
                if (view != null) {
                    view.showShare(any);
                }
            }
        });
    }
}
