package app.playlist;

import com.bradavan.lazycat.bean.player.RealUrlBean;

import h5.Observable;

import m5.Function;

import u6.j_2;

final class RealUrlMapper<T, R> implements Function {
   public static final RealUrlMapper INSTANCE = new RealUrlMapper();

   /**
    * The response is passed through unchanged, wrapped as an Observable of one item.
    */
   public final Observable<RealUrlBean> apply(RealUrlBean data) {
      j_2.b(data, "data");
      return Observable.create(new RealUrlEmitter<>(data));
   }

   /**
    * This is the untyped Function entry point. Input that is not a RealUrlBean throws
    * ClassCastException.
    */
   @Override
   public Object apply(Object o) {
      return apply((RealUrlBean) o);
   }
}
