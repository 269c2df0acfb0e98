package com.garrinia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout that survives the IllegalArgumentException (pointer index out of range) that
 * DrawerLayout's drag helper throws on some multi-touch gestures: the event is then not
 * intercepted.
 */
public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Locks the drawers against swipes (they still open when asked to) or unlocks them. */
    public void setBlockedDrawer(int lockMode) {
        setDrawerLockMode(lockMode);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
