package app.playlist;

import com.bradavan.lazycat.bean.Album;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.lazy.AlbumBean;

import h5.ObservableEmitter;
import h5.ObservableOnSubscribe;

import u6.j_2;

final class AlbumEmitter<T> implements ObservableOnSubscribe<AlbumBean> {
   final Album album;

   AlbumEmitter(Album album) {
      this.album = album;
   }

   @Override
   public final void subscribe(ObservableEmitter<AlbumBean> it) {
      j_2.b(it, "it");
      Album data = this.album;
      j_2.a(data, "data");
      // The conversion runs again on every subscription, so repeated subscribers each get a
      // freshly built AlbumBean. The observable then completes after this single item.
      it.onNext(AlbumLoader.INSTANCE.toAlbumBeanForAlbum(data));
      it.onComplete();
   }
}
