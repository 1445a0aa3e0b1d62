/*
 * Returns a blurred, downscaled copy of a bitmap as a Drawable, using RenderScript's intrinsic
 * Gaussian blur. Each call creates its own RenderScript context and destroys it before returning,
 * and the caller's bitmap is only read.
 */
package app.format;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bradavan.lazycat.MusicApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BlurUtils {
    public static Drawable blurBitmap(Bitmap bitmap, int inSampleSize) {
        RenderScript rs = RenderScript.create(MusicApp.getAppContext());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Round-tripping through JPEG at quality 30 lets the decoder apply inSampleSize, so with 4
        // the blurred bitmap has a quarter of the width and height; the decoder rounds values that
        // are not powers of two down.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
        byte[] bytes = out.toByteArray();
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, options);
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setRadius(10f);
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();
        return new BitmapDrawable(MusicApp.getAppContext().getResources(), bitmap);
    }
}
