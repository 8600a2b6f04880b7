package com.albelor.common.util;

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
 * A wheel of texts: the centred one is chosen; dragging scrolls it, and the text chosen when the
 * finger lifts goes to the listener.
 */
public class ScrollPickerView extends View {
    private static final int VISIBLE_ITEMS = 2;

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private boolean canScroll = true;
    private onSelectListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = 40 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data;
        setSelected(0);
    }

    public void setSelected(int index) {
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    /** The centred text, or "" with no data. */
    String selectedText() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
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
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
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
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        return true;
    }
}
