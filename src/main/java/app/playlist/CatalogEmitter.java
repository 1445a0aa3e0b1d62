package app.playlist;

import com.bradavan.lazycat.bean.lazy.CatalogBean;

import h5.ObservableEmitter;
import h5.ObservableOnSubscribe;

import u6.ObjectRef;
import u6.j_2;

final class CatalogEmitter<T> implements ObservableOnSubscribe<CatalogBean> {
   final ObjectRef ref;

   CatalogEmitter(ObjectRef ref) {
      this.ref = ref;
   }

   @Override
   public final void subscribe(ObservableEmitter<CatalogBean> it) {
      j_2.b(it, "it");
      it.onNext((CatalogBean) this.ref.element);
      it.onComplete();
   }
}
