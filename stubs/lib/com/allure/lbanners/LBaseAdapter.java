package com.allure.lbanners;

import android.content.Context;
import android.view.View;

/**
 * Part of the LMBanners stand-in: makes the page of one banner item.
 */
public interface LBaseAdapter<T> {
    View getView(LMBanners banners, Context context, int position, T data);
}
