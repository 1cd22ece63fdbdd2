/*
 * Keeps the activity's isScrollIdle flag in step with the list: true only while scrolling is idle,
 * false during touch scrolling or a fling.
 */
package com.velneria.sdclip.activity;

import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

class FileManagerOperateScrollListener implements AbsListView.OnScrollListener {

    List<String> paths;
    final FileManagerOperateActivity activity;

    FileManagerOperateScrollListener(FileManagerOperateActivity activity) {
        this.activity = activity;
        paths = new ArrayList<>();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            activity.isScrollIdle = true;
        } else {
            activity.isScrollIdle = false;
        }
    }

    /**
     * Scroll position is not used; only state changes matter here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
