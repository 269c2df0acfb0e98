package com.garrinia.core.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.garrinia.core.utils.kotlinx.rx.DisposableExtKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BitmapLoader {

    public static void loadBitmapInto(final FragmentActivity activity, final Point size,
                                      final ImageView view, final @DrawableRes int resId) {
        final Resources resources = activity.getResources();

        // Decodes on a background scheduler and shows the result on the main thread; errors are
        // only logged.
        final Disposable disposable = Single.<Bitmap>create(emitter -> emitDecodedBitmap(resources, resId, size, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> showFadedBitmap(view, bitmap), Timber::e);

        // Disposed with the activity lifecycle, so a late result never reaches a view that has
        // been destroyed.
        DisposableExtKt.bindToLifecycle(disposable, activity.getLifecycle());
    }

    public static void emitDecodedBitmap(Resources resources, int resId, Point size, SingleEmitter<Bitmap> emitter) throws Exception {
        try {
            Bitmap bitmap = BitmapUtils.decodeSampledResource(resources, resId, size.x, size.y, Bitmap.Config.ARGB_8888);
            // Skips emitting once disposed, because an Rx Single rejects events sent after
            // disposal.
            if (!emitter.isDisposed()) {
                if (bitmap != null) {
                    emitter.onSuccess(bitmap);
                } else {
                    // A null decode is turned into an error so the subscriber's error path runs.
                    emitter.onError(new IllegalArgumentException("Failed to load bitmap"));
                }
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    public static void showFadedBitmap(ImageView imageView, Bitmap bitmap) throws Exception {
        imageView.setImageBitmap(bitmap);
        // Fades from 40 percent to full opacity in 200 ms.
        Animation anim = new AlphaAnimation(0.4F, 1.0F);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(anim);
    }

}
