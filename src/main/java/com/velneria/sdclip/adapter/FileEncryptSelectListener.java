/*
 * Click handler that passes its row's FileItem to the listener held by a FileEncryptAdapter.
 */
package com.velneria.sdclip.adapter;

import android.view.View;

import com.velneria.sdclip.bean.FileItem;

/**
 * 行内删除按钮：把该行的文件交给列表界面选中
 */
class FileEncryptSelectListener implements View.OnClickListener {
	final FileEncryptAdapter adapter;
	private final FileItem item;

	FileEncryptSelectListener(FileEncryptAdapter adapter, FileItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so one set on the adapter after the row was bound is
		// still used; with none set, the click does nothing.
		if (adapter.listener != null) {
			adapter.listener.selectFile(item);
		}
	}
}
