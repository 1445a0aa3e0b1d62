package com.bradavan.lazycat.ui.main.fragment.listen.collection;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.remote.RemoteRepository;
import http.HttpCallback;
import http.RequestExecutor;
import io.reactivex.disposables.Disposable;

/**
 * The shelf: the signed-in user's books from the server, kept on this device as albums marked
 * isLove, and those kept albums when the server has none or cannot be reached.
 */
public final class CollectionPresenter extends BasePresenter<ICollectionView> {

    /**
     * Stores each book of the server's shelf and shows them. An empty shelf makes the view ask
     * for reloadBookShelf; a failed request goes there at once.
     */
    public void loadBookShelf() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getBookShelf(), new HttpCallback<List<BookShelfSyncBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BookShelfSyncBean> books) {
                List<AlbumBean> albums = new ArrayList<>();
                for (BookShelfSyncBean book : books) {
                    AlbumBean album = AlbumLoader.INSTANCE.toAlbumBeanForBookShelfSyncBean(book);
                    AlbumLoader.INSTANCE.saveBookShelfOrUpdate(album);
                    albums.add(album);
                }
                if (view != null) {
                    view.showAlbums(albums);
                }
            }

            @Override
            public void onError(ErrorHttp<?> error) {
                reloadBookShelf();
            }
        });
    }

    /**
     * Shows the shelf kept on this device, last read first. With none, the view shows its empty
     * state, so an empty result never comes back here through showAlbums.
     */
    public void reloadBookShelf() {
        if (view == null) {
            return;
        }
        List<AlbumBean> albums = AlbumLoader.INSTANCE.getBookShelfSyncList();
        if (albums.isEmpty()) {
            view.hideLoading();
        } else {
            view.showAlbums(albums);
        }
    }
}
