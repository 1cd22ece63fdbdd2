/*
 * Flips the checked flag of one recovery item when its check box is tapped and sets the row's
 * check icon to match. Unlike the other check listeners here, it notifies nobody, so the owner
 * must read the checked flags from the items when it needs them.
 */
package com.velneria.sdclip.adapter;

import android.view.View;

import com.velneria.sdclip.bean.FileItem;

class RecoverCheckListener implements View.OnClickListener {
    final RecoverAdapter adapter;
    private final FileItem item;
    private final RecoverAdapter.RecoverHolder holder;

    RecoverCheckListener(RecoverAdapter adapter, FileItem item, RecoverAdapter.RecoverHolder holder) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        item.setChecked(!item.isChecked());
        holder.checkIcon.setSelected(item.isChecked());
    }
}
