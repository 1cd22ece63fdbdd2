/*
 * Handles taps in the file list: a folder becomes the new current path and the screen is
 * refreshed, while a regular file is handed to FileUtil.openFile.
 */
package com.velneria.sdclip.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.util.FileUtil;

import java.io.File;

class FileManagerItemClickListener implements AdapterView.OnItemClickListener {

    final FileManagerActivity activity;

    FileManagerItemClickListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The target is currentPath, the platform separator and the tapped item's name, e.g.
        // /sdcard, / and Music give /sdcard/Music.
        String target = activity.currentPath + File.separator + ((FileItem) parent.getItemAtPosition(position)).getName();
        File file = new File(target);
        // currentPath is set before the refresh calls run; a path that no longer exists matches
        // neither branch, so the tap does nothing.
        if (file.exists() && file.isDirectory()) {
            activity.currentPath = target;
            activity.updatePathLabel();
            activity.reloadFiles();
            activity.updateOperateBarVisibility();
        }
        if (file.exists() && file.isFile()) {
            FileUtil.openFile(file, MyApplication.getAppContext());
        }

    }
}
