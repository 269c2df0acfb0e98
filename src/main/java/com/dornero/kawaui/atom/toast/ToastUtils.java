/*
 * Finds a ViewGroup to host a toast by walking up from a view through its parents.
 * getRootViewGroup just delegates to this walk.
 */
package com.dornero.kawaui.atom.toast;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class ToastUtils {

    public static final ViewGroup getRootViewGroup(View view) {
        return findContentViewGroup(view);
    }

    // Walks up the hierarchy: returns the first attached ViewGroup or the content frame,
    // otherwise the last FrameLayout met on the way up.
    public static final ViewGroup findContentViewGroup(View view) {
        // Holds the most recently seen non-content FrameLayout. It stays null when none is met, so
        // a null view or a chain without FrameLayouts returns null.
        ViewGroup viewGroup = null;
        while (true) {
            if ((view instanceof ViewGroup) && ((ViewGroup) view).getWindowToken() != null) {
                return (ViewGroup) view;
            }
            if ((view instanceof FrameLayout)) {
                if (((FrameLayout) view).getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    viewGroup = (ViewGroup) view;
                }
            }
            View parent;
            if (view != null) {
                ViewParent viewParent = view.getParent();
                // A parent that is not a View ends the walk, the same as a missing parent.
                parent = (viewParent instanceof View) ? (View) viewParent : null;
            } else {
                parent = null;
            }
            if (parent == null) {
                return viewGroup;
            }
            // Example: a detached TextView sits inside FrameLayout A, which sits inside parentless
            // LinearLayout B. A is remembered, B is skipped, and A is returned.
            view = parent;
        }
    }
}
