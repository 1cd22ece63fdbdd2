/*
 * Mutable description of one backup group: type code, icon resource, title, child list, count and
 * selection flag. Several accessor pairs share one field: getChildren/getFiles and
 * setChildren/setFiles all use children, setIcon and setIconResId both write icon, and getName
 * returns title.
 */
package com.velneria.sdclip.bean;

import java.util.List;

/**
 * 备份分组：类型（7 联系人, 8 短信, 2 图片, 5 音乐, 3 视频, 6 应用）、图标、标题和其中的文件
 */
public class BackupItem {
	private int type;
	private int icon;
	private String title;
	/**
	 * Raw List: the element type is not fixed here, so callers cast what they take out.
	 */
	private List children;
	/**
	 * Set separately from children, so getFileCount need not equal the list's size.
	 */
	private int count;
	private boolean selected;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setIconResId(int iconResId) {
		this.icon = iconResId;
	}

	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List getChildren() {
		return children;
	}

	public void setChildren(List children) {
		this.children = children;
	}

	public List getFiles() {
		return children;
	}

	public void setFiles(List files) {
		this.children = files;
	}

	public int getFileCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(int position, boolean selected) {
		this.selected = selected;
	}
}
