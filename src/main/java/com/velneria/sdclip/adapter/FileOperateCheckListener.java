/*
 * Flips the checked flag of one FileItem when its row's check box is tapped and sets the row's
 * check icon to the new state. It then calls onComplete on the owning adapter's TaskListener, if
 * one has been set.
 */
package com.velneria.sdclip.adapter;

import android.view.View;

import com.velneria.sdclip.bean.FileItem;

class FileOperateCheckListener implements View.OnClickListener {
    final FileOperateAdapter adapter;
    private final FileItem item;
    private final FileOperateAdapter.FileOperateHolder holder;

    FileOperateCheckListener(FileOperateAdapter adapter, FileItem item, FileOperateAdapter.FileOperateHolder holder) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        item.setChecked(!item.isChecked());
        holder.checkIcon.setSelected(item.isChecked());
        if (adapter.listener != null) {
            adapter.listener.onComplete();
        }
    }
}
