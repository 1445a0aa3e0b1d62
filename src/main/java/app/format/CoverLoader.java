/*
 * Singleton that starts Glide cover loads with DiskCacheStrategy.ALL, either straight into an
 * ImageView or as a Bitmap handed to a callback through a custom target. A null context makes
 * every method return without loading and without calling the callback. placeholderRes is never
 * reassigned here, so loadCoverBitmap and loadCoverBitmapWithDefault differ only in the target
 * class, and loadCoverBitmapChecked simply delegates.
 */
package app.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bradavan.lazycat.api.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrito.audioapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoverLoader {

    public static final CoverLoader INSTANCE = new CoverLoader();

    private static int placeholderRes = R.drawable.default_cover;

    private CoverLoader() {
    }

    /**
     * A null imageView also returns early, while a null coverUrl, unlike in the bitmap loaders, is
     * passed to Glide unchanged.
     */
    public final void loadCover(Context context, String coverUrl, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (imageView == null) {
            return;
        }
        GlideApp.with(context)
                .load(coverUrl)
                .placeholder(R.drawable.holder_with_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public final void loadCoverBitmap(Context context, String coverUrl, Function1<? super Bitmap, Unit> onBitmapLoaded) {
        if (context == null) {
            return;
        }

        GlideApp.with(context)
                .asBitmap()
                .load(coverUrl == null ? Integer.valueOf(R.drawable.default_cover) : coverUrl)
                .placeholder(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CoverBitmapTarget(onBitmapLoaded));
    }

    public final void loadCoverBitmapWithDefault(Context context, String coverUrl, Function1<? super Bitmap, Unit> onBitmapLoaded) {
        if (context == null) {
            return;
        }

        GlideApp.with(context)
                .asBitmap()
                .load(coverUrl == null ? Integer.valueOf(placeholderRes) : coverUrl)
                .placeholder(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new FallbackCoverBitmapTarget(onBitmapLoaded));
    }

    public final void loadCoverBitmapChecked(Context mContext, String cover, Function1<? super Bitmap, Unit> onBitmapLoaded) {
        loadCoverBitmapWithDefault(mContext, cover, onBitmapLoaded);
    }
}
