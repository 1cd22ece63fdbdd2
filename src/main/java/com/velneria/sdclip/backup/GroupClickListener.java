/*
 * Click handler for a group row: it toggles the group's selected flag, passing the group's list
 * position, shows the new state on the row checkbox, then has the adapter copy the flag to every
 * file in the group and redraw.
 */
package com.velneria.sdclip.backup;

import android.view.View;

import com.velneria.sdclip.bean.BackupItem;
import com.velneria.sdclip.bean.FileItem;

import java.util.ArrayList;
import java.util.List;

class GroupClickListener implements View.OnClickListener {
	private List<FileItem> children;
	private final FileListAdapter.GroupViewHolder holder;
	private final int groupPosition;
	private final BackupItem group;
	final FileListAdapter adapter;

	GroupClickListener(FileListAdapter adapter, BackupItem group, int groupPosition, FileListAdapter.GroupViewHolder holder) {
		this.adapter = adapter;
		this.group = group;
		this.groupPosition = groupPosition;
		this.holder = holder;
		children = new ArrayList<FileItem>();
	}

	@Override
	public void onClick(View v) {
		group.setSelected(groupPosition, !group.isSelected());
		holder.checkBox.setSelected(group.isSelected());
		adapter.updateChildrenSelection(group);
	}
}
