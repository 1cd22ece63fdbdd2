package com.velneria.sdclip.activity;

import android.widget.AbsListView;

import com.csj.sdclip.R;
import com.velneria.sdclip.base.MyApplication;

class AppManagerScrollListener implements AbsListView.OnScrollListener {

    final AppManagerActivity activity;

    AppManagerScrollListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Rows 0 through userAppCount form the non-system section, e.g. rows 0–5 when userAppCount is 5. Past
        // that row, the header switches to system apps.
        if (totalItemCount > 0 && firstVisibleItem >= 0 && firstVisibleItem < MyApplication.userAppCount + 1) {
            activity.aboveTitleView.setText(activity.getString(R.string.act_app_manager_unsys_app));
        } else {
            activity.aboveTitleView.setText(activity.getString(R.string.act_app_manager_sys_app));
        }
    }

}
