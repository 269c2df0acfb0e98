// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by any registry): told the
// displayed rectangle of the image each time the zoom or pan changes.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
