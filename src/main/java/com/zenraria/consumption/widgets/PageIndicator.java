package com.zenraria.consumption.widgets;

import androidx.viewpager.widget.ViewPager;

/**
 * Implementations get page callbacks directly, because this extends OnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {


    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();

}
