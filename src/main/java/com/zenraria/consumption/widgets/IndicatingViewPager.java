/*
 * Draws a horizontal row of dot indicators along the bottom of the frame and keeps the dot for the
 * selected ViewPager page highlighted. setViewPager reads the page count from the pager's adapter,
 * builds the row with setPagerInLayout when there are two or more pages, and registers a listener
 * whose onPageSelected calls onIndicatorPageChangeListener. That method finds the row by its fixed
 * id and marks only the dot at the given position as selected. Each dot paints a filled circle in
 * the highlight or plain colour. setRadius must come before setViewPager, because cell sizes are
 * fixed when the row is built.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class IndicatingViewPager extends FrameLayout {

    /**
     * Fixed id given to the indicator row so onIndicatorPageChangeListener can find it again with
     * findViewById.
     */
    int bulletlayoutid = 2390;
    private int mCount;
    private int highLightColor;
    private Context mContext;
    private int nonHighLightColor;
    private int radius;
    private int circleMargin;
    private int indicatorLayoutBackground;
    private int topPadding;
    private int bottomPadding;
    String storyid;

    /**
     * Only page selection matters here; scroll offsets and scroll state changes are ignored.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {

            onIndicatorPageChangeListener(position);

        }

        @Override
        public void onPageScrollStateChanged(int i) {


        }
    };


    /**
     * Both constructors set the same colours and margin.
     */
    public IndicatingViewPager(Context context) {
        super(context);
        init(context);
    }

    public IndicatingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        nonHighLightColor = Color.rgb(131,129,114);
        highLightColor = Color.rgb(255,0,0);
        // Extra pixels added to each cell's width and height beyond the circle's diameter.
        circleMargin = 5;
    }

    /**
     * Expects the row from setPagerInLayout, with at least mCount cells, each holding its dot as
     * child 0.
     */
    public void onIndicatorPageChangeListener(int position) {
        LinearLayout bulletlayout = findViewById(bulletlayoutid);
        for (int eachframelayoutindex = 0;
             eachframelayoutindex < mCount;
             eachframelayoutindex++)
        {



            ViewGroup layout  = (ViewGroup) bulletlayout.getChildAt(eachframelayoutindex);
            View dot = layout.getChildAt(0);
            // Every dot is reset, not just the old and new ones, so at most one dot is highlighted
            // at a time.
            if(eachframelayoutindex == position)
            {
                dot.setSelected(true);
                // Needed because the dot's setSelected only stores the flag that onDraw reads;
                // without invalidate the old colour stays on screen.
                dot.invalidate();
            }
            else
            {
                dot.setSelected(false);
                dot.invalidate();
            }

        }


    }

    public void setPagerInLayout(int count) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(bulletlayoutid);
        LayoutParams lpLinLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpLinLayout.gravity = Gravity.BOTTOM;
        linearLayout.setLayoutParams(lpLinLayout);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(10,topPadding,0, bottomPadding);
        linearLayout.setBackgroundColor(indicatorLayoutBackground);
        linearLayout.setGravity(Gravity.CENTER);
        for(int index = 0; index < count; index++)
        {
            LinearLayout dotCell = new LinearLayout(mContext);
            View dot;
            dotCell.setTag(bulletlayoutid);
           // Cells are square: the diameter plus circleMargin. With radius 6, each cell is 6*2+5 =
           // 17 px, and the circle spans 0 to 12, leaving 5 px to its right and below.
           dotCell.setLayoutParams((new FrameLayout.LayoutParams(( radius * 2 ) + circleMargin  ,(  radius * 2  ) + circleMargin ) ));
            if(index == 0)
            {
                // The first dot starts selected so page 0 is highlighted before any page change is
                // reported.
                dot = new myCircleViewHighlight(mContext);
                dot.setSelected(true);
            }
            else
            {
                dot = new myCircleViewHighlight(mContext);
                dot.setSelected(false);
            }
            dot.setId(index);
            dotCell.addView(dot);
            linearLayout.addView(dotCell);
        }
        this.addView(linearLayout);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setViewPager(ViewPager pager, String storyid) {
        mCount = pager.getAdapter().getCount();
        // With a single page no row is built.
        if(mCount > 1)
            setPagerInLayout(mCount);
        pager.addOnPageChangeListener(pageChangeListener);
        this.storyid = storyid;
    }

    private class myCircleViewHighlight extends View {
        boolean selected = true;
        public myCircleViewHighlight(Context context) {
            super(context);
        }

        final Paint paint = new Paint();

        @Override
        protected void onDraw(Canvas canvas) {
            if(selected)
            {
                paint.setColor(highLightColor);
                paint.setStyle(Paint.Style.FILL);
                // The circle is centred at (radius, radius) so it touches the cell's top and left
                // edges; radius is read from the outer view at draw time.
                canvas.drawCircle(radius, radius, radius, paint);
            }

            else
            {
                paint.setColor(nonHighLightColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(radius, radius, radius, paint);
            }

        }

        /**
         * Stores the flag for onDraw only and does not call View.setSelected, so callers must
         * invalidate afterwards.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
