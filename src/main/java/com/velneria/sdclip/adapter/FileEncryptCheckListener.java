/*
 * Click handler for a row's checkbox area: it toggles the bound FileItem's checked flag and
 * mirrors the new value onto the row icon through the holder it shares with the adapter.
 */
package com.velneria.sdclip.adapter;

import android.view.View;

import com.velneria.sdclip.bean.FileItem;

/**
 * 勾选框：翻转该行文件的勾选状态并显示在图标上
 */
class FileEncryptCheckListener implements View.OnClickListener {
	private final FileItem item;
	private final FileEncryptAddAdapter.AddHolder holder;

	FileEncryptCheckListener(FileItem item, FileEncryptAddAdapter.AddHolder holder) {
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		item.setChecked(!item.isChecked());
		holder.checkIcon.setSelected(item.isChecked());
	}
}
