/*
 * Click handler for one file row: it flips the file's selected flag and mirrors it onto the row's
 * checkbox image, without notifying the adapter or touching the parent group's flag.
 */
package com.velneria.sdclip.backup;

import android.view.View;

import com.velneria.sdclip.bean.FileItem;

class ChildClickListener implements View.OnClickListener {
	private final FileListAdapter.ChildViewHolder holder;
	private final FileItem child;
	final FileListAdapter adapter;

	ChildClickListener(FileListAdapter adapter, FileItem child, FileListAdapter.ChildViewHolder holder) {
		this.adapter = adapter;
		this.child = child;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		child.setSelected(!child.isSelected());
		holder.checkBox.setSelected(child.isSelected());
	}
}
