package com.garrinia.ui.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garrinia.utils.UrlLauncher;

/**
 * Link movement for texts with links: a tapped URL opens in a custom tab of the browser; other
 * clickable spans get their taps as with {@link LinkMovementMethod}.
 */
public class UrlLinkMovementMethod extends LinkMovementMethod {

    private static UrlLinkMovementMethod instance;

    public static UrlLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new UrlLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] urlSpans = buffer.getSpans(offset, offset, URLSpan.class);
            if (urlSpans.length != 0) {
                UrlLauncher.openUrlInCustomTab(widget.getContext(), urlSpans[0].getURL());
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
