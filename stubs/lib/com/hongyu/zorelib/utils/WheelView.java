package com.hongyu.zorelib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the zorelib base library (not served): a wheel of items shown by their texts;
 * the centred one is chosen, dragging scrolls it, and the item chosen when the finger lifts is
 * handed to onSelected. PickerScrollView (and the app's own ScrollPickerView) are such wheels.
 */
public abstract class WheelView<T> extends View {
    private static final int VISIBLE_ITEMS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<T> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private boolean canScroll = true;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = 40 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The text an item is shown by. */
    protected abstract String text(T item);

    /** Told of the item chosen when the finger lifts. */
    protected abstract void onSelected(T item);

    protected void setItems(List<T> data) {
        this.data = data;
        setSelected(0);
    }

    public void setSelected(int index) {
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    /** The centred item, or null with no data. */
    protected T selectedItem() {
        return data.isEmpty() ? null : data.get(selected);
    }

    protected List<T> items() {
        return data;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS; i <= VISIBLE_ITEMS; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = center + i * itemHeight + offset;
            float scale = 1 - Math.min(1, Math.abs(y - center) / (itemHeight * (VISIBLE_ITEMS + 1)));
            paint.setTextSize(itemHeight * (0.3f + 0.2f * scale));
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(text(data.get(index)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || data.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                offset = 0;
                invalidate();
                onSelected(data.get(selected));
                break;
        }
        return true;
    }
}
