/*
 * Supplies every row view to FantasyCollectionRecyclerView. It creates and binds header,
 * big-first, plain item and player-position views, and answers the per-item queries that choose
 * each row's view type. The view asks getIsGoalKeeper, getIsDefender, getIsMidFielder and
 * getIsStriker in that order and uses the first true answer. Create calls receive the group id and
 * offset of the row being built. Bind calls also receive the data index from the group's
 * getDataIndex and the tag stored for that offset, which is null when none was set.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies views and data to FantasyCollectionRecyclerView.
 */
public interface FantasyCollectionViewCallbacks {

    View newCollectionHeaderView(Context context, ViewGroup parent);

    /**
     * indexInGroup is the row's starting offset plus the cell's column.
     */
    View newCollectionItemView(Context context, final int groupId, int indexInGroup, ViewGroup parent, boolean isBigFirst);

    void bindCollectionHeaderView(final Context context, final View view, final int groupId, final String headerLabel);

    /**
     * view is the first child of the horizontal wrapper that holds the view returned by
     * newBigFirstView.
     */
    void bindnewBigFirstViewView(final Context context, final View view, final int groupId, final int indexInGroup, final int dataIndex, final Object tag);


    void bindCollectionItemView(final Context context, final View view, final int groupId, final int indexInGroup, final int dataIndex, final Object tag);

    boolean getIsGoalKeeper(int groupId, int indexInGroup);

    boolean getisHorizontal(int groupId);

    boolean getIsMidFielder(int groupId, int indexInGroup);

    boolean getIsStriker(int groupId, int indexInGroup);

    boolean getIsDefender(int groupId, int indexInGroup);

    /**
     * parent is that horizontal wrapper LinearLayout, not the RecyclerView.
     */
    View newBigFirstView(Context context, ViewGroup parent);

    View newGoalKeeper(Context context, final int groupId, final int groupOffset, ViewGroup parent, boolean isBigFirst);

    View newDefender(Context context, final int groupId, final int groupOffset, ViewGroup parent, boolean isBigFirst);

    View newMidFielder(Context context, final int groupId, final int groupOffset, ViewGroup parent, boolean isBigFirst);

    View newStriker(Context context, final int groupId, final int groupOffset, ViewGroup parent, boolean isBigFirst);

    void bindGoalKeeper(Context context, View view, int groupId, int groupOffset, int dataIndex, Object dataObject);

    void bindDefender(Context context, View view, final int groupId, final int groupOffset, int dataIndex, Object dataObject);

    void bindMidFielder(Context context, View view, final int groupId, final int groupOffset, int dataIndex, Object dataObject);

    void bindStriker(Context context, View view, final int groupId, final int groupOffset, int dataIndex, Object dataObject);





}
