/*
 * Turns each Album delivered by the album detail request into a one-item Observable of its
 * AlbumBean, for use in flatMap.
 */
package app.playlist;

import com.bradavan.lazycat.bean.Album;
import com.bradavan.lazycat.bean.lazy.AlbumBean;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AlbumMapper<T, R> implements Function {
   public static final AlbumMapper INSTANCE = new AlbumMapper();

   public final Observable<AlbumBean> apply(Album data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      return Observable.create(new AlbumEmitter<>(data));
   }

   @Override
   public Object apply(Object o) {
      // Untyped entry point RxJava calls; a non-Album argument fails here with a
      // ClassCastException.
      return apply((Album) o);
   }
}
