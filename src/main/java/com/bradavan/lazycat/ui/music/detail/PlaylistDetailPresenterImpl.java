/*
 * Loads album, chapter catalog, share info and purchases through RequestExecutor, stores results
 * locally via AlbumLoader and MusicLoader, and forwards them to the view. loadAlbum stores the
 * album, shows it, then calls loadChapters, so one call loads both in that order. Shelf state is
 * read locally by checkShelfState. It is written locally by addToShelf only after the server call
 * succeeds.
 */
package com.bradavan.lazycat.ui.music.detail;

import app.format.AppLog;
import app.format.ToastUtils;

import app.playlist.PlaylistRepository;

import app.remote.RemoteRepository;

import com.bradavan.lazycat.bean.Chapte;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.ShareBean;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import http.HttpCallback;
import http.RequestExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every request adds its Disposable to disposables. Callbacks reach the view only if view is
 * non-null when they arrive.
 */
public final class PlaylistDetailPresenterImpl extends BasePresenter<PlaylistDetailView> implements PlaylistDetailPresenter  {

    static {
        // The static initializer creates a Companion instance and then discards it; the class
        // keeps no reference to it.
        new Companion(null);
    }

    /**
     * On success, every chapter id in getPurchase_ids is updated in the local database through
     * updateMusicFree before the view is told. Local rows therefore already reflect the purchase
     * when showSubscribe runs.
     */
    public void purchaseChapters(final int id) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getSubscribe(id),new HttpCallback<SubscribeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(SubscribeBean  subscribeBean) {
                Intrinsics.checkNotNullParameter(subscribeBean, "subscribeBean");
                //查询数据库的数据 标记为已购买
                for (int chapterId : subscribeBean.getPurchase_ids()){
                    MusicLoader.INSTANCE.updateMusicFree(id,chapterId);
                }


                PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                if (view != null)
                    view.showSubscribe(subscribeBean);

            }

            @Override
            public void onError(ErrorHttp<?> errorHttp) {
                Intrinsics.checkNotNullParameter(errorHttp, "msg");
                // Errors are only logged; the view gets no callback on failure.
                AppLog.logMessage("------>dataerror："+errorHttp.getErrorCode()+errorHttp.getErrorMsg());
            }
        });
    }

    /**
     * Reads the local album row asynchronously. A missing row or a null isLove reports false;
     * otherwise the stored flag is reported.
     */
    public void checkShelfState(long albumId) {
        AlbumLoader.INSTANCE.getLoaclIsAddShelf(albumId).listen(new FindCallback<AlbumBean>() {
            @Override
            public final void onFinish(AlbumBean bean) {

                if ((bean == null ? null : bean.isLove()) == null) {
                    PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                    if (view != null)
                        view.showShelfState(false);
                } else {

                    PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                    if (view != null) {
                        Boolean isLove;
                        if (bean != null) {
                            isLove = bean.isLove();
                        }
                        else {
                            isLove = null;
                        }

                        // The outer branch has already ruled out null here, so this throw does not
                        // fire and isLove unboxes to the stored flag.
                        if (isLove == null) {
                            Intrinsics.throwNpe();
                            throw null;

                        }
                        view.showShelfState(isLove);

                    }
                }
            }
        });
    }

    /**
     * albumId must parse as a long, because each chapter is built with Long.parseLong(albumId). A
     * non-numeric id throws NumberFormatException inside onSuccess.
     */
    public void loadChapters(final String albumId) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");

        RequestExecutor.execute(PlaylistRepository.INSTANCE.getCatalog(albumId),new HttpCallback<CatalogBean>(){


            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(CatalogBean catalogBean) {
                Intrinsics.checkNotNullParameter(catalogBean, "catalogBean");
                System.out.println("---------catalogBean.is_freelimit---" + catalogBean.is_freelimit());


                Iterable iterable = catalogBean.getChapterList();
                // The list is sized to the chapter count, or to 10 when the iterable is not a
                // Collection.
                Collection chapterBeans = new ArrayList<MusicBean>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                Iterator chapterIterator = iterable.iterator();

                while(chapterIterator.hasNext()) {
                    Chapte it = (Chapte)chapterIterator.next();
                    // Every chapter gets the catalog-wide free-limit flag. The bean kept is the
                    // one saveOrUpdate returns, so the view receives the stored copies in catalog
                    // order.
                    MusicBean bean = MusicLoader.INSTANCE.toMusicBeanForChapte(it, Long.parseLong(albumId), catalogBean.is_freelimit());
                    bean = MusicLoader.INSTANCE.saveOrUpdate(bean);
                    chapterBeans.add(bean);
                }

                List beans = (List)chapterBeans;

                Iterator beanIterator = beans.iterator();


                // This second pass only logs each chapter's read duration.
                while(beanIterator.hasNext()) {


                    MusicBean playOnlineBean = (MusicBean)beanIterator.next();


                    AppLog.logMessage( "更新章节:" + playOnlineBean.getRead_duration());


                }

                PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                if (view != null)
                    view.showChapters(beans);
            }


            // Failure is ignored: the view gets neither chapters nor an error.
            @Override
            public void onError(ErrorHttp<?> errorHttp) {

            }
        });


    }

    /**
     * The server call runs first; only on success is the local album marked as shelved. The view
     * hears success once the database update finishes, whatever the row count, so 0 affected rows
     * still reports true.
     */
    public void addToShelf(final long albumId) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getBookStatus(albumId),new HttpCallback<Object>(){
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object any){
                Intrinsics.checkNotNullParameter(any, "any");
                AlbumLoader.INSTANCE.upAddShelf(albumId).listen(new UpdateOrDeleteCallback() {
                    public final void onFinish(int rowsAffected) {
                        PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                        if (view != null) {
                            view.showAddShelfResult(true, "收藏成功！");
                        }

                    }
                });
            }

            @Override
            public void onError(ErrorHttp<?> errorHttp) {
                PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                if (view != null) {

                    // A null error object throws instead of reporting failure; otherwise the
                    // server's message is passed with state false.
                    if (errorHttp == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    String errorMsg = errorHttp.getErrorMsg();
                    Intrinsics.checkNotNullExpressionValue((Object)errorMsg, "msg!!.errorMsg");
                    view.showAddShelfResult(false, errorMsg);

                }
            }
        });
    }

    /**
     * Runs in this order: remote album, local saveOrUpdate, showAlbum, then loadChapters with the
     * same id. Chapters still load when the view is null.
     */
    public void loadAlbum(final String albumId) {

        Intrinsics.checkNotNullParameter(albumId, "albumId");

        RequestExecutor.execute(PlaylistRepository.INSTANCE.getAlbum(albumId),new HttpCallback<AlbumBean>(){
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(AlbumBean album) {
                Intrinsics.checkNotNullParameter((Object)album, "album");
                AlbumLoader.INSTANCE.saveOrUpdate(album);
                PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                if (view != null) {
                    view.showAlbum(album);
                }
                loadChapters(albumId);

            }

            @Override
            public void onError(ErrorHttp<?> errorHttp) {

                // Shows the server message in a centered toast, or passes null when no error
                // object arrived. In either case chapters are not requested.
                ToastUtils.showCenteredToast(errorHttp != null ? errorHttp.getErrorMsg() : null);

            }
        });

    }

    /**
     * Share info goes straight to the view without local storage. Any failure shows one fixed
     * network message, whatever the actual error.
     */
    public void loadShareInfo(String book_id) {
        Intrinsics.checkNotNullParameter((Object)book_id, "book_id");
        RequestExecutor.execute(RemoteRepository.ApiClient.getShare(book_id),new HttpCallback<ShareBean>(){
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ShareBean any) {
                Intrinsics.checkNotNullParameter((Object)any, "any");
                PlaylistDetailView view = PlaylistDetailPresenterImpl.this.view;
                if (view != null) {
                    view.showShare(any);
                }
            }

            @Override
            public void onError(ErrorHttp<?> errorHttp) {
                ToastUtils.showCenteredToast("网络不可用，请检查网络连接");
            }
        });
    }

    /**
     * Has no members besides its constructors; the public one only takes the marker argument and
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
