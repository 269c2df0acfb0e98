package com.garrinia.features.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a view that can be dropped; once detached, view lookups and posted work are skipped.
 */
public abstract class DetachableViewHolder {

    public @Nullable View view;

    public DetachableViewHolder(@NonNull View view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isDetached() {
        return view == null;
    }

    /**
     * Throws after detach instead of returning null.
     */
    public final @NonNull Context getContext() {
        if (view == null) {
            throw new IllegalStateException("getContext() can't be called after view being detached !");
        }
        return view.getContext();
    }

    public <T extends View> T findViewById(@IdRes int id){
        // Throws a NullPointerException after detach; check isDetached first.
        return view.findViewById(id);
    }

    /**
     * Posts the given runnable action on the view. Runnable is not executed if view is detached
     * @param view The view whereto the runnable is posted
     * @param runnable Runnable to execute
     */
    public void postIfAttached(@Nullable View view, @NonNull Runnable runnable){
        // Returns early when there is no view or the holder is already detached.
        if(view == null || isDetached()){
            return;
        }

        // The holder may be detached before the post runs, so the check is done again when it
        // runs.
        view.post(() -> runIfAttached(runnable));
    }

    private void runIfAttached(Runnable runnable) {
        // Checks again if still attached
        if(isDetached()){
            return;
        }

        runnable.run();
    }
}
