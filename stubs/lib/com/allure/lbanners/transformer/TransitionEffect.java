package com.allure.lbanners.transformer;

/**
 * Part of the LMBanners stand-in (a UI widget, not served): page transition effects; only the
 * default slide is drawn here.
 */
public enum TransitionEffect {
    Default
}
