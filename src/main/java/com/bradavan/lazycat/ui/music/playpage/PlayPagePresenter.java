package com.bradavan.lazycat.ui.music.playpage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.format.BlurUtils;
import app.format.CoverLoader;
import app.format.ToastUtils;
import app.net.HttpCallback;
import app.net.RequestExecutor;
import app.player.PlayProgressListener;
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

import f6.Schedulers;

import h5.u_2;
import h5.v_2;
import h5.x_2;

import i6.Unit;

import j5.AndroidSchedulers;

import java.util.List;

import k5.Disposable;

import m5.Consumer;

import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import t6.Function1;

import u6.Intrinsics;
import u6.Lambda;

/**
 * 事件处理实现类
 */
public final class PlayPagePresenter extends BasePresenter<PlayPageView> implements PlayPageContract, PlayProgressListener {
    /**
     * Static accessors let the anonymous callbacks reach the inherited disposables and view
     * fields.
     */
    public static final List getDisposables(PlayPagePresenter presenter) {
        return presenter.disposables;
    }

    public static final PlayPageView getView(PlayPagePresenter presenter) {
        return presenter.view;
    }

    /**
     * Adds to the remote shelf, then marks the album locally. The success message appears only
     * after both steps, and a network failure stays silent.
     */
    public void addToShelf(final long j) {
        RequestExecutor.execute(RemoteRepository.instance.addToShelf(j), new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The request is tracked with the presenter's other subscriptions.
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onFailure(ErrorHttp<?> response) {
            }

            @Override
            public void onSuccess(Object any) {
                Intrinsics.b(any, "any");

                AlbumLoader.INSTANCE.upAddShelf(j).listen(new UpdateOrDeleteCallback() {
                    @Override
                    public final void onFinish(int i) {
                        // The view may have detached while the request ran, so every callback
                        // checks for null.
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
     * Reaches the view only while this presenter is registered with the player service, between
     * attachView and detachView.
     */
    @Override
    public void updateProgress(long current, long duration) {
        PlayPageView view = this.view;
        if (view != null) {
            view.updateProgress(current, duration);
        }
    }

    /**
     * Receives the loaded cover bitmap. The blurred drawable is delivered on the main thread, and
     * then background and cover are updated together.
     */
    final class CoverBitmapCallback extends Lambda implements Function1 {
        final Boolean $init;

        CoverBitmapCallback(Boolean bool) {
            super(1);
            this.$init = bool;
        }

        public final void blurCover(final Bitmap d) {
            Intrinsics.b(d, "bitmap");

            u_2.a(new x_2<Drawable>() {
                @Override
                public final void a(v_2<Drawable> it) {
                    Intrinsics.b(it, "it");
                    it.onSuccess(BlurUtils.blurBitmap(d, 12));
                }
            }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new Consumer<Drawable>() {
                @Override
                public final void accept(Drawable it) {
                    // The background is set before the cover. Each update is skipped if the view
                    // is gone.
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

        @Override
        public Object invoke(Object o) {
            blurCover((Bitmap) o);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void updateNowPlaying(MusicBean NowPlaying, Boolean init) {
        // A null song leaves the page unchanged.
        if (NowPlaying == null) {
            return;
        }
        PlayPageView view = this.view;
        if (view != null) {
            view.showMusicInfo(NowPlaying);
        }
        CoverLoader loader = CoverLoader.INSTANCE;

        PlayPageView it = this.view;

        // The context is null when no view is attached; it is passed to CoverLoader as is.
        loader.loadCoverBitmap(it != null ? it.getContext() : null, NowPlaying.getCoverUri(), new CoverBitmapCallback(init));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering stops progress callbacks from reaching this presenter after detach.
        MusicPlayerService.removeListener(this);
    }

    @Override
    public void attachView(PlayPageView PlayPageView) {
        Intrinsics.b(PlayPageView, "view");
        super.attachView(PlayPageView);
        // Registers only after the view is attached, so the first progress callback finds a view.
        MusicPlayerService.addListener(this);
    }

    /**
     * bookId must parse as a long, otherwise parseLong throws in onSuccess. The album is saved
     * locally, then read back by id and shown.
     */
    public void loadBookDetails(final String bookId) {
        Intrinsics.b(bookId, "book_id");

        RequestExecutor.execute(PlaylistRepository.instance.getAlbum(bookId), new HttpCallback<AlbumBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onFailure(ErrorHttp<?> response) {
            }

            @Override
            public void onSuccess(AlbumBean album) {
                Intrinsics.b(album, "album");
                AlbumLoader.INSTANCE.saveOrUpdate(album);
                AlbumLoader.INSTANCE.getBookDetails(Long.parseLong(bookId)).listen(new FindCallback<AlbumBean>() {
                    @Override
                    public final void onFinish(AlbumBean album) {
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

    public void loadBookShelf(String type) {
        Intrinsics.b(type, "type");
        RequestExecutor.execute(RemoteRepository.instance.getShelfBooks(type), new HttpCallback<List<? extends BookShelfSyncBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onFailure(ErrorHttp<?> response) {
            }

            @Override
            public void onSuccess(List<? extends BookShelfSyncBean> list) {
                Intrinsics.b(list, "list");
                // An empty list leaves the view untouched.
                if (!list.isEmpty()) {
                    PlayPageView view = getView(PlayPagePresenter.this);
                    if (view != null) {
                        view.showShelfBooks(list);
                    }
                }
            }
        });
    }

    public void shareBook(String bookId) {
        Intrinsics.b(bookId, "book_id");
        RequestExecutor.execute(RemoteRepository.instance.getShareInfo(bookId), new HttpCallback<ShareBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                getDisposables(PlayPagePresenter.this).add(disposable);
            }

            @Override
            public void onFailure(ErrorHttp<?> response) {
                // Sharing is the only request here that tells the user about a network failure.
                ToastUtils.showCenteredToast("网络不可用，请检查网络连接");
            }

            @Override
            public void onSuccess(ShareBean any) {
                Intrinsics.b(any, "any");
                PlayPageView view = getView(PlayPagePresenter.this);
                if (view != null) {
                    view.showShare(any);
                }
            }
        });
    }
}
