/*
 * Emits the RealUrlBean it was built with to each subscriber, then completes.
 */
package app.playlist;

import com.bradavan.lazycat.bean.player.RealUrlBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class RealUrlEmitter<T> implements ObservableOnSubscribe<RealUrlBean> {
   final RealUrlBean bean;

   RealUrlEmitter(RealUrlBean bean) {
      this.bean = bean;
   }

   @Override
   public final void subscribe(ObservableEmitter<RealUrlBean> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Every subscriber receives the same bean object.
      it.onNext(this.bean);
      it.onComplete();
   }
}
