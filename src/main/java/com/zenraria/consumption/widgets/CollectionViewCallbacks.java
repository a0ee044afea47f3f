/*
 * Supplies everything data-specific to CollectionRecyclerView, keyed by group ID and item offset:
 * predicates classify a row, new methods create its view, bind methods fill it. For each row
 * getRowViewType asks the predicates, makeRow calls a new method, and
 * MyListAdapter.onBindViewHolder calls the matching bind method.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CollectionViewCallbacks {

    /**
     * Called for header rows when no convertView with a matching tag is available.
     */
    public View newCollectionHeaderView(Context context, ViewGroup parent, int groupId);

    /**
     * headerLabel is empty unless the group's label was set.
     */
    public void bindCollectionHeaderView(Context context, View view, int groupId, String headerLabel);

    /**
     * view is the one newBigFirstView returned; groupOffset is 0 for the big-first row.
     */
    public  void bindnewBigFirstViewView(Context context, View view, int groupId,int groupOffset, int dataIndex, Object tag);

    /**
     * The returned view is added to a horizontal LinearLayout; no group or offset is passed.
     */
    public View newBigFirstView(Context context, ViewGroup parent);

    /**
     * Called once per real item cell; indexInGroup is the item's offset within the group, not
     * within the row.
     */
    public View newCollectionItemView(Context context, int groupId, int indexInGroup, ViewGroup parent, boolean isbigfirst);

    /**
     * dataIndex comes from InventoryGroup.getDataIndex and tag may be null; padding cells are
     * never bound.
     */
    public void bindCollectionItemView(Context context, View view, int groupId, int indexInGroup, int dataIndex, Object tag);

    public View newUpcomingFixtures(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

    public void bindUpcomingFixture(Context context, View itemView, int groupId, int groupOffset, int dataIndex, Object tag);

    public View newBannerView(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

    public void bindBannerView(Context context, View itemView, int groupId, int groupOffset, int dataIndex, Object tag);

    public View newNewsItem(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

    public void bindNewsItem(Context context, View itemView, int groupId, int groupOffset, int dataIndex, Object tag);

    public View newVideos(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

    public void bindVideos(Context context, View itemView, int groupId, int groupOffset, int dataIndex, Object tag);

    public View newLatestResult(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

    public void bindLatestResult(Context context, View itemView, int groupId, int groupOffset, int dataIndex, Object tag);

    /**
     * getRowViewType asks these in the order banner, latest result, news, upcoming fixture,
     * videos, more, league, and the first one returning true decides the row type.
     */
    public boolean getIsBanner(int groupId, int groupOffset);

    public boolean getIsPartners(int groupId, int groupOffset);
    public boolean getisHorizontal(int groupId);

    public boolean getIsUpComingFixture(int groupId, int groupOffset);

    public boolean getIsNews(int groupId, int groupOffset);

    public boolean getIsVideos(int groupId, int groupOffset);

    public boolean getIsLatestResult(int groupId, int groupOffset);

    public boolean getIsLeague(int groupId, int groupOffset);

    public View newLeagues(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

    public void bindLeagues(Context context, View convertView,
                                        int groupId,
                                        int groupOffset,
                                        int dataIndex,
                                        Object itemTag);

    public boolean getIsMore(int groupId, int groupOffset);

    public View newMore(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

    public void bindMore(Context context, View convertView,
                         int groupId,
                         int groupOffset,
                         int dataIndex,
                         Object itemTag);

    public void bindLeaguesHeader(Context context, View convertView,
                                  int groupId,
                                  int groupOffset,
                                  int dataIndex,
                                  Object itemTag);

    public View newLeaguesHeader(Context context, int groupId, int groupOffset, ViewGroup container, boolean isbigfirst);

}
