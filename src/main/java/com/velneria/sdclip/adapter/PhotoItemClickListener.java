/*
 * Handles a tap on a photo cell. In multi-select mode it flips the checked flag of the item at the
 * tapped position, updates the check box of the holder it was built with, and calls the adapter's
 * TaskListener if one is set. Otherwise it builds a File from the item's path and opens it through
 * FileUtil.openFile using the application context.
 */
package com.velneria.sdclip.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.util.FileUtil;

import java.io.File;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    private final PhotoGridAdapter.PhotoItemHolder holder;

    final PhotoGridAdapter adapter;

    PhotoItemClickListener(PhotoGridAdapter adapter, PhotoGridAdapter.PhotoItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used directly as an index into the adapter's items.
        FileItem fileItem = adapter.items.get(position);
        if (adapter.multiSelect) {
            fileItem.setChecked(!fileItem.isChecked());
            holder.checkBox.setSelected(fileItem.isChecked());
            if (adapter.listener != null) {
                adapter.listener.onComplete();
            }
        } else {
            File f = new File(fileItem.getPath());
            FileUtil.openFile(f, MyApplication.getAppContext());
        }
    }
}
