/*
 * Turns each RealUrlBean from the audio URL request into a one-item Observable for use in flatMap.
 */
package app.playlist;

import com.bradavan.lazycat.bean.player.RealUrlBean;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class RealUrlMapper<T, R> implements Function {
   public static final RealUrlMapper INSTANCE = new RealUrlMapper();

   public final Observable<RealUrlBean> apply(RealUrlBean data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      return Observable.create(new RealUrlEmitter<>(data));
   }

   @Override
   public Object apply(Object o) {
      // Untyped entry point RxJava calls; a non-RealUrlBean argument throws ClassCastException.
      return apply((RealUrlBean) o);
   }
}
