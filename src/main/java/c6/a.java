package c6;

import h5.l_2;

import m5.f_2;

import v5.g2_2;
import v5.h2_2;
import v5.o2_2;

public abstract class a<T> extends l_2<T> {
  public abstract void a(f_2<? super k5.b> callback);

  /**
   * Goes through c(), so an h2_2 source is wrapped in g2_2 before the o2_2 wrapper.
   */
  public l_2<T> b() {
    return e6.a.a(new o2_2(c()));
  }

  // wraps the source in a g2_2 when this is an h2_2
  private a<T> c() {
    return this instanceof h2_2
        ? e6.a.a(new g2_2(((h2_2) this).a()))
        : this;
  }
}
