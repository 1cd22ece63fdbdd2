/*
 * Backs a pinned-header expandable list of backup groups, each a BackupItem holding FileItem
 * children. Group and child views are recycled through view holders, and every bind attaches a
 * fresh GroupClickListener or ChildClickListener so clicks act on the item now shown. Those
 * listeners change selected flags on the model objects. updateChildrenSelection and selectAll push
 * group flags down and redraw, and getSelectedGroups later reads the flags to build the backup
 * list. The pinned-header methods report a header state per position and keep a per-group click
 * state map.
 */
package com.velneria.sdclip.backup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.BackupItem;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.util.AppLog;
import com.velneria.sdclip.util.DisplayUtils;
import com.velneria.sdclip.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class FileListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {

	/**
	 * Model list shared with the caller; setGroups swaps it and redraws, and getGroupCount treats
	 * null as empty.
	 */
	List<BackupItem> groups = new ArrayList<BackupItem>();
	Context context;
	LayoutInflater inflater;
	PinnedHeaderExpandableListView listView;

	private FinalBitmap bitmapLoader;
	/**
	 * Click state per group position, written by setGroupClickState; positions never set read back
	 * as 0.
	 */
	private SparseIntArray groupStates = new SparseIntArray();
	
	//图片
	private Bitmap picture;
	
	public FileListAdapter(List<BackupItem> groups, Context context, PinnedHeaderExpandableListView listView) {
		super();
		this.groups = groups;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.listView = listView;
		bitmapLoader = FinalBitmap.create(context);
	}

	/**
	 * Builds the list to back up. Selected groups of type 7 or 8 are returned as they are. Every
	 * other type is copied into a new BackupItem that keeps only its selected files; for example,
	 * a group with three files of which one is checked yields a copy holding that one file.
	 * Unselected groups of type 7 or 8, groups with no file list and groups with no checked files
	 * are left out.
	 */
	public List<BackupItem> getSelectedGroups() {
		List<BackupItem> selectedGroups = new ArrayList<BackupItem>();
		for (BackupItem backupItem : groups) {
			// 文件分组按勾选的文件备份：整组勾选后又取消的文件不备份
			if (backupItem.isSelected() && (backupItem.getType() == 7 || backupItem.getType() == 8)) {
				selectedGroups.add(backupItem);
			} else if (backupItem.getType() != 7 && backupItem.getType() != 8) {
				if (backupItem.getFiles() == null) {
					continue;
				}
				BackupItem temp = new BackupItem();
				temp.setType(backupItem.getType());
				List<FileItem> fileItems = new ArrayList<FileItem>();
				for (Object child : backupItem.getFiles()) {
					FileItem fileItem = (FileItem) child;
					if (fileItem.isSelected()) {
						fileItems.add(fileItem);
					}
				}
				if (!fileItems.isEmpty()) {
					temp.setFiles(fileItems);
					selectedGroups.add(temp);
				}
			}
		}
		return selectedGroups;
	}

	public void setGroups(List<BackupItem> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getFileCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}

	public BackupItem getGroupItem(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getFiles().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Group and child ids are the plain positions, so a child id is unique only within its group.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_bk_main, null);
			holder = new GroupViewHolder();
			holder.container = (RelativeLayout) convertView.findViewById(R.id.ll_backup_select);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.iv_backup_select);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_backup_icon);
			holder.arrow = (ImageView) convertView.findViewById(R.id.iv_backup_jiantou);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_backup_name);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		BackupItem backupItem = getGroupItem(groupPosition);
		holder.icon.setImageResource(backupItem.getIcon());
		holder.nameView.setText(backupItem.getName());
		// The first two groups show no arrow; the others show up or down by expansion state.
		if (groupPosition<2) {
			holder.arrow.setImageDrawable(null);
		
		} else if (isExpanded) {
			holder.arrow.setImageResource(R.drawable.icon_onekey_backup_arrow_up);
		
			
		} else {
			holder.arrow.setImageResource(R.drawable.icon_onekey_backup_arrow_down);
		
		}
		holder.checkBox.setSelected(backupItem.isSelected());
		// Row height is reset to 60dp on each bind, converted to pixels for the device density.
		holder.container.getLayoutParams().height = DisplayUtils.dip2px(context, 60.0F);
		// The listener is rebuilt on each bind because a recycled view may now show a different
		// group.
		bindGroupClick(holder, backupItem, groupPosition);
		return convertView;
	}

	private void bindGroupClick(GroupViewHolder holder, BackupItem backupItem, int groupPosition) {
		holder.container.setOnClickListener(new GroupClickListener(this, backupItem, groupPosition, holder));
	}

	private void bindChildClick(ChildViewHolder holder, FileItem fileItem) {
		holder.checkContainer.setOnClickListener(new ChildClickListener(this, fileItem, holder));
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder holder = null;
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.item_backup_child, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.activity_all_file_manager_item_iv);
			holder.checkContainer = (RelativeLayout) convertView.findViewById(R.id.rl_checkbox);
			holder.nameView = (TextView) convertView.findViewById(R.id.activity_all_file_manager_item_tv1);
			holder.sizeView = (TextView) convertView.findViewById(R.id.activity_all_file_manager_item_tv2);
			convertView.setTag(holder);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.iv_backup_child_select);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		FileItem fileItem = (FileItem) getChild(groupPosition, childPosition);
		// The icon depends on group position: position 2 loads a thumbnail from the file path
		// through FinalBitmap, showing the picture resource meanwhile, while 3 and 4 use fixed
		// music and video icons.
		switch (groupPosition) {
		case 2:
			picture = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
					R.drawable.icon_pciture);
			bitmapLoader.display(holder.icon, fileItem.getPath(), picture);
			break;
		case 3:
			holder.icon.setImageResource(R.drawable.icon_music);
			break;
		case 4:
			holder.icon.setImageResource(R.drawable.icon_video);
			break;
		default:
			break;
		}
		holder.nameView.setText(fileItem.getName());
		holder.sizeView.setText(Formatter.formatFileSize(context, fileItem.getSize()));
		AppLog.info("haha", "-->" + fileItem.isSelected());
		holder.checkBox.setSelected(fileItem.isSelected());
		// Child rows get a 70dp height, and the whole check container, not just the checkbox,
		// takes the click bound below.
		holder.checkContainer.getLayoutParams().height = DisplayUtils.dip2px(context, 70.0F);
		bindChildClick(holder, fileItem);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Sets every group's selected flag, passing each group's list position as the first argument,
	 * then redraws once.
	 */
	public void selectAll(boolean select) {
		int count = 0;
		for (BackupItem info : groups) {
			info.setSelected(count, select);
			count++;
		}
		notifyDataSetChanged();
	}

	/**
	 * Copies the group's selected flag onto each of its files and redraws; a null or empty file
	 * list returns without a redraw.
	 */
	public void updateChildrenSelection(BackupItem info) {
		if (info.getFiles() == null || info.getFiles().size() < 1) {
			return;
		}
		for (int i = 0; i < info.getFiles().size(); i++) {
			((FileItem) info.getFiles().get(i)).setSelected(info.isSelected());
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns 2 on the last child of a group, 0 on the header row (childPosition -1) of a
	 * collapsed group, and 1 otherwise. A group with no children gives a last index of -1, so its
	 * header row returns 2 whether or not it is expanded.
	 */
	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			return 2;
		} else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {}

	@Override
	public void setGroupClickState(int firstVisibleGroupPos, int state) {
		groupStates.put(firstVisibleGroupPos, state);
	}

	/**
	 * Reads the stored state with 0 as the default, checking indexOfKey first so only positions
	 * actually set are looked up.
	 */
	@Override
	public int getGroupClickState(int groupPosition) {
		int index = groupStates.indexOfKey(groupPosition);
		int state = 0;
		if (index >= 0) {
			state = groupStates.get(groupPosition);
		}
		return state;
	}

	static class ChildViewHolder {
		public RelativeLayout checkContainer;
		public TextView nameView;
		public TextView sizeView;
		public ImageView checkBox;
		public ImageView icon;
	}

	static class GroupViewHolder {
		public TextView nameView;
		public ImageView icon;
		public RelativeLayout container;
		public ImageView checkBox;
		public ImageView arrow;
	}

}
