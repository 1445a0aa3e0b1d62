/*
 * Wraps each CatalogBean from the catalog request in a one-item Observable for use in flatMap,
 * passing the bean through unchanged.
 */
package app.playlist;

import com.bradavan.lazycat.bean.lazy.CatalogBean;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

final class CatalogMapper<T, R> implements Function {
   public static final CatalogMapper INSTANCE = new CatalogMapper();

   public final Observable<CatalogBean> apply(CatalogBean data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      // The bean goes into an ObjectRef holder that the emitter reads when subscribed.
      ObjectRef ref = new ObjectRef();
      ref.element = data;
      return Observable.create(new CatalogEmitter<>(ref));
   }

   @Override
   public Object apply(Object o) {
      // Untyped entry point RxJava calls; casts, so other input types throw.
      return apply((CatalogBean) o);
   }
}
