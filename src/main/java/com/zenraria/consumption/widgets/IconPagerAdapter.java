package com.zenraria.consumption.widgets;

/**
 * Gives an icon resource id for each page index below getCount().
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);


    int getCount();



}
