/*
 * Vertical RecyclerView that flattens an Inventory of groups into rows: an optional header row, an
 * optional big-first row holding the group's first item, then rows of mDisplayCols item cells.
 * computeRowContent maps a row position to its group and offset by walking the groups in order.
 * getItemCount sums InventoryGroup.getRowCount, so the two must count rows the same way. Row types
 * come from the row kind and from the FantasyCollectionViewCallbacks position queries, and those
 * callbacks create and bind every view. updateInventory copies the inventory and installs a fresh
 * layout manager and adapter.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * RecyclerView that shows an inventory made of groups of items, optionally with a header
 * for each group and a big first item.
 *
 * Views are created and bound through a {@link FantasyCollectionViewCallbacks} set with
 * {@link #setCollectionAdapter(FantasyCollectionViewCallbacks)}.
 */
public class FantasyCollectionRecyclerView extends RecyclerView {
    private static final String TAG = "CollectionView";
    private boolean mIgnoreIfVisible;
    private boolean mIgnoreIfCompletelyVisible;
    private int mInternalPadding;
    private Inventory mInventory = new Inventory();
    private FantasyCollectionViewCallbacks mCallbacks = null;


    /**
     * View type ids returned by getRowViewType and mapped to holder classes in onCreateViewHolder.
     * HEADER also serves as the fallback type for a position outside the inventory.
     */
    private static final int BUILTIN_VIEWTYPE_HEADER = 0;
    private static final int BUILTIN_VIEWTYPE_GOALKEEPER = 1;
    private static final int BUILTIN_VIEWTYPE_DEFENDER = 2;
    private static final int BUILTIN_VIEWTYPE_MIDFIELDER = 3;
    private static final int BUILTIN_VIEWTYPE_STRIKER = 4;
    private static final int BUILTIN_VIEWTYPE_VIEW = 5;
    private static final int BUILTIN_VIEWTYPE_NEWS_BIGFIRST = 6;


    private int mContentTopClearance = 0;

    public FantasyCollectionRecyclerView(Context context) {
        super(context);
    }

    public FantasyCollectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FantasyCollectionRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Installs a new vertical LinearLayoutManager and a new MyListAdapter on each call, so rows
     * are created and bound again from mInventory instead of being diffed.
     */
    public void notifyAdapterDataSetChanged() {
        LinearLayoutManager verticalLayoutManager =
                new LinearLayoutManager(getContext());

        setLayoutManager(verticalLayoutManager);


        MyListAdapter myListAdapter = new MyListAdapter();
        setAdapter(myListAdapter);


    }

    /**
     * Changes the inventory to be displayed by this Collection View.
     */
    public void updateInventory(Inventory inventory) {
        updateInventory(inventory, true);
    }

    /**
     * Changes the inventory to be displayed by this Collection View.
     * @param notifyChanges if false, doesn't trigger any layout animations.
     */
    public void updateInventory(Inventory inventory, boolean notifyChanges) {
        updateInventoryImmediate(inventory, notifyChanges);

    }


    /**
     * The copy gets its own group list but holds the same group objects. The adapter is rebuilt
     * before the optional layout animation, so the animation runs over the new rows.
     */
    private void updateInventoryImmediate(Inventory inventory, boolean notifyChanges) {
        mInventory = new Inventory(inventory);
        notifyAdapterDataSetChanged();
        if (notifyChanges) {
            startLayoutAnimation();
        }
    }

    /**
     * Sets the adapter that will be queried by this object when inflating views to represent
     * collection items.
     */
    public void setCollectionAdapter(FantasyCollectionViewCallbacks adapter) {
        // getRowViewType queries these callbacks for every row that is neither a header nor
        // big-first. While none are set, makeRow returns a blank View.
        mCallbacks = adapter;
    }


    /**
     * Computes the row's content afresh and builds its view. A position outside the inventory is
     * logged and yields the reusable view, or a new blank View when there is none.
     */
    private View getRowView(int row, View convertView, ViewGroup parent, int viewType) {
        RowComputeResult rcr = new RowComputeResult();

        if (computeRowContent(row, rcr)) {
            return makeRow(convertView, rcr, parent, viewType);
        } else {
            Log.e(TAG, "Invalid row passed to getView: " + row);
            return (convertView == null) ? new View(getContext()) : convertView;
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: header, big-first, then the callbacks'
     * goalkeeper, defender, midfielder and striker queries, with plain item rows last. Example: an
     * item the callbacks report as both defender and striker gets the DEFENDER type.
     */
    private int getRowViewType(int row) {
        RowComputeResult rcr = new RowComputeResult();
        if (computeRowContent(row, rcr)) {

            if (rcr.isHeader) {
                return BUILTIN_VIEWTYPE_HEADER;
            } else if (rcr.isbigfirst) {
                return BUILTIN_VIEWTYPE_NEWS_BIGFIRST;
            } else if (mCallbacks.getIsGoalKeeper(rcr.groupId, rcr.groupOffset)) {

                return BUILTIN_VIEWTYPE_GOALKEEPER;
            } else if (mCallbacks.getIsDefender(rcr.groupId, rcr.groupOffset)) {

                return BUILTIN_VIEWTYPE_DEFENDER;
            } else if (mCallbacks.getIsMidFielder(rcr.groupId, rcr.groupOffset)) {

                return BUILTIN_VIEWTYPE_MIDFIELDER;
            } else if (mCallbacks.getIsStriker(rcr.groupId, rcr.groupOffset)) {

                return BUILTIN_VIEWTYPE_STRIKER;
            } else {
                return BUILTIN_VIEWTYPE_VIEW;

            }

        } else {
            Log.e(TAG, "Invalid row passed to getItemViewType: " + row);
            // Reached for a negative position or one at or past the last row.
            return BUILTIN_VIEWTYPE_HEADER;
        }
    }

    /**
     * Return a view to represent a row of the collection.
     *
     * @param reusableView a view to be reused if possible
     * @param rcr          a row computation record that we previously computed for this row.
     * @return the view that represents the row.
     */
    private View makeRow(View reusableView, RowComputeResult rcr, ViewGroup parent, int viewType) {
        if (mCallbacks == null) {
            Log.e(TAG, "Call to makeRow without an adapter installed");
            return (reusableView == null) ? new View(getContext()) : reusableView;
        }

        // construct the "tag" we will put on this view. This is used to tell whether the reusable
        // view is of the right kind (the same could be used for a row in one section as for another
        // section, for example). We don't provide any reuse across inventory items.
        String tag = mInventory.hashCode() + "." +getRowViewType(rcr.row);
        // The tag pairs the inventory's identity hash with the row's own computed type, not the
        // viewType argument. Views made for an earlier Inventory object therefore normally fail
        // the match, and a view without a tag never matches.
        String oldViewTag = "";
        if (reusableView != null && reusableView.getTag() != null) {
            oldViewTag = reusableView.getTag().toString();
        }

        if (!tag.equals(oldViewTag)) {
            // incompatible view, do not reuse
            reusableView = null;
        }

        if (viewType == BUILTIN_VIEWTYPE_HEADER) {
            // This is a header row
            if (reusableView == null) {
                reusableView = mCallbacks.newCollectionHeaderView(getContext(), parent);
            }


        } else if (viewType == BUILTIN_VIEWTYPE_NEWS_BIGFIRST) {
            // This is the big first row of a group
            // The big-first view is wrapped in a full-width horizontal row sized to its content.
            if (reusableView == null) {
                LinearLayout ll = new LinearLayout(getContext());
                RecyclerView.LayoutParams lp =
                        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setLayoutParams(lp);

                View view = mCallbacks.newBigFirstView(getContext(), ll);
                ll.addView(view);
                reusableView = ll;

            }
        } else if (viewType == BUILTIN_VIEWTYPE_GOALKEEPER) {


            // Player rows are always built fresh by the callbacks, whatever view was offered for
            // reuse.
            reusableView = mCallbacks.newGoalKeeper(getContext(), rcr.groupId, rcr.groupOffset, parent, rcr.isbigfirst);


        } else if (viewType == BUILTIN_VIEWTYPE_MIDFIELDER) {
            reusableView = mCallbacks.newMidFielder(getContext(), rcr.groupId, rcr.groupOffset, parent, rcr.isbigfirst);

        } else if (viewType == BUILTIN_VIEWTYPE_DEFENDER) {

            reusableView = mCallbacks.newDefender(getContext(), rcr.groupId, rcr.groupOffset, parent, rcr.isbigfirst);


        } else if (viewType == BUILTIN_VIEWTYPE_STRIKER) {

            reusableView = mCallbacks.newStriker(getContext(), rcr.groupId, rcr.groupOffset, parent, rcr.isbigfirst);


        } else {
            // Plain item rows: makeItemRow always builds a new row of cells.
            reusableView = makeItemRow(reusableView, rcr, viewType);
        }




        // Persists the tag on the reused view. See above, regarding "tag".
        reusableView.setTag(tag);

        return reusableView;
    }


    /**
     * reusableView and viewType are ignored, so every call returns a new row from makeNewItemRow.
     */
    private View makeItemRow(View reusableView, RowComputeResult rcr, int viewType) {
        return makeNewItemRow(rcr);


    }

    /**
     * groupOffset counts from the start of the group. Example: 5 items, 3 columns, row at offset 3:
     * columns 0 and 1 show items 3 and 4, and column 2 gets an EmptyView so the cells keep equal
     * widths.
     */
    private View getItemView(RowComputeResult rcr, int col, View reusableView, ViewGroup parent) {
        final int groupOffset = rcr.groupOffset + col;
        // Offsets past the group's end become EmptyView placeholders, and a reusable EmptyView is
        // kept as it is.
        if (groupOffset >= rcr.group.mItemCount) {
            // make empty view -- reuse if possible
            if (reusableView == null || !(reusableView instanceof EmptyView)) {
                reusableView = new EmptyView(getContext());
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);




                reusableView.setLayoutParams(lp);
            }
        } else if (reusableView == null || (reusableView instanceof EmptyView)) {
            // make actual item view
            reusableView = mCallbacks.newCollectionItemView(getContext(), rcr.groupId, groupOffset, parent, rcr.isbigfirst);
        }
        // A reusable item view that is not an EmptyView comes back unchanged, so bindItemRow keeps
        // it and only rebinds its data.
        return reusableView;
    }

    /**
     * Forces width MATCH_PARENT and weight 1 so that every cell in the horizontal row takes an
     * equal share of its width. A view whose params are not LinearLayout params gets new ones with
     * a 100-pixel height.
     */
    private LinearLayout.LayoutParams setupLayoutParams(View view) {
        LinearLayout.LayoutParams lp;
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        } else {
            Log.w(TAG, "Unexpected class for collection view item's layout params: " +
                    view.getLayoutParams().getClass().getName());
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.weight = 1;
        view.setLayoutParams(lp);
        return lp;
    }

    /**
     * Builds a horizontal row 300 pixels high and fills it with new cells: one cell for a
     * big-first row, otherwise mDisplayCols cells, with cells past the group's end filled by
     * EmptyView.
     */
    private View makeNewItemRow(RowComputeResult rcr) {
        LinearLayout row = new LinearLayout(getContext());
        AbsListView.LayoutParams lp =
                new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(lp);

        Log.d("AllNews", "Columns count :"+rcr.toString());


        if (rcr.isbigfirst) {
            // prepare individual cells
            View view = getItemView(rcr, 0, null, row);
            row.addView(view, setupLayoutParams(view));


        } else {
            // prepare individual cells
            for (int col = 0; col < rcr.group.mDisplayCols; col++) {
                View view = getItemView(rcr, col, null, row);
                row.addView(view, setupLayoutParams(view));
            }
        }

        return row;
    }


    /**
     * Fits the cells of an item row to its own group's columns, reusing the cells it has, and binds
     * each item cell to its item.
     */
    private void bindItemRow(ViewGroup row, RowComputeResult rcr) {
        for (int col = 0; col < rcr.group.mDisplayCols; col++) {
            View view = getItemView(rcr, col, row.getChildAt(col), row);
            // A different view came back, because an empty cell became an item, an item became
            // empty, or the row had no child here. It is swapped in at the same column, and the
            // removal is skipped when the row has col or fewer children.
            if (view != row.getChildAt(col)) {
                if (col < row.getChildCount()) row.removeViewAt(col);
                row.addView(view, col, setupLayoutParams(view));
            }
            final int groupOffset = rcr.groupOffset + col;
            // Placeholders carry no data. Item cells get their offset's data index and tag.
            if (!(view instanceof EmptyView)) {
                mCallbacks.bindCollectionItemView(getContext(), view, rcr.groupId, groupOffset,
                        rcr.group.getDataIndex(groupOffset), rcr.group.getItemTag(groupOffset));
            }
        }
        // Drops cells left over from a row built for more columns. Example: a 3-column row rebound
        // for a 2-column group removes one child starting at index 2.
        row.removeViews(rcr.group.mDisplayCols, row.getChildCount() - rcr.group.mDisplayCols);
    }

    /**
     * Compute what the content of a particular row will look like, using the current inventory. THIS
     * IS IMPORTANT and is called repeatedly by the rendering process.
     *
     * @param row  row number to compute
     * @param rcr the result that will be returned
     * @return true if there is such a row number in the current inventory; false if not
     */
    private boolean computeRowContent(int row, RowComputeResult rcr) {
        // Counts rows group by group, so each call costs time in proportion to the rows before the
        // target. Example: group A has a header, 4 items and 2 columns; group B has a big first
        // and 3 items in 1 column. Row 0 is A's header and rows 1 and 2 are A's offsets 0 and 2.
        // Row 3 is B's big first at offset 0, and rows 4 and 5 are B's offsets 1 and 2. Row 6
        // returns false.
        int runningRow = 0;
        for (InventoryGroup group : mInventory.mGroups) {
            if (group.mShowHeader) {
                if (runningRow == row) {
                    // this is the header row
                    rcr.row = row;
                    rcr.isHeader = true;
                    rcr.groupId = group.mGroupId;
                    rcr.group = group;
                    // A header shows no item, so its offset is -1.
                    rcr.groupOffset = -1;
                    if(group.isHorizontal) {
                        rcr.ishorizontal = true;
                    }
                    return true;
                }
                runningRow++;
            }
            if (group.havingbigfirst) {
                if (runningRow == row) {
                    // this row is the first row of the group
                    rcr.row = row;
                    rcr.isHeader = false;
                    rcr.isbigfirst = true;
                    rcr.groupId = group.mGroupId;
                    rcr.group = group;
                    if(group.isHorizontal) {
                        rcr.ishorizontal = true;
                    }

                    rcr.groupOffset = 0;
                    return true;
                }
                runningRow++;
                // Item 0 sits in the big-first row, so stock rows start at offset 1 and step by
                // the column count.
                for (int groupOffset = 1; groupOffset < group.mItemCount; groupOffset += group.mDisplayCols) {
                    if (runningRow == row) {
                        // this row is stock row of the group
                        rcr.row = row;
                        rcr.isHeader = false;
                        rcr.isbigfirst = false;
                        rcr.groupId = group.mGroupId;
                        rcr.group = group;
                        rcr.groupOffset = groupOffset;
                        if(group.isHorizontal) {
                            rcr.ishorizontal = true;
                        }
                        return true;
                    }
                    runningRow++;
                }

            } else {
                // Each row starts at a multiple of the column count. The last row may be short,
                // and its missing cells are padded with EmptyView.
                for (int groupOffset = 0; groupOffset < group.mItemCount; groupOffset += group.mDisplayCols) {
                    if (runningRow == row) {
                        // this row is stock row of the group
                        rcr.row = row;
                        rcr.isHeader = false;
                        rcr.isbigfirst = false;
                        rcr.groupId = group.mGroupId;
                        rcr.group = group;
                        rcr.groupOffset = groupOffset;
                        if(group.isHorizontal) {
                            rcr.ishorizontal = true;
                        }
                        return true;
                    }
                    runningRow++;
                }
            }

        }
        // Reached when row is negative or is at least the total number of rows.
        return false;
    }



    /**
     * Scratch record filled by computeRowContent. Each caller makes a new one, so flags that the
     * walk does not set stay false.
     */
    private class RowComputeResult {
        int row;
        boolean isHeader;
        boolean isbigfirst;
        int groupId;
        InventoryGroup group;
        boolean ishorizontal;
        int groupOffset; // offset within group (skips header)

        @Override
        public String toString() {
            return "Row "+row+" \n Isheader "+isHeader+" \n Groupid "+groupId+" \n Groupoffset "+groupOffset+" \n ibigfirst "+isbigfirst+" \n group "+group.toString();
        }
    }




    /**
     * Adapter over the current mInventory: it counts rows with getRowCount, types them with
     * getRowViewType and binds them through the callbacks.
     */
    protected class MyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The view is built from row 0's content using the requested viewType, so the new*
            // callbacks receive row 0's group id and offset; onBindViewHolder fits item rows to
            // their own group. With an empty inventory this yields a blank View.
            View view = getRowView(0, null, parent, viewType);
            Log.e("hello", view.toString());
            if (view == null) {
                view = new EmptyView(getContext());
            }

            // The big-first and plain item types both fall through to ItemViewHolder, and
            // onBindViewHolder tells them apart by rcr.isbigfirst.
            if (viewType == BUILTIN_VIEWTYPE_GOALKEEPER) {

                return new GoalKeeperViewHolder(view);
            } else if (viewType == BUILTIN_VIEWTYPE_DEFENDER) {

                return new DefenderViewHolder(view);
            } else if (viewType == BUILTIN_VIEWTYPE_MIDFIELDER) {

                return new MidFielderViewHolder(view);
            } else if (viewType == BUILTIN_VIEWTYPE_STRIKER) {

                return new StrikerViewHolder(view);
            }else if (viewType == BUILTIN_VIEWTYPE_HEADER) {

                return new HeaderViewHolder(view);
            }
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return getRowViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RowComputeResult rcr = new RowComputeResult();

            // Positions come from RecyclerView below getItemCount, which sums the same row counts
            // that this walk produces.
            computeRowContent(position, rcr);

            if (holder instanceof HeaderViewHolder) {

                // Header rows get only the group id and the group's label.
                mCallbacks.bindCollectionHeaderView(
                        getContext(), holder.itemView,
                        rcr.groupId, rcr.group.getHeaderLabel());

            }

            // Big-first rows and item rows share ItemViewHolder.
            if (holder instanceof ItemViewHolder && rcr.isbigfirst) {
                // The holder's view is the wrapper LinearLayout built in makeRow, so the big-first
                // view is its first child. It is bound to the item at offset 0 of the group.
                mCallbacks.bindnewBigFirstViewView(
                        getContext(), ((ViewGroup) holder.itemView).getChildAt(0),
                        rcr.groupId, rcr.groupOffset,
                        rcr.group.getDataIndex(rcr.groupOffset), rcr.group.getItemTag(rcr.groupOffset));
            } else if (holder instanceof ItemViewHolder) {
                // Refits the row's cells to this row's group and binds each item cell.
                bindItemRow((ViewGroup) holder.itemView, rcr);
            } else if (holder instanceof GoalKeeperViewHolder) {
                // Player rows bind the holder's view directly to the single item at the row's
                // offset.
                mCallbacks.bindGoalKeeper(
                        getContext(), holder.itemView,
                        rcr.groupId, rcr.groupOffset,
                        rcr.group.getDataIndex(rcr.groupOffset), rcr.group.getItemTag(rcr.groupOffset));
            } else if (holder instanceof DefenderViewHolder) {
                mCallbacks.bindDefender(
                        getContext(), holder.itemView,
                        rcr.groupId, rcr.groupOffset,
                        rcr.group.getDataIndex(rcr.groupOffset), rcr.group.getItemTag(rcr.groupOffset));
            } else if (holder instanceof MidFielderViewHolder) {
                mCallbacks.bindMidFielder(
                        getContext(), holder.itemView,
                        rcr.groupId, rcr.groupOffset,
                        rcr.group.getDataIndex(rcr.groupOffset), rcr.group.getItemTag(rcr.groupOffset));
            } else if (holder instanceof StrikerViewHolder) {
                mCallbacks.bindStriker(
                        getContext(), holder.itemView,
                        rcr.groupId, rcr.groupOffset,
                        rcr.group.getDataIndex(rcr.groupOffset), rcr.group.getItemTag(rcr.groupOffset));
            }


        }

        @Override
        public int getItemCount() {
            // Sums the row count of each group. An empty inventory gives zero rows.
            int itemCount = 0;
            for (InventoryGroup group : mInventory.mGroups) {
                itemCount += group.getRowCount();

            }
            return itemCount;
        }

    }

    /**
     * The holders carry no state of their own, and onBindViewHolder uses their class to choose
     * which binding to run.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class GoalKeeperViewHolder extends RecyclerView.ViewHolder {

        public GoalKeeperViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class MidFielderViewHolder extends RecyclerView.ViewHolder {

        public MidFielderViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class DefenderViewHolder extends RecyclerView.ViewHolder {

        public DefenderViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class StrikerViewHolder extends RecyclerView.ViewHolder {

        public StrikerViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class VideosViewHolder extends RecyclerView.ViewHolder {

        public VideosViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class NewsItemViewHolder extends RecyclerView.ViewHolder {

        public NewsItemViewHolder(View itemView) {
            super(itemView);

        }


    }

    public static class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);

        }


    }




    /**
     * A single group in an inventory; represents an autonomous set of items with an optional
     * header label.
     */
    public static class InventoryGroup implements Cloneable {
        private int mGroupId = 0;
        private boolean mShowHeader = false;
        private String mHeaderLabel = "";
        /**
         * Base for the data indices of items that have no custom index; see getDataIndex.
         */
        private int mDataIndexStart = 0;
        /**
         * setDisplayCols keeps this at 1 or more, which matters because getRowCount divides by it
         * and the row walk steps by it.
         */
        private int mDisplayCols = 1;
        private int mItemCount = 0;
        boolean isHorizontal = false;
        private boolean havingbigfirst = false;
        /**
         * Per-offset tags and custom data indices. An offset with no entry reads as a null tag and
         * as mDataIndexStart plus the offset.
         */
        final private SparseArray<Object> mItemTag = new SparseArray<>();
        final private SparseArray<Integer> mItemCustomDataIndices = new SparseArray<>();

        public InventoryGroup(int groupId) {
            mGroupId = groupId;


        }

        /**
         * Copies the id, header flag and label, data index start, columns, item count, big-first
         * and horizontal flags, item tags and custom data indices.
         */
        public InventoryGroup(InventoryGroup group) {
            mGroupId = group.mGroupId;
            mShowHeader = group.mShowHeader;
            mDataIndexStart = group.mDataIndexStart;
            mDisplayCols = group.mDisplayCols;
            mItemCount = group.mItemCount;
            mHeaderLabel = group.mHeaderLabel;
            havingbigfirst = group.havingbigfirst;
            isHorizontal = group.isHorizontal;
            // Entries are copied one by one so that the copy has its own maps. The tag objects
            // themselves are shared.
            for (int i = 0; i < group.mItemTag.size(); i++) {
                mItemTag.put(group.mItemTag.keyAt(i), group.mItemTag.valueAt(i));
            }
            for (int i = 0; i < group.mItemCustomDataIndices.size(); i++) {
                mItemCustomDataIndices.put(group.mItemCustomDataIndices.keyAt(i), group.mItemCustomDataIndices.valueAt(i));
            }
        }


        public boolean isHavingbigfirst() {
            return havingbigfirst;
        }

        public InventoryGroup setHavingbigfirst(boolean havingbigfirst) {
            this.havingbigfirst = havingbigfirst;
            return this;
        }

        public InventoryGroup setShowHeader(boolean showHeader) {
            mShowHeader = showHeader;
            return this;
        }

        public InventoryGroup setIsHorizontal(boolean isHorizontal) {
            this.isHorizontal = isHorizontal;
            return this;

        }



        public InventoryGroup setHeaderLabel(String headerLabel) {
            mHeaderLabel = headerLabel;
            return this;
        }

        public String getHeaderLabel() {
            return mHeaderLabel;
        }

        public InventoryGroup setDataIndexStart(int dataIndexStart) {
            mDataIndexStart = dataIndexStart;
            return this;
        }


        public InventoryGroup setCustomDataIndex(int displayIndex, int dataIndex) {
            mItemCustomDataIndices.put(displayIndex, dataIndex);
            return this;
        }

        public int getDataIndex(int displayIndex) {
            // A custom index wins when one is set for that offset. Example: with a start of 10 and
            // custom {2 → 50}, offset 1 gives 11 and offset 2 gives 50.
            return mItemCustomDataIndices.get(displayIndex, mDataIndexStart + displayIndex);
        }

        public InventoryGroup setDisplayCols(int displayCols) {
            // Example: 0 or -3 becomes 1.
            mDisplayCols = displayCols <= 1 ? 1 : displayCols;
            return this;
        }

        public InventoryGroup setItemCount(int itemCount) {
            mItemCount = itemCount;
            return this;
        }

        public InventoryGroup incrementItemCount() {
            mItemCount = mItemCount + 1;
            return this;
        }

        public InventoryGroup setItemTag(int index, Object tag) {
            mItemTag.put(index, tag);
            return this;
        }

        public InventoryGroup addItemWithTag(Object tag) {
            // The tag goes to the current count, and then the count grows by one. On an empty
            // group the first tag lands at offset 0.
            setItemTag(mItemCount++, tag);
            return this;
        }

        public InventoryGroup addItemWithCustomDataIndex(int customDataIndex) {
            setCustomDataIndex(mItemCount++, customDataIndex);
            return this;
        }

        /**
         * Rows are the header, if shown, plus the ceiling of items divided by columns. Example: a
         * header, 5 items and 2 columns gives 1 + 2 + 1 = 4.
         */
        public int getRowCount() {
            if (!havingbigfirst) {
                int rowCount = 0;
                rowCount += mShowHeader ? 1 : 0;
                rowCount += mItemCount / mDisplayCols;
                rowCount += (mItemCount % mDisplayCols) > 0 ? 1 : 0;

                return rowCount;
            } else {
                // With a big first, item 0 takes its own row and the remaining items fill
                // ceil((items - 1) / cols) rows. Example: a header, 5 items and 2 columns gives 1
                // + 1 + 2 + 0 = 4, and a single item with no header gives 1.
                return (mShowHeader ? 1 : 0) + ((isHavingbigfirst()) ? 1 : 0) + ((mItemCount - 1) / mDisplayCols) + (((mItemCount - 1) % mDisplayCols) > 0 ? 1 : 0);

            }
        }

        public Object getItemTag(int groupOffset) {

            return mItemTag.get(groupOffset, null);

        }

    }


    /**
     * Holds the entirety of the Collection View's data.
     */
    public static class Inventory {
        private final ArrayList<InventoryGroup> mGroups = new ArrayList<>();


        public Inventory() {
        }

        /**
         * Copies the list only. Both inventories hold the same group objects, so a later change to
         * one of those groups shows in both.
         */
        public Inventory(Inventory other) {
            for (InventoryGroup group : other.mGroups) {
                mGroups.add(group);
            }
        }




        /**
         * Adds a group to this inventory.
         */
        public void addGroup(InventoryGroup data) {
            // ignore empty groups
            if (data.mItemCount <= 0) {
                // An empty group is dropped along with its header, so it adds no rows at all.
                return;
            }


            // The stored group is a copy, so changes the caller makes to data after adding it do
            // not reach this inventory.
            InventoryGroup group = new InventoryGroup(data);
            mGroups.add(group);


        }



        /**
         * Counts items, not rows: headers, big-first rows and EmptyView padding are not included.
         */
        public int getTotalItemCount() {

            int total = 0;
            for (InventoryGroup group : mGroups) {
                total += group.mItemCount;
            }
            return total;
        }


        public int getGroupCount() {

            return mGroups.size();
        }

        /**
         * Returns the list position of the first group with that id, or -1 when no group has it.
         */
        public int getGroupIndex(int groupId) {
            for (int i = 0; i < mGroups.size(); i++) {
                if (mGroups.get(i).mGroupId == groupId) {
                    return i;
                }
            }
            return -1;
        }
    }



    /**
     * View used to represent an empty view at the end of a section.
     */
    private static class EmptyView extends View {
        private EmptyView(Context c) {
            super(c);
        }
    }





    /**
     * OnScrollListener implementation that calls all OnScrollListener members that have been added.
     */
    private static class MultiScrollListener implements AbsListView.OnScrollListener {
        /**
         * Kept in a HashSet, so adding the same listener twice registers it once, and the order in
         * which listeners are called is not fixed.
         */
        private final Set<AbsListView.OnScrollListener> children = new HashSet<AbsListView.OnScrollListener>();

        public void addOnScrollListener(AbsListView.OnScrollListener listener) {
            children.add(listener);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            for (AbsListView.OnScrollListener c : children) {
                c.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(
                AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            for (AbsListView.OnScrollListener c : children) {
                c.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
