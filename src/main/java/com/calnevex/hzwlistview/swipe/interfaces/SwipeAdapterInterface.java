package com.calnevex.hzwlistview.swipe.interfaces;

/**
 * Adapters implement this so each list position can supply the resource ID of its SwipeLayout.
 */
public interface SwipeAdapterInterface {

    /**
     * Return ID for SwipeLayout component
     *
     * @param position position
     * @return id
     */
    public int getSwipeLayoutResourceId(int position);

}
