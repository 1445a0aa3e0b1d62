/*
 * Glide target used by CoverLoader.loadCoverBitmapWithDefault that forwards each successfully
 * loaded bitmap to the Kotlin callback when the callback is non-null. Failed loads never reach the
 * callback, and onLoadCleared does nothing, so the callback gets no notice when Glide clears the
 * request.
 */
package app.format;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class FallbackCoverBitmapTarget extends CustomTarget<Bitmap> {

    final Function1 callback;

    FallbackCoverBitmapTarget(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (callback != null) {
            callback.invoke(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
