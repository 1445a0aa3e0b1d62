/*
 * Fetches book classes and chapter data and passes the result, or an empty state, to the attached
 * BookNovelView. Each load method hands a RemoteRepository request and an HttpCallback to
 * RequestExecutor, and the callback's onSubscribe records the Disposable in the list inherited
 * from BasePresenter. The two static accessors let the anonymous callbacks reach the inherited
 * view and disposables fields.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.BookClassBean;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.NovelBean;
import com.bradavan.lazycat.ui.base.BasePresenter;

import app.format.AppLog;
import http.HttpCallback;
import http.RequestExecutor;
import app.remote.RemoteRepository;

import java.util.List;
import io.reactivex.disposables.Disposable;

public final class BookNovelPresenterImpl extends BasePresenter<BookNovelView> implements NovelPresenter {

    public void loadBookClasses() {
        RequestExecutor.execute(RemoteRepository.ApiClient.getBookClass(), new HttpCallback<BookClassBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps this subscription in the presenter's shared list, next to those of every
                // other request it starts.
                BookNovelPresenterImpl.disposablesOf(BookNovelPresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(BookClassBean result) {
                BookNovelView view = BookNovelPresenterImpl.viewOf(BookNovelPresenterImpl.this);
                // If no view is attached when the response arrives, the result is dropped.
                if (view != null) {
                    view.showBookClasses(result);
                }
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("------>dataerror：" + msg.getErrorCode() + msg.getErrorMsg());
                // Any failure shows the empty state; the extra toast appears only when the error
                // code is -1.
                BookNovelPresenterImpl.viewOf(BookNovelPresenterImpl.this).showEmpty();
                if (msg.getErrorCode() == -1) {
                    BookNovelPresenterImpl.viewOf(BookNovelPresenterImpl.this).showToast("当前网络错误，请检查您的网络是否可用");
                }
            }
        });
    }

    /**
     * The book id, start_index and class_id go to getBookChapter unchanged, with no range or null
     * checks here.
     */
    public void loadNovel(String id, int start_index, String class_id) {
        RequestExecutor.execute(RemoteRepository.ApiClient.getBookChapter(id, start_index, class_id), new HttpCallback<NovelBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                BookNovelPresenterImpl.disposablesOf(BookNovelPresenterImpl.this).add(d);
            }

            @Override
            public void onSuccess(NovelBean result) {
                // A non-null result goes to showNovel when a view is attached and is otherwise
                // dropped; only a null body falls through to showEmpty.
                if (result != null) {
                    BookNovelView view = BookNovelPresenterImpl.viewOf(BookNovelPresenterImpl.this);
                    if (view != null) {
                        view.showNovel(result);
                        return;
                    }
                    return;
                }
                BookNovelPresenterImpl.viewOf(BookNovelPresenterImpl.this).showEmpty();
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // Unlike loadBookClasses, a failure here is not logged and never toasts; it only
                // shows the empty state.
                BookNovelPresenterImpl.viewOf(BookNovelPresenterImpl.this).showEmpty();
            }
        });
    }

    /**
     * Raw-typed accessor for the inherited disposables list, so the anonymous callbacks can add to
     * it.
     */
    public static final List disposablesOf(BookNovelPresenterImpl presenter) {
        return presenter.disposables;
    }

    /**
     * Returns the inherited view field as it is at call time, so callbacks see whichever view is
     * attached when the response arrives.
     */
    public static final BookNovelView viewOf(BookNovelPresenterImpl presenter) {
        return presenter.view;
    }
}
