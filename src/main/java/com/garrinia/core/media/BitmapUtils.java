package com.garrinia.core.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.garrinia.core.utils.AndroidVersion;

import timber.log.Timber;

public class BitmapUtils {
    /**
     * Blurs a {@link Bitmap} with a default radius.
     *
     * @param context The context used to create the RenderScript
     * @param bitmap  The bitmap to blur
     * @return The new bitmap or null if the input bitmap is null or recycled
     */
    public static Bitmap blurBitmap(final Context context, final Bitmap bitmap) {
        return blurBitmapWithRadius(context, bitmap, 7.5f);
    }

    /**
     * Returns a new bitmap and leaves the input unchanged; the RenderScript context is created
     * anew on every call.
     */
    public static Bitmap blurBitmapWithRadius(final Context context, final Bitmap bitmap, final float radius) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        RenderScript rs = RenderScript.create(context);
        Bitmap postBlurBitmap;
        Bitmap preBlurBitmap = bitmap;
        // The blur script works on four 8-bit channels, so other configs are first copied to
        // ARGB_8888.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            preBlurBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        postBlurBitmap = Bitmap.createBitmap(preBlurBitmap.getWidth(), preBlurBitmap.getHeight(), preBlurBitmap.getConfig());
        final Allocation input = Allocation.createFromBitmap(rs, preBlurBitmap);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(postBlurBitmap);
        script.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();
        return postBlurBitmap;
    }

    /**
     * Darken a {@link Bitmap} in place.
     *
     * @param bitmap  The bitmap to darken
     * @return The same bitmap, or null if the input bitmap is null, recycled or immutable
     */
    public static Bitmap darkenBitmap(final Bitmap bitmap) {
        if ((bitmap == null) || bitmap.isRecycled() || !bitmap.isMutable()) {
            return null;
        }
        final Paint paint = new Paint();
        // Multiplies each channel by 0x44/0xFF, roughly 27 percent; for example 200 becomes about
        // 53. Nothing is added.
        paint.setColorFilter(new LightingColorFilter(0xFF444444, 0x00000000));
        Canvas cacheCanvas = new Canvas(bitmap);
        cacheCanvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmap;
    }

    /**
     * Decode and sample down a bitmap from the resources.
     *
     * @param res                The resources object containing the image data
     * @param resId              The image resource id.
     * @param reqWidth           The requested width of the resulting bitmap.
     * @param reqHeight          The requested height of the resulting bitmap.
     * @param inPreferredConfig  The bitmap config to pass to the decoding.
     * @return The decoded bitmap.
     */
    public static Bitmap decodeSampledResource(Resources res,
                                               int resId,
                                               int reqWidth,
                                               int reqHeight,
                                               Bitmap.Config inPreferredConfig) {
        // setup decode options
        final BitmapFactory.Options options = createDecodeOptions();
        options.inPreferredConfig = inPreferredConfig;
        // Dithering is turned on only for RGB_565, the config that can show colour banding.
        options.inDither = inPreferredConfig == Bitmap.Config.RGB_565;

        // Specify that we want to calculate inSampleSize
        if (reqWidth != 0 && reqHeight != 0) {
            // Sampling is skipped when either requested size is 0, and the full image is decoded.
            options.inJustDecodeBounds = true;

            // Decode only the bitmap bounds
            BitmapFactory.decodeResource(res, resId, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        }

        // Specify that we want to decode the bitmap
        options.inJustDecodeBounds = false;

        // Decode the bitmap
        try {
            // If the retry also runs out of memory, the error is thrown to the caller.
            return BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            // In case of OutOfMemoryError, we try again with smaller size
            options.inSampleSize = Math.max(options.inSampleSize, 1) * 4;
            Timber.e(e);
            return BitmapFactory.decodeResource(res, resId, options);
        }
    }

    /**
     * Create some bitmap decoding options. It's optimized for memory if the
     * version of the OS support it.
     *
     * @return Bitmap decoding options.
     */
    public static BitmapFactory.Options createDecodeOptions() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        if (AndroidVersion.isAtLeastNougat()) {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        } else {
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return options;
    }

    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. The returned value is a power
     * of 2, doubled as long as both the sampled width and height stay larger than the requested ones.
     *
     * @param options   An options object with out* params already populated (run through a decode*
     * method with inJustDecodeBounds==true
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return The value to be used for inSampleSize
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // Example: 2000x1000 raw with 500x300 requested gives 1, then 2, then 4, where 250 is no
        // longer above 300, so 4.
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Double inSampleSize while both sampled height and width are larger than the requested ones.
            while (height / inSampleSize > reqHeight && width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static int[] averageColor(final Bitmap bitmap, final int bottomSampleLimit) {
        final int w = bitmap.getWidth();
        // Only the top rows, up to bottomSampleLimit, are sampled.
        final int h = (bottomSampleLimit > bitmap.getHeight() ? bitmap.getHeight() : bottomSampleLimit);
        int r = 0;
        int g = 0;
        int b = 0;
        int p = 0;

        // Every fourth pixel on both axes is read, one pixel in sixteen.
        for (int x = 0; x < w; x += 4) {
            for (int y = 0; y < h; y += 4) {
                final int c = bitmap.getPixel(x, y);
                // Only the exact fully transparent value is skipped; partly transparent pixels
                // still count.
                if (c != Color.TRANSPARENT) {
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    p++;
                }
            }
        }

        if (p > 0) {
            r/=p;
            g/=p;
            b/=p;
        }

        // Returns 0,0,0 when no pixel was counted.
        return new int[]{r, g, b};
    }

}
