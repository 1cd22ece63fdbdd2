/*
 * Opens the tapped entry of the operate list with FileUtil.openFile, using the item's stored path
 * rather than one built from a current folder, and passing the application context.
 */
package com.velneria.sdclip.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.util.FileUtil;

import java.io.File;

class FileManagerOperateItemClickListener implements AdapterView.OnItemClickListener {

    final FileManagerOperateActivity activity;

    FileManagerOperateItemClickListener(FileManagerOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileItem item = (FileItem) parent.getItemAtPosition(position);
        FileUtil.openFile(new File(item.getPath()), MyApplication.getAppContext());
    }
}
