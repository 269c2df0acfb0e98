package com.garrinia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.garrinia.R;

/**
 * One step per page of a pager, drawn side by side across the strip's width; the current page's
 * step is dark, the others light. Follows the pager's page changes.
 */
public class StepPagerStrip extends View {

    private static final float GAP_DP = 2f;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;

    private int pageCount;
    private int currentPage;

    public StepPagerStrip(Context context) {
        this(context, null);
    }

    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.gray_dark));
        stepPaint.setColor(ContextCompat.getColor(context, R.color.gray_light));
        gap = GAP_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(androidx.viewpager.widget.ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        pageCount = adapter != null ? adapter.getCount() : 0;
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    public void setViewPager(androidx.viewpager2.widget.ViewPager2 viewPager) {
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        pageCount = adapter != null ? adapter.getItemCount() : 0;
        currentPage = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float stepWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (pageCount - 1)) / pageCount;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawRect(left, top, left + stepWidth, bottom, i == currentPage ? selectedPaint : stepPaint);
            left += stepWidth + gap;
        }
    }
}
