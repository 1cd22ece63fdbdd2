/*
 * Turns scan messages into screen updates: each cache result is added to cacheItems and
 * totalCacheSize, and the counter animates from the previous total to the new one. The finish
 * message then shows either the clean button or an empty notice. All fields it changes belong to
 * the activity, except previousTotal.
 */
package com.velneria.sdclip.activity;

import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.AppCacheInfo;
import com.velneria.sdclip.bean.FileSize;
import com.velneria.sdclip.util.FileUtil;

/**
 * Main-thread handler for the cache scan. MSG_CACHE_SIZE adds one app's cache, MSG_SCAN_FINISHED
 * marks the scan finished, and MSG_SCAN_PROGRESS shows the package being scanned.
 */
class RubbishCleanHandler extends Handler {

    final RubbishCleanActivity activity;
    /**
     * Running total as of the previous MSG_CACHE_SIZE message; it is the animation's starting point.
     */
    private long previousTotal;

    RubbishCleanHandler(RubbishCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what code match no case and are ignored.
        switch (msg.what) {
            case RubbishCleanActivity.MSG_CACHE_SIZE:
                RubbishCleanActivity.CacheEntry cache = (RubbishCleanActivity.CacheEntry) msg.obj;
                PackageInfo info = cache.getPackageInfo();
                long size = cache.getCacheSize();
                // The app's label and icon are loaded here, on the main thread, through the
                // activity's package manager.
                AppCacheInfo appCache = new AppCacheInfo(info.packageName, info.applicationInfo
                        .loadLabel(activity.packageManager).toString(), info.applicationInfo
                        .loadIcon(activity.packageManager), size);
                activity.cacheItems.add(appCache);
                activity.totalCacheSize += appCache.getCacheSize();
                FileSize fileSize = FileUtil.getFileSizeInfo(activity.totalCacheSize);
                // The previous total is converted separately from the new one, and the suffix
                // shows only the new total's unit.
                FileSize previous = FileUtil.getFileSizeInfo(previousTotal);
                activity.countView.animateNumber(previous.value, fileSize.value);
                // previousTotal is updated only after the animation starts, so the next message
                // animates from this total.
                previousTotal = activity.totalCacheSize;
                activity.suffixView.setText(fileSize.unit);
                activity.adapter.setItems(activity.cacheItems);
                activity.adapter.notifyDataSetChanged();
                // The selection moves to the list's end so each newly added app stays in view.
                activity.listView.setSelection(activity.cacheItems.size());
                break;
            case RubbishCleanActivity.MSG_SCAN_FINISHED:
                activity.progressText.setVisibility(View.GONE);
                // The adapter gets the list again, so the final state shows even when no cache
                // message arrived.
                activity.adapter.setItems(activity.cacheItems);
                activity.adapter.notifyDataSetChanged();
                // A zero total, including when no app reported a cache, shows the no-cache notice
                // and hides the clean button; any positive total shows the button.
                if (activity.totalCacheSize > 0) {
                    activity.emptyView.setVisibility(View.INVISIBLE);
                    activity.cleanButton.setVisibility(View.VISIBLE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.emptyView.setText(activity.getResources()
                            .getString(R.string.act_clean_no_cache));
                    activity.cleanButton.setVisibility(View.GONE);
                }
                break;
            case RubbishCleanActivity.MSG_SCAN_PROGRESS:
                // The progress line is the scanning string followed by the scanned app's label.
                PackageInfo scan = (PackageInfo) msg.obj;
                activity.progressText.setText(activity.getResources()
                        .getString(R.string.act_clean_scanning)
                        + scan.applicationInfo.loadLabel(activity.packageManager));
                break;
        }
    }
}
