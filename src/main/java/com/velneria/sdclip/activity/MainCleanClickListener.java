/*
 * Wave-ball click handler for the main screen's left page; it opens rubbish cleanup through
 * MainActivity.openClean.
 */
package com.velneria.sdclip.activity;

import android.view.View;

/**
 * 点击清理：打开垃圾清理
 */
class MainCleanClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainCleanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClean();
    }
}
