/*
 * Hides a TextView once an image request succeeds and leaves it showing when the request fails.
 */
package com.garrinia.features.search.sales;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dornero.vpcore.imageloader.ImageLoader;

import java.lang.ref.WeakReference;

public class ImageHideListener implements ImageLoader.ImageRequest.OnImageRequest {

    /**
     * Held weakly so this listener does not keep the view alive; if the view has been collected, a
     * success does nothing.
     */
    @NonNull
    public final WeakReference<TextView> viewRef;

    public ImageHideListener(@NonNull TextView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onSuccess(Drawable value) {
        TextView view = viewRef.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {

    }
}
