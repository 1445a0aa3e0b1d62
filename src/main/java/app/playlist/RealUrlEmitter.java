package app.playlist;

import com.bradavan.lazycat.bean.player.RealUrlBean;

import h5.ObservableEmitter;
import h5.ObservableOnSubscribe;

import u6.j_2;

final class RealUrlEmitter<T> implements ObservableOnSubscribe<RealUrlBean> {
   final RealUrlBean bean;

   RealUrlEmitter(RealUrlBean bean) {
      this.bean = bean;
   }

   /**
    * It emits the same bean instance on every subscription, then completes.
    */
   @Override
   public final void subscribe(ObservableEmitter<RealUrlBean> it) {
      j_2.b(it, "it");
      it.onNext(this.bean);
      it.onComplete();
   }
}
