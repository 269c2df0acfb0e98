// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout, not served by
// any registry): a row whose main view (last child) slides away from one edge to reveal the
// secondary view (first child) behind it, by drag or by open()/close().
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    public static final int DRAG_EDGE_LEFT = 1;
    /**
     * Only the left and right edges exist here, while the real library also lets the row be
     * dragged from the top or bottom edge (DRAG_EDGE_TOP, DRAG_EDGE_BOTTOM).
     */
    public static final int DRAG_EDGE_RIGHT = 1 << 1;

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private int dragEdge;
    private int state = STATE_CLOSE;
    private boolean lockDrag;
    private SwipeListener swipeListener;
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the dragEdge attribute is read. The real layout's mode, flingVelocity and
        // minDistRequestDisallowParent attributes are ignored, so its same_level mode, where both
        // views slide together, is not available here.
        dragEdge = attrs != null ? attrs.getAttributeIntValue(APP_NAMESPACE, "dragEdge", DRAG_EDGE_LEFT) : DRAG_EDGE_LEFT;
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(getChildCount() - 1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLeft = child == secondaryView && dragEdge == DRAG_EDGE_RIGHT ? width - getPaddingRight() - child.getMeasuredWidth() : getPaddingLeft();
            child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (mainView != null && state == STATE_OPEN) {
            mainView.offsetLeftAndRight(openOffset());
        }
    }

    private int openOffset() {
        int distance = secondaryView != null ? secondaryView.getWidth() : 0;
        return dragEdge == DRAG_EDGE_RIGHT ? -distance : distance;
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    public void open(boolean animation) {
        moveTo(STATE_OPEN, closedLeft() + openOffset(), animation);
    }

    public void close(boolean animation) {
        moveTo(STATE_CLOSE, closedLeft(), animation);
    }

    private void moveTo(int targetState, int left, boolean animation) {
        if (mainView == null) {
            state = targetState;
            return;
        }
        if (animation && dragHelper.smoothSlideViewTo(mainView, left, mainView.getTop())) {
            setState(targetState == STATE_OPEN ? STATE_OPENING : STATE_CLOSING);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            mainView.offsetLeftAndRight(left - mainView.getLeft());
            setState(targetState);
        }
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public void setDragEdge(int dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (dragStateChangeListener != null) {
            dragStateChangeListener.onDragStateChanged(newState);
        }
        if (swipeListener != null) {
            if (newState == STATE_OPEN) {
                swipeListener.onOpened(this);
            } else if (newState == STATE_CLOSE) {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int closed = closedLeft();
            int open = closed + openOffset();
            return Math.max(Math.min(closed, open), Math.min(Math.max(closed, open), left));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return Math.abs(openOffset());
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int distance = Math.abs(openOffset());
            int moved = Math.abs(releasedChild.getLeft() - closedLeft());
            boolean flungOpen = dragEdge == DRAG_EDGE_RIGHT ? xvel < 0 : xvel > 0;
            // Any nonzero release speed decides the direction here. The real layout counts a
            // release as a fling only at or above its fling velocity (300 dp per second by
            // default), and otherwise falls back to the half-distance rule.
            boolean open = Math.abs(xvel) > 0 ? flungOpen : moved > distance / 2;
            int target = open ? closedLeft() + openOffset() : closedLeft();
            if (dragHelper.settleCapturedViewAt(target, releasedChild.getTop())) {
                setState(open ? STATE_OPENING : STATE_CLOSING);
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            } else {
                setState(open ? STATE_OPEN : STATE_CLOSE);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int distance = Math.abs(openOffset());
            if (swipeListener != null && distance > 0) {
                swipeListener.onSlide(SwipeRevealLayout.this, Math.abs(left - closedLeft()) / (float) distance);
            }
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE && mainView != null) {
                setState(mainView.getLeft() == closedLeft() ? STATE_CLOSE : STATE_OPEN);
            }
        }
    }
}
