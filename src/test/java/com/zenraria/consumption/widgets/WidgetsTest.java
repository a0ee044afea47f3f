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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiPredicate;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> binds = new ArrayList<>();

    /**
     * Callbacks whose new* methods return a TextView named after the method, whose getIs*
     * predicates answer through isRowType and whose bind* calls are recorded with their numbers.
     */
    @SuppressWarnings("unchecked")
    private <T> T callbacks(Class<T> type, BiPredicate<String, Object[]> isRowType) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("new")) {
                TextView view = new TextView(context);
                view.setText(name);
                view.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
                return view;
            }
            if (name.startsWith("getIs")) {
                return isRowType.test(name, args);
            }
            if (name.startsWith("bind")) {
                binds.add(name + Arrays.toString(Arrays.copyOfRange(args, 2, Math.min(args.length, 5))));
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    private static List<View> layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View view) {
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
    public void collectionShowsGroupsAsHeaderBigFirstTypedAndItemRows() {
        CollectionRecyclerView list = new CollectionRecyclerView(context);
        list.setCollectionAdapter(callbacks(CollectionViewCallbacks.class,
                (name, args) -> name.equals("getIsBanner") && (int) args[0] == 20 && (int) args[1] == 3));
        CollectionRecyclerView.Inventory inventory = new CollectionRecyclerView.Inventory();
        inventory.addGroup(new CollectionRecyclerView.InventoryGroup(10).setShowHeader(true)
                .setDisplayCols(3).setItemCount(7));
        inventory.addGroup(new CollectionRecyclerView.InventoryGroup(20).setHavingbigfirst(true)
                .setDisplayCols(2).setDataIndexStart(100).setItemCount(5));
        inventory.addGroup(new CollectionRecyclerView.InventoryGroup(30).setItemCount(0));
        list.updateInventory(inventory);

        // 10: header, items 0-2, 3-5, 6; 20: big first item 0, items 1-2, banner row at 3.
        List<View> rows = layOut(list);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(7, rows.size());
        assertEquals("newCollectionHeaderView", text(rows.get(0)));
        for (int i = 1; i <= 3; i++) {
            assertTrue(cells(rows.get(i)), cells(rows.get(i)).startsWith("[newCollectionItemView, "));
            assertEquals(3, ((ViewGroup) rows.get(i)).getChildCount());
        }
        assertEquals("[newBigFirstView]", cells(rows.get(4)));
        assertEquals("newBannerView", text(rows.get(6)));
        assertEquals(Arrays.asList("bindCollectionHeaderView[10, ]", "bindBannerView[20, 3, 103]"), binds);
    }

    @Test
    public void fantasyCollectionShowsPlayerRowsItemRowsAndBigFirst() {
        FantasyCollectionRecyclerView list = new FantasyCollectionRecyclerView(context);
        list.setCollectionAdapter(callbacks(FantasyCollectionViewCallbacks.class,
                (name, args) -> name.equals("getIsDefender") && (int) args[1] == 2));
        FantasyCollectionRecyclerView.Inventory inventory = new FantasyCollectionRecyclerView.Inventory();
        inventory.addGroup(new FantasyCollectionRecyclerView.InventoryGroup(1)
                .setDisplayCols(2).setItemCount(4));
        inventory.addGroup(new FantasyCollectionRecyclerView.InventoryGroup(2).setShowHeader(true)
                .setHavingbigfirst(true).setItemCount(1));
        list.updateInventory(inventory, false);

        // 1: items 0-1, defender row at 2; 2: header, big first item 0.
        List<View> rows = layOut(list);
        assertEquals(4, rows.size());
        assertEquals("[newCollectionItemView, newCollectionItemView]", cells(rows.get(0)));
        assertEquals("newDefender", text(rows.get(1)));
        assertEquals("newCollectionHeaderView", text(rows.get(2)));
        assertEquals("[newBigFirstView]", cells(rows.get(3)));
        assertEquals(Arrays.asList("bindDefender[1, 2, 2]", "bindCollectionHeaderView[2, ]"), binds);
    }

    /** Records what a view draws. */
    private static class RecordingCanvas extends Canvas {
        final List<Integer> circleColors = new ArrayList<>();
        final RectF clip = new RectF();

        @Override
        public void drawCircle(float cx, float cy, float radius, @NonNull Paint paint) {
            circleColors.add(paint.getColor());
        }

        @Override
        public boolean clipPath(@NonNull Path path) {
            path.computeBounds(clip, true);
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
        IndicatingViewPager indicator = new IndicatingViewPager(context);
        indicator.setRadius(6);
        indicator.setViewPager(pager, "story");
        ViewGroup dots = (ViewGroup) indicator.getChildAt(0);
        assertEquals(3, dots.getChildCount());
        assertEquals(17, dots.getChildAt(0).getLayoutParams().width);

        int red = Color.rgb(255, 0, 0);
        int grey = Color.rgb(131, 129, 114);
        assertEquals(Arrays.asList(red, grey, grey), dotColors(dots));
        pager.setCurrentItem(2);
        assertEquals(Arrays.asList(grey, grey, red), dotColors(dots));
    }

    private static List<Integer> dotColors(ViewGroup dots) {
        RecordingCanvas canvas = new RecordingCanvas();
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ViewGroup) dots.getChildAt(i)).getChildAt(0).draw(canvas);
        }
        return canvas.circleColors;
    }

    @Test
    public void drawerLayoutAcceptsNonExactMeasureSpecs() {
        CustomDrawerLayout drawer = new CustomDrawerLayout(context);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(480, drawer.getMeasuredWidth());
        assertEquals(800, drawer.getMeasuredHeight());
    }

    @Test
    public void roundedImageClipsToItsOwnBounds() {
        RoundRectCornerImageView image = new RoundRectCornerImageView(context);
        image.layout(0, 0, 40, 30);
        RecordingCanvas canvas = new RecordingCanvas();
        image.draw(canvas);
        assertEquals(new RectF(0, 0, 40, 30), canvas.clip);
        assertTrue(canvas.circleColors.isEmpty());
    }
}
