package com.velneria.sdclip.activity;

import android.content.pm.PackageInfo;
import android.os.Message;

import java.util.List;

/**
 * Walks every installed package off the main thread and reports each one to the handler. It posts
 * MSG_SCAN_FINISHED only after the loop ends.
 */
class RubbishScanThread extends Thread {

    final RubbishCleanActivity activity;

    RubbishScanThread(RubbishCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<PackageInfo> infoList = activity.packageManager.getInstalledPackages(0);
        for (PackageInfo info : infoList) {
            activity.queryCacheSize(info);
            Message msg = Message.obtain();
            msg.what = RubbishCleanActivity.MSG_SCAN_PROGRESS;
            msg.obj = info;
            activity.handler.sendMessage(msg);
            try {
                // A 50 ms pause per package paces the progress updates.
                sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Message msg = Message.obtain();
        msg.what = RubbishCleanActivity.MSG_SCAN_FINISHED;
        activity.handler.sendMessage(msg);
    }
}
