/*
 * Glide target used by CoverLoader.loadCoverBitmap that passes each successfully loaded bitmap to
 * a Kotlin callback, and does nothing when the callback is null. A failed load never reaches the
 * callback, because only onResourceReady and the empty onLoadCleared are overridden.
 */
package app.format;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class CoverBitmapTarget extends CustomTarget<Bitmap> {

    final Function1 callback;

    CoverBitmapTarget(Function1 callback) {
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
