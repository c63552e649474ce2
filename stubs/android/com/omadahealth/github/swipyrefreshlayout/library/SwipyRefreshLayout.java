/*
 * Small stand-in for the SwipyRefreshLayout library (com.omadahealth.github.swipyrefreshlayout),
 * written for this app, with only the members the app calls: inflating it from XML, a refresh
 * listener that receives the direction, and setRefreshing (inherited).
 */
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose listener is told the direction of the pull. The app only ever
 * refreshes by pulling at the top (its "load more" is done by scroll listeners), so every refresh
 * reports {@link SwipyRefreshLayoutDirection#TOP}.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any listener set before; null removes it.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null
                : () -> listener.onRefresh(SwipyRefreshLayoutDirection.TOP));
    }
}
