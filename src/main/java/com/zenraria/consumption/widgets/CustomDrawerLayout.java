/*
 * Extends DrawerLayout so that both incoming measure specs are turned into EXACTLY specs of the
 * same size before the normal measuring runs. The drawer is therefore always measured as if its
 * parent had fixed its width and height, whatever mode the parent passed.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {
    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the mode changes, never the size. Example: an AT_MOST 1080 width becomes EXACTLY 1080,
     * and an UNSPECIFIED height of 0 becomes EXACTLY 0.
     */
    @Override
    protected void onMeasure(
            int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));


    }
}
