/*
 * Lays out an Inventory of groups as one vertical list of rows: per group an optional header row,
 * an optional row holding only the first item when havingbigfirst is set, then item rows of
 * mDisplayCols cells. computeRowContent maps an adapter position to a RowComputeResult,
 * getRowViewType picks a view-type constant from it by querying the CollectionViewCallbacks
 * predicates, makeRow builds the view through the callbacks' factories, and MyListAdapter binds it
 * through their bind methods. updateInventory copies the inventory and installs a new layout
 * manager and adapter. Callbacks must be set first, since getRowViewType and onBindViewHolder use
 * them without a null check.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CollectionRecyclerView extends RecyclerView {

    private static final String TAG = "CollectionView";

    private CollectionViewCallbacks mCallbacks = null;
    /**
     * View-type constants returned by getRowViewType and compared in makeRow and
     * onCreateViewHolder; only their distinctness matters, since each one selects a factory branch
     * and a holder class.
     */
    private static final int BUILTIN_VIEWTYPE_HEADER = 0;
    private static final int BUILTIN_VIEWTYPE_BANNER = 1;
    private static final int BUILTIN_VIEWTYPE_UPCOMING_FIXTURES = 2;
    private static final int BUILTIN_VIEWTYPE_LATESTRESULT = 3;
    private static final int BUILTIN_VIEWTYPE_NEWS_BIGFIRST =4 ;
    private static final int BUILTIN_VIEWTYPE_NEWS_ITEM = 5;
    private static final int BUILTIN_VIEWTYPE_VIDEOS = 6;
    private static final int BUILTIN_VIEWTYPE_MORE = 7;
    private static final int BUILTIN_VIEWTYPE_VIEW = 8;
    private static final int BUILTIN_VIEWTYPE_LEAGUES = 9;

    /**
     * Has its own factory branch in makeRow, but onCreateViewHolder has no holder class for it, so
     * a row of this type gets an ItemViewHolder.
     */
    private static final int BUILTIN_VIEWTYPE_LEAGUES_HEADER = 10;


    private int mInternalPadding;
    private boolean mIgnoreIfVisible;
    private boolean mIgnoreIfCompletelyVisible;
    /**
     * The inventory that computeRowContent walks and getItemCount sums; it is replaced as a whole
     * by updateInventoryImmediate, and its hashCode is part of every row tag built in makeRow.
     */
    private Inventory mInventory = new Inventory();
    private int mContentTopClearance = 0;

    public CollectionRecyclerView(Context context) {
        super(context);
    }

    public CollectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CollectionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rather than notifying the current adapter, this installs a new LinearLayoutManager and a new
     * MyListAdapter, so RecyclerView discards every existing holder and re-reads row count and
     * view types from mInventory.
     */
    public void notifyAdapterDataSetChanged() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        MyListAdapter adapter = new MyListAdapter();
        setAdapter(adapter);
    }

    /**
     * Same as updateInventory(inv, true).
     */
    public void updateInventory(Inventory inv) {
        updateInventory(inv, true);
    }

    /**
     * Updates the inventory. This replaces the content with a new adapter and, if
     * requested, starts the layout animation.
     *
     * @param inv     The inventory to be applied to the view.
     * @param animate Whether to start the layout animation after the update.
     */
    public void updateInventory(Inventory inv, boolean animate) {
        updateInventoryImmediate(inv, animate);
    }

    /**
     * Inventory(inv) copies only the group list, so groups added to inv afterwards do not show up,
     * but later edits to a group object already in inv still reach this view.
     */
    private void updateInventoryImmediate(Inventory inv, boolean animate) {
        // Replace current inventory with the specified one here and notify adapter.
        mInventory = new Inventory(inv);
        // Must run after the assignment so the new adapter's getItemCount and getItemViewType read
        // the new inventory.
        notifyAdapterDataSetChanged();
        if (animate) {
            startLayoutAnimation();
        }
    }

    /**
     * Only stores the callbacks; nothing is rebuilt here, so set them before updateInventory gives
     * the adapter rows to ask about.
     */
    public void setCollectionAdapter(CollectionViewCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Resolves the position to a row and hands it to makeRow; onCreateViewHolder always passes
     * position 0, so with an empty inventory computeRowContent fails and a blank View comes back.
     */
    private View getRowView(int position, View convertView, ViewGroup container, int viewType) {
        RowComputeResult rowComputeResult = new RowComputeResult();
        if (computeRowContent(position, rowComputeResult)) {
            return makeRow(convertView, rowComputeResult, container, viewType);
        }
        Log.e(TAG, "Invalid row passed to getView: " + position);
        return convertView == null ? new View(getContext()) : convertView;
    }

    /**
     * Maps a position to a view-type constant. A header row gives HEADER and a big-first row gives
     * NEWS_BIGFIRST before any callback is asked; otherwise the predicates are asked in a fixed
     * order and the first true one wins, with VIEW as the fallback that leads to a multi-column
     * item row.
     */
    private int getRowViewType(int position) {
        RowComputeResult rowComputeResult = new RowComputeResult();
        if (computeRowContent(position, rowComputeResult)) {
            // Order matters: a row for which getIsNews and getIsVideos both return true gets
            // NEWS_ITEM (5), not VIDEOS (6), because news is tested first.
            return !rowComputeResult.isHeader ? (rowComputeResult.isbigfirst ? BUILTIN_VIEWTYPE_NEWS_BIGFIRST:mCallbacks.getIsBanner(rowComputeResult.groupId, rowComputeResult.groupOffset) ? BUILTIN_VIEWTYPE_BANNER :
                    mCallbacks.getIsLatestResult(rowComputeResult.groupId, rowComputeResult.groupOffset) ? BUILTIN_VIEWTYPE_LATESTRESULT :

                            mCallbacks.getIsNews(rowComputeResult.groupId, rowComputeResult.groupOffset) ? BUILTIN_VIEWTYPE_NEWS_ITEM :
                                    mCallbacks.getIsUpComingFixture(rowComputeResult.groupId, rowComputeResult.groupOffset) ? BUILTIN_VIEWTYPE_UPCOMING_FIXTURES :
                                            mCallbacks.getIsVideos(rowComputeResult.groupId, rowComputeResult.groupOffset) ? BUILTIN_VIEWTYPE_VIDEOS :
                                                    mCallbacks.getIsMore(rowComputeResult.groupId, rowComputeResult.groupOffset) ? BUILTIN_VIEWTYPE_MORE :
                                                            mCallbacks.getIsLeague(rowComputeResult.groupId, rowComputeResult.groupOffset) ? BUILTIN_VIEWTYPE_LEAGUES :
                                                            BUILTIN_VIEWTYPE_VIEW
            ) : BUILTIN_VIEWTYPE_HEADER;
        }
        // An invalid position reports the header type.
        Log.e(TAG, "Invalid row passed to getItemViewType: " + position);
        return BUILTIN_VIEWTYPE_HEADER;
    }

    /**
     * Builds the row view for viewType through the matching callbacks factory; the factories have
     * to return a non-null view, because the tag is set on the result unconditionally before it is
     * returned.
     */
    private View makeRow(View convertView, RowComputeResult rowComputeResult, ViewGroup container, int viewType) {


        View row = convertView;
        // With no callbacks installed, the convertView or a blank View is returned untagged.
        if (mCallbacks == null) {
            Log.e(TAG, "Call to makeRow without an adapter installed");
            return row != null ? row : new View(getContext());
        }

        // composite row tag from inventory hashcode plus row view type
        String tag = String.valueOf(mInventory.hashCode());
        // The type in the tag is recomputed from rowComputeResult.row, not taken from viewType;
        // for an inventory object with identity hash 12345 and a news row the tag is "12345.5".
        // Inventory defines no hashCode, so each new Inventory gives new tags.
        tag += '.'+ String.valueOf(getRowViewType(rowComputeResult.row));
        // reuse current view if applicable
        if (!tag.equals(row != null && row.getTag() != null ? row.getTag().toString() : "")) {
            // A convertView is kept only when its tag string matches; a null view or an untagged
            // one compares against an empty string and is dropped.
            row = null;
        }

        // Find out what kind of row this should be and create it
        if (viewType== BUILTIN_VIEWTYPE_HEADER) {
            // header row
            if (row == null) {
                // Only the header and big-first branches reuse a matching convertView; every later
                // branch asks its factory for a new view on each call.
                row = mCallbacks.newCollectionHeaderView(getContext(), container, rowComputeResult.groupId);
            }
        } else if (viewType == BUILTIN_VIEWTYPE_NEWS_BIGFIRST) {

            if (row == null) {
                // wrap the big first view in an extra parent layout
                LinearLayout linearLayout = new LinearLayout(getContext());
                // The big-first view sits inside a horizontal LinearLayout with RecyclerView
                // params of full width and wrapped height; onBindViewHolder binds child 0 of this
                // wrapper, so the callback's view must be its first child.
                row = linearLayout;
                LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(layoutParams);
                View newcell =  mCallbacks.newBigFirstView(getContext(), linearLayout
                );
                linearLayout.addView(newcell);
            }

        } else if (viewType == BUILTIN_VIEWTYPE_BANNER) {
            // The big-first flag is passed along, though getRowViewType only sends big-first rows
            // to the NEWS_BIGFIRST branch above.
            row = mCallbacks.newBannerView(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        } else if (viewType == BUILTIN_VIEWTYPE_LATESTRESULT) {
            row = mCallbacks.newLatestResult(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        } else if (viewType == BUILTIN_VIEWTYPE_VIDEOS) {
            row = mCallbacks.newVideos(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        } else if (viewType == BUILTIN_VIEWTYPE_UPCOMING_FIXTURES) {
            row = mCallbacks.newUpcomingFixtures(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        } else if (viewType == BUILTIN_VIEWTYPE_NEWS_ITEM) {
            row = mCallbacks.newNewsItem(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        }
        else if (viewType == BUILTIN_VIEWTYPE_MORE) {
            row = mCallbacks.newMore(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        }else if (viewType == BUILTIN_VIEWTYPE_LEAGUES) {
            row = mCallbacks.newLeagues(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        }else if (viewType == BUILTIN_VIEWTYPE_LEAGUES_HEADER) {
            row = mCallbacks.newLeaguesHeader(getContext(),
                    rowComputeResult.groupId,
                    rowComputeResult.groupOffset, container, rowComputeResult.isbigfirst);
        } else {
            // VIEW and any other unmatched type become a row of mDisplayCols item cells.
            row = makeItemRow(row, rowComputeResult, viewType);
        }

        // fix the tag so it corresponds to the current inventory and view type
        row.setTag(tag);
        return row;
    }

    private View makeItemRow(View convertView, RowComputeResult rowComputeResult, int viewType) {

        // convertView and viewType are not used; every item row is built new.
        return makeNewItemRow(rowComputeResult);

    }

    /**
     * Returns the cell for column placeInRow of an item row. Its group offset is the row's first
     * offset plus placeInRow; once that reaches mItemCount an EmptyView pads the column so the
     * last row keeps its width split. Example: 5 items, 2 columns, row starting at offset 4,
     * column 1 gives offset 5, which is not below 5, so an EmptyView is used.
     */
    private View getItemView(RowComputeResult rowComputeResult, int placeInRow, View convertView, ViewGroup container) {
        int groupOffset = rowComputeResult.groupOffset + placeInRow;
        if (groupOffset >= rowComputeResult.group.mItemCount) {
            // A padding slot reuses an existing EmptyView; any other convertView is replaced.
            if (convertView != null && convertView instanceof EmptyView) {
                // ok, reuse this one
                return convertView;
            } else {
                // use a fresh new one
                View newEmptyView = new EmptyView(getContext());
                // The empty cell gets LinearLayout params so setupLayoutParams can cast them.
                newEmptyView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                return newEmptyView;
            }
        }

        // For a real item, a non-null convertView that is not an EmptyView is reused as is; a null
        // one or an EmptyView is replaced by a new view from newCollectionItemView.
        return convertView == null || convertView instanceof EmptyView ?

                mCallbacks.newCollectionItemView(
                        getContext(), rowComputeResult.groupId, groupOffset, container, rowComputeResult.isbigfirst
                ) : convertView;
    }

    /**
     * Makes a cell share the row width equally with its siblings: width MATCH_PARENT plus weight 1
     * gives each of n cells 1/n of the row.
     */
    private LinearLayout.LayoutParams setupLayoutParams(View view) {
        LinearLayout.LayoutParams lp;
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        } else {
            Log.w(TAG, "Unexpected class for collection view item's layout params: " +
                    view.getLayoutParams().getClass().getName());
            // Params of another class are replaced by new LinearLayout params with a fixed height
            // of 100 px.
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        }
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.weight = 1;
        view.setLayoutParams(lp);

        return lp;
    }

    private View makeNewItemRow(RowComputeResult rrc) {
        // Shove views into the row

        LinearLayout ll = new LinearLayout(getContext());
        // The row has a fixed height of 300 px and uses AbsListView params.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(layoutParams);
        Log.d("AllNews", "Columns count :"+rrc.toString());
        // A big-first row holds a single cell for offset 0; any other row holds exactly
        // mDisplayCols cells, padded with EmptyViews past the end of the group.
        if(rrc.isbigfirst){
            View newcell = getItemView(rrc, 0, null, ll);
            ll.addView(newcell, setupLayoutParams(newcell));
        }else{
            for (int x = 0; x < rrc.group.mDisplayCols; x++) {
                View newcell = getItemView(rrc, x, null, ll);
                ll.addView(newcell, setupLayoutParams(newcell));

            }
        }

        return ll;
    }

    /**
     * Fits the cells of an item row to its own group's columns, reusing the cells it has, and binds
     * each item cell to its item.
     */
    private void bindItemRow(ViewGroup row, RowComputeResult rowComputeResult) {
        // Runs for every item row bind, because onCreateViewHolder built the row from row 0's
        // group, which may have a different column count from this row's group.
        for (int x = 0; x < rowComputeResult.group.mDisplayCols; x++) {
            View cell = getItemView(rowComputeResult, x, row.getChildAt(x), row);
            // When getItemView returns a new view, it replaces the child at x, or is appended if
            // the row has fewer than x+1 children.
            if (cell != row.getChildAt(x)) {
                if (x < row.getChildCount()) row.removeViewAt(x);
                row.addView(cell, x, setupLayoutParams(cell));
            }
            int groupOffset = rowComputeResult.groupOffset + x;
            // EmptyView padding cells have no item, so they are not bound.
            if (!(cell instanceof EmptyView)) {
                mCallbacks.bindCollectionItemView(getContext(), cell, rowComputeResult.groupId, groupOffset,
                        rowComputeResult.group.getDataIndex(groupOffset), rowComputeResult.group.getItemTag(groupOffset));
            }
        }
        // Drops children beyond mDisplayCols; the loop has just filled every index below
        // mDisplayCols, so the removal count is never negative. Example: a row built with 3 cells
        // bound for a 2-column group removes 1 view starting at index 2.
        row.removeViews(rowComputeResult.group.mDisplayCols, row.getChildCount() - rowComputeResult.group.mDisplayCols);
    }

    /**
     * Walks groups in inventory order, counting rows the same way getRowCount does. Example: group
     * A with header, 5 items, 2 columns gives positions 0 header, 1 offset 0, 2 offset 2, 3 offset
     * 4; then group B with havingbigfirst, 4 items, 2 columns gives 4 big-first offset 0, 5 offset
     * 1, 6 offset 3. Fields are written only on a match and ishorizontal is only set to true, so
     * callers pass a fresh RowComputeResult each time.
     */
    private boolean computeRowContent(int position, RowComputeResult result) {
        int rowIndexOffset = 0;
        for (InventoryGroup grp : mInventory.mGroups) {
            // Header view
            if (grp.mShowHeader) {
                if (rowIndexOffset == position) {
                    result.row = position;
                    result.isHeader = true;
                    result.groupId = grp.mGroupId;
                    result.group = grp;
                    result.groupOffset = -1; // header rows have no item offset
                    if (grp.isHorizontal) {
                        result.ishorizontal = true;
                    }
                    return true;
                } else {
                    ++rowIndexOffset;
                }
            }

            // model row
            if(grp.havingbigfirst){
                // The big-first row always holds offset 0, so the item rows after it start at
                // offset 1.
                if (rowIndexOffset == position) {
                    result.row = position;
                    result.isHeader = false;
                    result.isbigfirst = true;
                    result.groupId = grp.mGroupId;
                    result.group = grp;
                    if (grp.isHorizontal) {
                        result.ishorizontal = true;
                    }
                    result.groupOffset = 0;
                    return true;
                } else {
                    ++rowIndexOffset;
                }

                // Stepping by mDisplayCols from offset 1 gives rows at 1, 1+cols, and so on; a
                // group of one item produces only the big-first row.
                for (int offset = 1; offset < grp.mItemCount; offset += grp.mDisplayCols) {
                    if (rowIndexOffset == position) {
                        result.row = position;
                        result.isHeader = false;
                        result.isbigfirst = false;
                        result.groupId = grp.mGroupId;
                        result.group = grp;
                        result.groupOffset = offset;
                        if (grp.isHorizontal) {
                            result.ishorizontal = true;
                        }

                        return true;
                    } else {
                        ++rowIndexOffset;
                    }

                }
            }else{
                // Without a big-first row, item rows start at offset 0 and step by mDisplayCols.
                for (int offset = 0; offset < grp.mItemCount; offset += grp.mDisplayCols) {
                    if (rowIndexOffset == position) {
                        result.row = position;
                        result.isHeader = false;
                        result.isbigfirst = false;
                        result.groupId = grp.mGroupId;
                        result.group = grp;
                        result.groupOffset = offset;
                        if (grp.isHorizontal) {
                            result.ishorizontal = true;
                        }

                        return true;
                    } else {
                        ++rowIndexOffset;
                    }

                }
            }

        }
        // Position is at or beyond the total row count.
        return false;
    }

    /**
     * Describes the contents of a group of items in the collection. This class allows you
     * to separate data from its visual representation: you can think of the
     * {@link CollectionViewCallbacks} as the part that is responsible for visual
     * representation, and this class as the data.
     */
    public static class InventoryGroup implements Cloneable {
        /**
         * Passed to every callback so the callbacks can tell groups apart.
         */
        private int mGroupId = 0;
        private boolean mShowHeader = false;
        private String mHeaderTitle = "";
        /**
         * Base of the default data index returned by getDataIndex.
         */
        private int mDataIndexStart = 0;
        /**
         * Items per row; kept at least 1 by setDisplayCols, because getRowCount divides by it and
         * computeRowContent steps by it.
         */
        private int mDisplayCols = 1;
        private int mItemCount = 0;
        /**
         * When set, offset 0 gets a row of its own ahead of the item rows.
         */
        private boolean havingbigfirst;

        boolean isHorizontal = false;

        public boolean isHavingbigfirst() {
            return havingbigfirst;
        }

        public InventoryGroup setHavingbigfirst(boolean havingbigfirst) {
            this.havingbigfirst = havingbigfirst;
            return this;
        }

        /**
         * Copies every field and rebuilds both sparse arrays entry by entry, so the copy's tag and
         * index maps are independent of the source's, though the tag objects themselves are
         * shared.
         */
        public InventoryGroup(InventoryGroup other) {
            mGroupId = other.mGroupId;
            mShowHeader = other.mShowHeader;
            mDataIndexStart = other.mDataIndexStart;
            mDisplayCols = other.mDisplayCols;
            mItemCount = other.mItemCount;
            mHeaderTitle = other.mHeaderTitle;
            havingbigfirst = other.havingbigfirst;
            isHorizontal = other.isHorizontal;
            for (int i = 0; i < other.mItemTag.size(); i++) {
                mItemTag.put(other.mItemTag.keyAt(i), other.mItemTag.valueAt(i));
            }
            for (int i = 0; i < other.mItemCustomDataIndices.size(); i++) {
                mItemCustomDataIndices.put(other.mItemCustomDataIndices.keyAt(i), other.mItemCustomDataIndices.valueAt(i));
            }
        }

        public InventoryGroup(int id) {
            mGroupId = id;
        }

        public InventoryGroup setShowHeader(boolean showHeader) {
            mShowHeader = showHeader;
            return this;
        }


        public InventoryGroup setIsHorizontal(boolean isHorizontal) {
            this.isHorizontal = isHorizontal;
            return this;
        }

        public InventoryGroup setHeaderLabel(String label) {
            mHeaderTitle = label;
            return this;
        }

        /**
         * Returns the header label for this group.
         */
        public String getHeaderLabel() {
            return mHeaderTitle;
        }

        public InventoryGroup setDataIndexStart(int start) {
            mDataIndexStart = start;
            return this;
        }

        /**
         * Both maps are keyed by offset within the group; an offset with no entry falls back to a
         * null tag or the default data index.
         */
        private final SparseArray<Object> mItemTag = new SparseArray<>();
        private final SparseArray<Integer> mItemCustomDataIndices = new SparseArray<>();

        /**
         * Sets a custom data index for the item with the given offset. A custom data index
         * means you don't have to rely on your data being laid out in the order in which
         * it is displayed.
         */
        public InventoryGroup setCustomDataIndex(int offsetInGroup, int dataIndex) {
            mItemCustomDataIndices.put(offsetInGroup, dataIndex);
            return this;
        }

        /**
         * Gets the data index of an item in this group. If no custom data indices were
         * set, the data index of an item at a certain offset in a group will simply
         * be the offset plus mDataIndexStart.
         *
         * @param offsetInGroup The offset of the item in the group.
         */
        public int getDataIndex(int offsetInGroup) {
            // Example: with mDataIndexStart 10 and no custom entry, offset 3 gives 13; after
            // setCustomDataIndex(3, 42) it gives 42.
            return mItemCustomDataIndices.get(
                    offsetInGroup,
                    mDataIndexStart + offsetInGroup
            );
        }

        public InventoryGroup setDisplayCols(int displayCols) {
            // Zero and negative values also become 1.
            mDisplayCols = displayCols <= 1 ? 1 : displayCols;
            return this;
        }

        /**
         * Changes only the count; tags and custom indices at offsets beyond it stay stored.
         */
        public InventoryGroup setItemCount(int count) {
            mItemCount = count;
            return this;
        }

        public InventoryGroup incrementItemCount() {
            ++mItemCount;
            return this;
        }

        /**
         * Sets the tag object associated with the item with the given offset.
         *
         * @param offsetInGroup The offset of the item in the group.
         * @param tag           The tag to associate with the item.
         */
        public InventoryGroup setItemTag(int offsetInGroup, Object tag) {
            mItemTag.put(offsetInGroup, tag);
            return this;
        }

        /**
         * Appends an item to the group and associates the given tag with it.
         */
        public InventoryGroup addItemWithTag(Object tag) {
            // The pre-increment appends at the old count: with 2 items the tag is stored at offset
            // 2 and the count becomes 3.
            setItemTag((++mItemCount) - 1, tag);
            return this;
        }

        /**
         * Appends an item to the group and associates the given custom data index with it.
         *
         * @param dataIndex The data index of the new item.
         */
        public InventoryGroup addItemWithCustomDataIndex(int dataIndex) {
            setCustomDataIndex((++mItemCount) - 1, dataIndex);
            return this;
        }

        /**
         * Returns the number of rows occupied by this item group.
         */
        public int getRowCount() {
            // Header row plus ceiling of items over columns; with a big-first row the first item
            // takes one row and the ceiling is taken over the remaining items. Example: header, 5
            // items, 2 columns gives 1 + 2 + 1 = 4; no header, big-first, 4 items, 2 columns gives
            // 1 + 1 + 1 = 3.
            if (!havingbigfirst) {
                return (mShowHeader ? 1 : 0) + mItemCount / mDisplayCols + (mItemCount % mDisplayCols > 0 ? 1 : 0);
            } else {
                // the big first item takes a row of its own
                return (mShowHeader ? 1 : 0)  + (isHavingbigfirst() ? 1 : 0) +(mItemCount - 1) / mDisplayCols + ((mItemCount - 1) % mDisplayCols > 0 ? 1 : 0);

            }
        }

        /**
         * Returns the tag associated with the item with the given offset.
         *
         * @param offsetInGroup The offset of the item in the group.
         * @return The tag associated with that item, previously set with {@link #setItemTag}.
         */
        public Object getItemTag(int offsetInGroup) {
            // Null when no tag was stored for that offset.
            return mItemTag.get(offsetInGroup, null);
        }
    }

    /**
     * Ordered list of groups; the list order is the order of rows on screen.
     */
    public static class Inventory {
        private final ArrayList<InventoryGroup> mGroups = new ArrayList<InventoryGroup>();

        public Inventory() {
        }

        public Inventory(Inventory other) {
            // shallow copy: the groups themselves are shared
            for (InventoryGroup grp : other.mGroups) {
                // The same group objects are added, not copies.
                mGroups.add(grp);
            }
        }

        /**
         * Adds a copy of the given group; groups without items are skipped.
         */
        public void addGroup(InventoryGroup grp) {
            // Groups with no items are skipped, so they add no rows, not even a header.
            if (grp.mItemCount <= 0) {
                return;
            }
            // Storing a copy means later changes to grp by the caller do not reach this inventory.
            InventoryGroup newGrp = new InventoryGroup(grp);
            mGroups.add(newGrp);
        }

        /**
         * Counts items, not rows; headers and padding cells are not included.
         */
        public int getTotalItemCount() {
            int total = 0;
            for (InventoryGroup grp : mGroups) {
                total += grp.mItemCount;
            }
            return total;
        }

        /**
         * Returns the number of groups in this inventory.
         */
        public int getGroupCount() {
            return mGroups.size();
        }

        /**
         * Returns the group index of the group with the given ID.
         * If no such groups are found, returns -1.
         */
        public int getGroupIndex(int groupId) {
            // Linear search; with duplicate IDs the first group wins.
            for (int i = 0; i < mGroups.size(); ++i) {
                if (mGroups.get(i).mGroupId == groupId) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Result of computeRowContent for one position: row is the adapter position, groupOffset is
     * the first item offset in the row, -1 for a header, 0 for a big-first row.
     */
    private class RowComputeResult {
        InventoryGroup group;
        int groupId;
        int groupOffset;
        int row;
        boolean isHeader;
        boolean isbigfirst;
        boolean ishorizontal;

        @Override
        public String toString() {
            return "Row "+row+"" +
                    " \n Isheader "+isHeader+
                    " \n Groupid "+groupId+
                    " \n Groupoffset "+ groupOffset+
                    " \n ibigfirst "+isbigfirst+
                    " \n group "+group.toString();
        }
    }

    /**
     * Marker type for padding cells; getItemView and bindItemRow tell them apart from item cells
     * by class.
     */
    private static class EmptyView extends View {

        private EmptyView(Context context) {
            super(context);
        }
    }

    /**
     * Forwards every scroll callback to each registered listener; being a HashSet, it holds a
     * listener once however often it is added, and the call order is not defined.
     */
    private static class MultiScrollListener implements AbsListView.OnScrollListener {
        private final Set<AbsListView.OnScrollListener> children =
                new HashSet<AbsListView.OnScrollListener>();

        public void addOnScrollListener(final AbsListView.OnScrollListener listener) {
            children.add(listener);
        }

        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            for (AbsListView.OnScrollListener child : children) {
                child.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem,
                             final int visibleItemCount, final int totalItemCount) {
            for (AbsListView.OnScrollListener child : children) {
                child.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }

    /**
     * The holder classes add nothing to ViewHolder; their class alone selects the bind branch in
     * onBindViewHolder.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class UpcomingFixturesViewHolder extends RecyclerView.ViewHolder {
        public UpcomingFixturesViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class LatestResultViewHolder extends RecyclerView.ViewHolder {
        public LatestResultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class NewsFirstItemViewHolder extends RecyclerView.ViewHolder {
        public NewsFirstItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class NewsItemViewHolder extends RecyclerView.ViewHolder {
        public NewsItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class VideosViewHolder extends RecyclerView.ViewHolder {
        public VideosViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public static class LeagueViewHolder extends RecyclerView.ViewHolder {
        public LeagueViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public static class LeagueViewHeaderHolder extends RecyclerView.ViewHolder {
        public LeagueViewHeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter whose positions are rows of mInventory; positions are resolved through
     * computeRowContent on every type query and bind.
     */
    protected class MyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // onCreateViewHolder receives no position, so the view is built from row 0's group
            // data; onBindViewHolder fits item rows to their own group. viewType alone selects
            // the factory branch and the holder class.
            View view = getRowView(0, null, parent, viewType);
            Log.e("hello", view.toString());
            if (view == null) {
                view = new EmptyView(getContext());
            }
            // The holder class follows viewType; LEAGUES_HEADER, VIEW and any other type fall
            // through to ItemViewHolder.
            if (viewType == BUILTIN_VIEWTYPE_BANNER) {
                return new BannerViewHolder(view);
            } else if (viewType == BUILTIN_VIEWTYPE_UPCOMING_FIXTURES) {
                    return new UpcomingFixturesViewHolder(view);        
            } else if (viewType == BUILTIN_VIEWTYPE_LATESTRESULT) {
                return new LatestResultViewHolder(view);
            } else if (viewType == BUILTIN_VIEWTYPE_NEWS_BIGFIRST) {
                return new NewsFirstItemViewHolder(view);
            }
            else if (viewType == BUILTIN_VIEWTYPE_HEADER) {
                  return new HeaderViewHolder(view);
            }else if (viewType == BUILTIN_VIEWTYPE_NEWS_ITEM) {
                return new NewsItemViewHolder(view);
            }
            else if (viewType == BUILTIN_VIEWTYPE_VIDEOS) {
                return new VideosViewHolder(view);
            }
            else if (viewType == BUILTIN_VIEWTYPE_MORE) {
                return new MoreViewHolder(view);
            }
            else if (viewType == BUILTIN_VIEWTYPE_LEAGUES) {
                return new LeagueViewHolder(view);
            }
            else {
                return new ItemViewHolder(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Must stay consistent with getItemCount, since both derive from the same row walk
            // over mInventory.
            return getRowViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A fresh result per bind, because computeRowContent only ever sets ishorizontal and
            // writes fields only on a match.
            RowComputeResult rowComputeResult = new RowComputeResult();

            // load the view
            computeRowContent(position, rowComputeResult);

            // bind the view
            if (holder instanceof HeaderViewHolder) {
                // The label is the group's header label, empty unless setHeaderLabel was called.
                mCallbacks.bindCollectionHeaderView(getContext(), holder.itemView, rowComputeResult.groupId, rowComputeResult.group.getHeaderLabel());
            }
            // This chain is separate from the header check above.
            if (holder instanceof NewsFirstItemViewHolder) {
                // Child 0 of the wrapper is the view newBigFirstView returned; groupOffset here is
                // 0.
                mCallbacks.bindnewBigFirstViewView(getContext(),
                        ((ViewGroup) holder.itemView).getChildAt(0),
                        rowComputeResult.groupId,
                        rowComputeResult.groupOffset,
                        rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                        rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            } else if (holder instanceof ItemViewHolder) {
                // Item rows are re-fitted to this position's group and each cell bound to its own
                // offset.
                bindItemRow((ViewGroup) holder.itemView, rowComputeResult);
            } else if (holder instanceof BannerViewHolder) {
                // For single-view rows the row's first offset is used for the data index and tag.
                mCallbacks.bindBannerView(getContext(),
                        holder.itemView,
                        rowComputeResult.groupId,
                        rowComputeResult.groupOffset,
                        rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                        rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            }
            else if (holder instanceof UpcomingFixturesViewHolder) {
                    mCallbacks.bindUpcomingFixture(getContext(),
                            holder.itemView,
                            rowComputeResult.groupId,
                            rowComputeResult.groupOffset,
                            rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                            rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            }
              else if (holder instanceof LatestResultViewHolder) {
                mCallbacks.bindLatestResult(getContext(),
                        holder.itemView,
                        rowComputeResult.groupId,
                        rowComputeResult.groupOffset,
                        rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                        rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            } else if (holder instanceof NewsItemViewHolder) {
                mCallbacks.bindNewsItem(getContext(),
                        holder.itemView,
                        rowComputeResult.groupId,
                        rowComputeResult.groupOffset,
                        rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                        rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            }else if (holder instanceof VideosViewHolder) {
                mCallbacks.bindVideos(getContext(),
                        holder.itemView,
                        rowComputeResult.groupId,
                        rowComputeResult.groupOffset,
                        rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                        rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            }else if (holder instanceof MoreViewHolder) {
                mCallbacks.bindMore(getContext(),
                        holder.itemView,
                        rowComputeResult.groupId,
                        rowComputeResult.groupOffset,
                        rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                        rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            }else if (holder instanceof LeagueViewHolder) {
                mCallbacks.bindLeagues(getContext(),
                        holder.itemView,
                        rowComputeResult.groupId,
                        rowComputeResult.groupOffset,
                        rowComputeResult.group.getDataIndex(rowComputeResult.groupOffset),
                        rowComputeResult.group.getItemTag(rowComputeResult.groupOffset));
            }
        }

        @Override
        public int getItemCount() {
            // Sum of getRowCount over the groups, matching the number of positions
            // computeRowContent accepts.
            int totalRows = 0;
            for (InventoryGroup grp : mInventory.mGroups) {
                totalRows += grp.getRowCount();
            }
            return totalRows;
        }


    }

}
