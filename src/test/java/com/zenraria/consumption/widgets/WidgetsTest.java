/*
 * Robolectric tests for the app's custom widgets, each built on the application context and
 * checked through what it lays out or draws rather than through its internals. The two collection
 * tests feed the same two-group inventory to two list widgets, using reflective callbacks that
 * write a label or "tag@index" into plain TextView cells. They force one tall layout and compare
 * the visible rows with SHOWN. RecordingCanvas stands in for real drawing: it keeps circle colours
 * and the last clip bounds, which the pager-dot and rounded-image tests assert on.
 */
package com.zenraria.consumption.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** The rows a user sees: a group label, the big-first item, or an item row's cells. */
    private static final List<String> SHOWN = Arrays.asList("Steel", "[S0@0, S1@1]", "[S2@2, S3@3]",
            "[S4@4, EmptyView]", "Bolts", "[B0@5]", "[B1@6, B2@42]");

    /**
     * Callbacks as a caller writes them: new* make a cell, a header shows its label and an item
     * shows its tag and data index.
     */
    @SuppressWarnings("unchecked")
    private <T> T callbacks(Class<T> type) {
        // One handler answers every method of the callback interface by its name alone, so both
        // callback interfaces can share it.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("new")) {
                TextView view = new TextView(context);
                // Every cell gets the same fixed 10 by 10 size, so the widget never has to size a
                // cell itself.
                view.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
                return view;
            }
            if (name.equals("bindCollectionHeaderView")) {
                ((TextView) args[1]).setText((String) args[3]);
            } else if (name.equals("bindCollectionItemView") || name.equals("bindnewBigFirstViewView")) {
                ((TextView) args[1]).setText(args[5] + "@" + args[4]);
            }
            // Calls that are not matched above still need a return value: boolean methods get
            // false and every other method gets null.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    private static List<String> layOut(RecyclerView list) {
        // An exact 10000-pixel height makes the list create a child for every row in one pass; a
        // RecyclerView only creates rows that fit, so a short height would drop the later groups.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Header rows are single TextViews and give their text; item rows are ViewGroups and
            // give the list of their cells.
            rows.add(row instanceof TextView ? text(row) : cells(row));
        }
        return rows;
    }

    private static String text(View view) {
        // A cell that is not a TextView is reported by its class name, which is where "EmptyView"
        // in SHOWN comes from.
        return view instanceof TextView ? ((TextView) view).getText().toString() : view.getClass().getSimpleName();
    }

    private static String cells(View row) {
        ViewGroup group = (ViewGroup) row;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.add(text(group.getChildAt(i)));
        }
        return names.toString();
    }

    @Test
    public void collectionShowsEachGroupWithItsLabelItemsAndTags() {
        CollectionRecyclerView list = new CollectionRecyclerView(context);
        list.setCollectionAdapter(callbacks(CollectionViewCallbacks.class));
        CollectionRecyclerView.Inventory inventory = new CollectionRecyclerView.Inventory();
        CollectionRecyclerView.InventoryGroup steel = new CollectionRecyclerView.InventoryGroup(1)
                .setShowHeader(true).setHeaderLabel("Steel").setDisplayCols(2);
        for (int i = 0; i < 5; i++) steel.addItemWithTag("S" + i);
        inventory.addGroup(steel);
        // Worked example: Steel's five items in two columns fill three rows, the last padded with
        // a non-text cell, and are numbered from 0. Bolts shows B0 alone first because of
        // big-first, numbers from 5 (B0@5, B1@6), and its third item shows 42 from
        // setCustomDataIndex instead of 7.
        inventory.addGroup(new CollectionRecyclerView.InventoryGroup(2).setShowHeader(true).setHeaderLabel("Bolts")
                .setDisplayCols(2).setHavingbigfirst(true).setDataIndexStart(5)
                .addItemWithTag("B0").addItemWithTag("B1").addItemWithTag("B2").setCustomDataIndex(2, 42));
        list.updateInventory(inventory);
        assertEquals(SHOWN, layOut(list));
    }

    /**
     * Uses the same inventory and the same SHOWN expectation as the test above, so both widgets
     * must produce identical rows.
     */
    @Test
    public void fantasyCollectionShowsEachGroupWithItsLabelItemsAndTags() {
        FantasyCollectionRecyclerView list = new FantasyCollectionRecyclerView(context);
        list.setCollectionAdapter(callbacks(FantasyCollectionViewCallbacks.class));
        FantasyCollectionRecyclerView.Inventory inventory = new FantasyCollectionRecyclerView.Inventory();
        FantasyCollectionRecyclerView.InventoryGroup steel = new FantasyCollectionRecyclerView.InventoryGroup(1)
                .setShowHeader(true).setHeaderLabel("Steel").setDisplayCols(2);
        for (int i = 0; i < 5; i++) steel.addItemWithTag("S" + i);
        inventory.addGroup(steel);
        inventory.addGroup(new FantasyCollectionRecyclerView.InventoryGroup(2).setShowHeader(true).setHeaderLabel("Bolts")
                .setDisplayCols(2).setHavingbigfirst(true).setDataIndexStart(5)
                .addItemWithTag("B0").addItemWithTag("B1").addItemWithTag("B2").setCustomDataIndex(2, 42));
        list.updateInventory(inventory, false);
        assertEquals(SHOWN, layOut(list));
    }

    /** Records what a view draws. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Paint colours in the order drawCircle is called; nothing is actually painted.
         */
        final List<Integer> circleColors = new ArrayList<>();
        /**
         * Bounds of the most recent clipPath call; each call overwrites it.
         */
        final RectF clip = new RectF();

        @Override
        public void drawCircle(float cx, float cy, float radius, @NonNull Paint paint) {
            circleColors.add(paint.getColor());
        }

        @Override
        public boolean clipPath(@NonNull Path path) {
            path.computeBounds(clip, true);
            // Returning true without clipping lets the view go on drawing as if the clip were
            // non-empty.
            return true;
        }
    }

    @Test
    public void pageDotsFollowTheSelectedPage() {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // The selected page's dot is expected in red and every other dot in grey.
        int red = Color.rgb(255, 0, 0);
        int grey = Color.rgb(131, 129, 114);
        // Made in code, and as a layout inflates it.
        for (IndicatingViewPager indicator : Arrays.asList(new IndicatingViewPager(context),
                new IndicatingViewPager(context, Robolectric.buildAttributeSet().build()))) {
            // Reset to page 0 for each indicator, because the previous loop pass leaves the pager
            // on page 2.
            pager.setCurrentItem(0);
            indicator.setRadius(6);
            indicator.setViewPager(pager, "story");
            ViewGroup dots = (ViewGroup) indicator.getChildAt(0);
            assertEquals(3, dots.getChildCount());
            // Each dot cell is expected to be 17 wide after setRadius(6).
            assertEquals(17, dots.getChildAt(0).getLayoutParams().width);
            assertEquals(Arrays.asList(red, grey, grey), dotColors(dots));
            // The colours must change without a second setViewPager call, so the indicator has to
            // follow page changes on its own.
            pager.setCurrentItem(2);
            assertEquals(Arrays.asList(grey, grey, red), dotColors(dots));
        }
    }

    private static List<Integer> dotColors(ViewGroup dots) {
        RecordingCanvas canvas = new RecordingCanvas();
        // Each dot is a ViewGroup whose first child draws the circle, and only that child is
        // drawn.
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ViewGroup) dots.getChildAt(i)).getChildAt(0).draw(canvas);
        }
        return canvas.circleColors;
    }

    @Test
    public void drawerLayoutAcceptsNonExactMeasureSpecs() {
        CustomDrawerLayout drawer = new CustomDrawerLayout(context);
        // AT_MOST specs are passed instead of the EXACTLY specs a drawer normally gets, and the
        // drawer is expected to take the full 480 by 800.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(480, drawer.getMeasuredWidth());
        assertEquals(800, drawer.getMeasuredHeight());
    }

    @Test
    public void roundedImageClipsToItsOwnBounds() {
        RoundRectCornerImageView image = new RoundRectCornerImageView(context);
        // Laid out at 40 by 30, so the clip path's bounds must match exactly those bounds and no
        // circles may be drawn.
        image.layout(0, 0, 40, 30);
        RecordingCanvas canvas = new RecordingCanvas();
        image.draw(canvas);
        assertEquals(new RectF(0, 0, 40, 30), canvas.clip);
        assertTrue(canvas.circleColors.isEmpty());
    }
}
