/*
 * Stand-in for com.smarteist.autoimageslider (the image slider library), which no reachable
 * registry serves: a ViewPager that shows the adapter's pages one at a time, changes page on a
 * swipe and draws a dot for each page in the indicator colours. It neither animates the indicator
 * nor transforms pages, and it never cycles by itself.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends ViewPager {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        // The dots stay at the bottom centre of the visible page while the pages scroll.
        float x = getScrollX() + getWidth() / 2f - (count - 1) * 1.5f * radius;
        float y = getHeight() - 3 * radius;
        for (int i = 0; i < count; i++) {
            indicatorPaint.setColor(i == getCurrentItem() ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * 3 * radius, y, radius, indicatorPaint);
        }
    }
}
