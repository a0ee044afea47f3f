/*
 * Callback for a click on an item, given the clicked view and its position.
 */
package com.zenraria.consumption.interfaces;

import android.view.View;

public interface CustomItemClickListener {

    void onItemClick(View v, int position);

}
