package com.velneria.sdclip.activity;

import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.AppInfo;
import com.velneria.sdclip.util.FileUtil;

import java.util.List;
import java.util.Map;

/**
 * Reads the installed apps off the main thread, then fills MyApplication.itemList and userAppCount
 * (non-system apps) on it and posts 0x01.
 */
class AppManagerLoadThread extends Thread {

    final AppManagerActivity activity;

    AppManagerLoadThread(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Map<String, List<AppInfo>> map = FileUtil.getInstalledApps(activity);
        // The UI thread reads and changes the shared list, so it is refilled there.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                MyApplication.itemList.clear();
                MyApplication.itemList.addAll(map.get("data"));
                MyApplication.userAppCount = map.get("unSysApp").size();
                activity.handler.sendEmptyMessage(0x01);
            }
        });
    }
}
