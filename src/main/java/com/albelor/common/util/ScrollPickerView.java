package com.albelor.common.util;

import android.content.Context;
import android.util.AttributeSet;

import com.hongyu.zorelib.utils.WheelView;

import java.util.List;

/**
 * A wheel of texts: the centred one is chosen, and the text chosen when the finger lifts goes to
 * the listener.
 */
public class ScrollPickerView extends WheelView<String> {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private onSelectListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        setItems(data);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /** The centred text, or "" with no data. */
    String selectedText() {
        return items().isEmpty() ? "" : selectedItem();
    }

    @Override
    protected String text(String item) {
        return item;
    }

    @Override
    protected void onSelected(String item) {
        if (listener != null) {
            listener.onSelect(item);
        }
    }
}
