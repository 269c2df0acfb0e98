/*
 * Draws a moving highlight band across the view: a three-stop LinearGradient going from
 * primaryColor to shimmerColor and back fills the canvas, and an ObjectAnimator drives the
 * "gradientX" property, which onDraw turns into a horizontal shader translation. Settings come
 * from initDefaults and then the XML attributes in the constructor. onSizeChanged reads the parent
 * width, rebuilds the gradient and starts or restarts the animation. The view is its own animator
 * listener: in infinite mode each pass ends and runAnimation launches the next after repeatDelay,
 * while finite mode lets the animator repeat and clears running at the end.
 */
package com.garrinia.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.garrinia.ui.common.R;

public class ShimmerView extends View implements Animator.AnimatorListener {
    public ShimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, context);
    }

    private ObjectAnimator getObjectAnimator() {
        // With parentAware the band sweeps the parent's width, otherwise only this view's; both
        // widths are 0 before the first layout.
        final int targetGradientWidth = parentAware ? parentWidth : getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "gradientX", 0f, targetGradientWidth);
        animator.setDuration(duration);
        // For INFINITE (-1) the animator runs one pass and onAnimationEnd starts the next, so
        // repeatDelay can separate passes; other counts repeat inside the animator with no such
        // delay.
        if (repeatCount != -1) {
            animator.setRepeatCount(repeatCount);
            animator.setRepeatMode(repeatMode);
        }
        // In infinite mode this listener is what produces each following pass, which is why
        // stopShimmer removes it.
        animator.addListener(this);
        return animator;
    }

    public int duration;
    public int repeatMode;
    public int repeatCount;
    public int repeatDelay;
    public int primaryColor;
    public int shimmerColor;
    public int gradientWidth;
    public boolean autoStart;
    public boolean parentAware;

    /**
     * Set in onSizeChanged and used only when parentAware is true.
     */
    public int parentWidth;
    /**
     * Left edge of this view within its parent, taken from onLayout; setGradientX and onDraw use
     * it to place the band in parent coordinates.
     */
    public int left;

    public final void readAttributes(AttributeSet attrs, Context context) {
        // Defaults come first, so any attribute missing from the XML keeps its default.
        initDefaults();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView, 0, 0);
            try {
                if (a.hasValue(R.styleable.ShimmerView_duration)) {
                    duration = a.getInt(R.styleable.ShimmerView_duration, duration);
                }
                if (a.hasValue(R.styleable.ShimmerView_repeat_count)) {
                    repeatCount = a.getInt(R.styleable.ShimmerView_repeat_count, repeatCount);
                }
                if (a.hasValue(R.styleable.ShimmerView_repeat_mode)) {
                    repeatMode = a.getInt(R.styleable.ShimmerView_repeat_mode, repeatMode);
                }
                if (a.hasValue(R.styleable.ShimmerView_repeat_delay)) {
                    repeatDelay = a.getInt(R.styleable.ShimmerView_repeat_delay, repeatDelay);
                }
                if (a.hasValue(R.styleable.ShimmerView_primary_color)) {
                    primaryColor = a.getColor(R.styleable.ShimmerView_primary_color,
                            ContextCompat.getColor(context, R.color.white));
                }
                if (a.hasValue(R.styleable.ShimmerView_shimmer_color)) {
                    shimmerColor = a.getColor(R.styleable.ShimmerView_shimmer_color,
                            ContextCompat.getColor(context, R.color.white_gray));
                }
                if (a.hasValue(R.styleable.ShimmerView_gradient_width)) {
                    gradientWidth = a.getInt(R.styleable.ShimmerView_gradient_width, gradientWidth);
                }
                if (a.hasValue(R.styleable.ShimmerView_autostart)) {
                    autoStart = a.getBoolean(R.styleable.ShimmerView_autostart, autoStart);
                }
                if (a.hasValue(R.styleable.ShimmerView_parent_aware)) {
                    parentAware = a.getBoolean(R.styleable.ShimmerView_parent_aware, parentAware);
                }
            } finally {
                a.recycle();
            }
        }
    }

    public LinearGradient gradient;
    public Matrix matrix;
    public Paint paint;
    public final void updateGradient() {
        // Zero means unset: the width is taken from the parent or the view. Before layout both are
        // 0, so it stays 0 until onSizeChanged calls here again; once nonzero it is kept across
        // later size changes.
        if (gradientWidth == 0) {
            gradientWidth = parentAware ? parentWidth : getWidth();
        }
        // The band spans x from -gradientWidth to 0 with shimmerColor at its middle; CLAMP extends
        // the edge stops, so everything outside the band is primaryColor.
        gradient = new LinearGradient(
                -gradientWidth,
                0,
                0,
                0,
                new int[]{primaryColor, shimmerColor, primaryColor},
                new float[]{0, 0.5F, 1},
                Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    public ObjectAnimator animator;
    public void runAnimation() {
        // Cancelling the previous animator leaves only one animator driving gradientX.
        if (animator != null) {
            animator.cancel();
        }
        animator = getObjectAnimator();
        // Only passes started here wait for repeatDelay; the first pass from startShimmer begins
        // at once.
        animator.setStartDelay(repeatDelay);
        animator.start();
    }

    public final void initDefaults() {
        Drawable background = getBackground();
        // The View constructor has already applied the background, so a plain color background
        // becomes the base color.
        primaryColor = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor()
                : Color.WHITE;
        shimmerColor = 0xFFF7F7F7;
        duration = 2000;
        repeatMode = ObjectAnimator.RESTART;
        repeatCount = ObjectAnimator.INFINITE;
        repeatDelay = 1500;
        autoStart = true;
        parentAware = true;
        matrix = new Matrix();
        paint = new Paint();
        // Built with the default colors; colors read from attributes afterwards reach the shader
        // when onSizeChanged calls updateGradient.
        updateGradient();
    }

    public boolean running;
    public void startShimmer() {
        // Keeps a second call from replacing a live animator.
        if (running) {
            return;
        }
        running = true;
        animator = getObjectAnimator();
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            // Cancel also reports onAnimationEnd, which in infinite mode would start a new pass;
            // removing the listeners first prevents that.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        running = false;
    }

    public int getDuration() {
        return duration;
    }

    public int getGradientWidth() {
        return gradientWidth;
    }

    public float getGradientX() {
        return gradientX;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRepeatDelay() {
        return repeatDelay;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getShimmerColor() {
        return shimmerColor;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // Infinite mode restarts manually so each pass waits for the repeat delay
        if (repeatCount == ObjectAnimator.INFINITE) {
            runAnimation();
        } else {
            // The finite run has finished: clear the flag, redraw so onDraw removes the shader,
            // and drop the animator so that startShimmer builds a new one.
            running = false;
            postInvalidateOnAnimation();
            animator = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onDetachedFromWindow() {
        stopShimmer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (running) {
            // The shader is cleared whenever the view draws while stopped, so it is restored on
            // the first running frame.
            if (paint.getShader() == null) {
                paint.setShader(gradient);
            }
            canvas.drawPaint(paint);
            // The gradient spans from -gradientWidth to 0, so it starts fully off the left edge,
            // and the translation moves it right. With gradientX 400 and left 200 the shift is
            // 1000 px. The doubling makes the band travel twice the animated distance.
            matrix.setTranslate(gradientX * 2 + left, 0);
            // With setGradientX the shift is 2 × progress − left, so in parent coordinates the
            // band covers 2 × progress − gradientWidth to 2 × progress whatever left is; progress
            // 300 with gradientWidth 400 spans 200 to 600 in every sibling.
            gradient.setLocalMatrix(matrix);
        } else {
            paint.setShader(null);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // l is relative to the parent.
        left = l;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The parent must be a View; any other ViewParent type throws ClassCastException here.
        parentWidth = ((View) getParent()).getWidth();
        updateGradient();
        // A running animator was built with the old width, so it is replaced; stopShimmer clears
        // running first so startShimmer is not skipped.
        if (running) {
            stopShimmer();
            startShimmer();
        } else if (autoStart) {
            startShimmer();
        }
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * These plain setters only affect the next animator that getObjectAnimator builds, not one
     * already running.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGradientWidth(int gradientWidth) {
        // Not applied to the shader until updateGradient runs, for example in onSizeChanged;
        // setting 0 makes that call recompute the width.
        this.gradientWidth = gradientWidth;
    }

    public float gradientX;
    // Called by the animator through the "gradientX" property
    @Keep
    public void setGradientX(float updateProgress) {
        // Subtracting left here and adding it back in onDraw gives a shift of 2 × progress − left;
        // progress 300 with left 200 stores 100.
        gradientX = updateProgress - left;
        invalidate();
    }

    public void setParentAware(boolean parentAware) {
        this.parentAware = parentAware;
    }

    public void setPrimaryColor(int primaryColor) {
        // The color setters rebuild the gradient at once, so the next frame shows the new color.
        this.primaryColor = primaryColor;
        updateGradient();
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatDelay(int repeatDelay) {
        this.repeatDelay = repeatDelay;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
        updateGradient();
    }
}
