// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by any registry): gives an
// ImageView pinch and double-tap zoom between a minimum and maximum scale, and panning within the
// image's bounds, by drawing it through a matrix.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final float DEFAULT_MIN_SCALE = 1.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float minScale = DEFAULT_MIN_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;
    private OnMatrixChangedListener matrixChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                if ((scale < maxScale || factor < 1f) && (scale > minScale || factor > 1f)) {
                    float target = Math.max(minScale, Math.min(maxScale, scale * factor));
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // Dragging only pans while the finger is down. A fling after release carries no
                // momentum here, unlike the real attacher.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // A double tap toggles between the minimum scale and twice the minimum, capped at
                // the maximum. The real attacher instead steps through minimum, medium (1.75 by
                // default) and maximum.
                setScale(getScale() > minScale ? minScale : Math.min(maxScale, minScale * 2), event.getX(), event.getY(), true);
                return true;
            }
        });
        update();
    }

    public void setMinimumScale(float minimumScale) {
        // The minimum and maximum setters make no check here. The real ones throw
        // IllegalArgumentException unless minimum < medium < maximum.
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    /** The zoom of the image relative to its fitted size (1 = not zoomed). */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale) {
        setScale(scale, imageView.getRight() / 2f, imageView.getBottom() / 2f, false);
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the minimum and maximum scale values");
        }
        if (!animate) {
            scaleTo(scale, focalX, focalY);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> scaleTo((float) animation.getAnimatedValue(), focalX, focalY));
        animator.start();
    }

    private void scaleTo(float scale, float focalX, float focalY) {
        float current = getScale();
        suppMatrix.postScale(scale / current, scale / current, focalX, focalY);
        applyMatrix();
    }

    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Fits the image in the view again, unzoomed. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            // The image is always fitted centred, whatever scale type the view has. The real
            // attacher lays it out by its own scale type, FIT_CENTER by default.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        keepInBounds();
        RectF rect = getDisplayRect();
        imageView.setImageMatrix(drawMatrix);
        if (matrixChangeListener != null && rect != null) {
            matrixChangeListener.onMatrixChanged(new RectF(rect));
        }
    }

    private void keepInBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float deltaX = rect.width() <= viewWidth ? (viewWidth - rect.width()) / 2 - rect.left
                : rect.left > 0 ? -rect.left : rect.right < viewWidth ? viewWidth - rect.right : 0;
        float deltaY = rect.height() <= viewHeight ? (viewHeight - rect.height()) / 2 - rect.top
                : rect.top > 0 ? -rect.top : rect.bottom < viewHeight ? viewHeight - rect.bottom : 0;
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // The parent is told not to intercept for the whole gesture. The real attacher lets it
        // intercept again once a drag reaches the image's edge, so an enclosing pager can still
        // swipe.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }
}
