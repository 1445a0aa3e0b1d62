package app.remote;

import com.bradavan.lazycat.bean.NovelBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn a NovelBean into a stream that emits it once and completes.
 */
final class NovelMapper<T, R> implements n_2 {
    public static final NovelMapper INSTANCE = new NovelMapper();

    NovelMapper() {
    }

    public final l_2<NovelBean> apply(NovelBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new NovelEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((NovelBean) o);
    }
}
