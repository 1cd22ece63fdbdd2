/*
 * Handles a tap on one row's check box in the path browser. It flips the FileItem's checked flag
 * and sets the row's check icon to match, then calls onCheckChanged on the adapter's listener when
 * one has been set.
 */
package com.velneria.sdclip.adapter;

import android.view.View;

import com.velneria.sdclip.bean.FileItem;

class PathCheckListener implements View.OnClickListener {
    final PathBrowserAdapter adapter;
    private final FileItem item;
    private final PathBrowserAdapter.PathBrowserHolder holder;


    PathCheckListener(PathBrowserAdapter adapter, FileItem item, PathBrowserAdapter.PathBrowserHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        item.setChecked(!item.isChecked());
        holder.checkIcon.setSelected(item.isChecked());
        if (adapter.listener != null) {
            adapter.listener.onCheckChanged();
        }
    }
}
