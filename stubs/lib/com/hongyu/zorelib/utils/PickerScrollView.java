package com.hongyu.zorelib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.hongyu.zorelib.bean.Pickers;

import java.util.List;

/**
 * Replacement of the zorelib base library (not served): a wheel of Pickers, shown by their
 * content; the one chosen when the finger lifts goes to the listener.
 */
public class PickerScrollView extends WheelView<Pickers> {

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }

    private onSelectListener listener;

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<Pickers> data) {
        setItems(data);
    }

    /** Centres the item shown by the content. */
    public void setSelected(String showConetnt) {
        for (int i = 0; i < items().size(); i++) {
            if (TextUtils.equals(items().get(i).getShowConetnt(), showConetnt)) {
                setSelected(i);
            }
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected String text(Pickers item) {
        return item.getShowConetnt();
    }

    @Override
    protected void onSelected(Pickers item) {
        if (listener != null) {
            listener.onSelect(item);
        }
    }
}
