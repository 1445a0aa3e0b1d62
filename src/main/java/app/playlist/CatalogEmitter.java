/*
 * Emits the CatalogBean held in the given ObjectRef to each subscriber, then completes.
 */
package app.playlist;

import com.bradavan.lazycat.bean.lazy.CatalogBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

final class CatalogEmitter<T> implements ObservableOnSubscribe<CatalogBean> {
   final ObjectRef ref;

   CatalogEmitter(ObjectRef ref) {
      this.ref = ref;
   }

   @Override
   public final void subscribe(ObservableEmitter<CatalogBean> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Reads the holder at subscribe time, so whatever element holds then is what subscribers
      // receive.
      it.onNext((CatalogBean) this.ref.element);
      it.onComplete();
   }
}
