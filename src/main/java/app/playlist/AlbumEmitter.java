/*
 * Emits a single AlbumBean, converted from the Album it was built with, to each subscriber and
 * then completes.
 */
package app.playlist;

import com.bradavan.lazycat.bean.Album;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class AlbumEmitter<T> implements ObservableOnSubscribe<AlbumBean> {
   final Album album;

   AlbumEmitter(Album album) {
      this.album = album;
   }

   @Override
   public final void subscribe(ObservableEmitter<AlbumBean> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Album data = this.album;
      Intrinsics.checkExpressionValueIsNotNull(data, "data");
      // Conversion runs on every subscription, not at construction, so each subscriber gets its
      // own freshly converted bean.
      it.onNext(AlbumLoader.INSTANCE.toAlbumBeanForAlbum(data));
      it.onComplete();
   }
}
