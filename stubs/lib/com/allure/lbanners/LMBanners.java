package com.allure.lbanners;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allure.lbanners.transformer.TransitionEffect;

import java.util.List;

/**
 * Stand-in for the LMBanners widget (not served): a small working banner over a ViewPager,
 * with indicator dots, looping and auto play.
 */
public class LMBanners extends FrameLayout {
    public enum IndicaTorPosition {
        BOTTOM_LEFT, BOTTOM_MID, BOTTOM_RIGHT
    }

    private final ViewPager pager;
    private final LinearLayout indicators;
    private int selectRes;
    private int unSelectRes;
    private int durtion = 3000;
    private boolean autoPlay;
    private boolean canLoop;
    private int count;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                int page = pager.getCurrentItem() + 1;
                pager.setCurrentItem(page < count ? page : canLoop ? 0 : page - 1);
            }
            if (autoPlay) {
                postDelayed(this, durtion);
            }
        }
    };

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setVisibility(GONE);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public <T> void setAdapter(LBaseAdapter<T> adapter, List<T> list) {
        count = list.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = adapter.getView(LMBanners.this, getContext(), position, list.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicators.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 6, 6, 6);
            indicators.addView(dot);
        }
        showIndicator(0);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i)).setImageResource(i == position ? selectRes : unSelectRes);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        removeCallbacks(next);
        if (autoPlay) {
            postDelayed(next, durtion);
        }
    }

    /** Pages slide horizontally here. */
    public void setVertical(boolean vertical) {
    }

    /** The slide takes the ViewPager's own time here. */
    public void setScrollDurtion(int duration) {
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setSelectIndicatorRes(int res) {
        selectRes = res;
        showIndicator(pager.getCurrentItem());
    }

    public void setUnSelectUnIndicatorRes(int res) {
        unSelectRes = res;
        showIndicator(pager.getCurrentItem());
    }

    /**
     * Does nothing here, so pages always slide with the ViewPager's default; the LMBanners library
     * applies the chosen effect's page transformer to its pager.
     */
    public void setHoriZontalTransitionEffect(TransitionEffect effect) {
    }

    /** Time a page stays, in ms. */
    public void setDurtion(int durtion) {
        this.durtion = durtion;
    }

    public void showIndicatorLayout() {
        indicators.setVisibility(VISIBLE);
    }

    public void setIndicatorPosition(IndicaTorPosition position) {
        LayoutParams lp = (LayoutParams) indicators.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (position == IndicaTorPosition.BOTTOM_LEFT ? Gravity.START
                : position == IndicaTorPosition.BOTTOM_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        indicators.setLayoutParams(lp);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
