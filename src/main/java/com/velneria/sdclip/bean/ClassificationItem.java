/*
 * Plain holder for a file category's display name, icon resource id and file count, read back
 * through getName, getIconRes and getCount.
 */
package com.velneria.sdclip.bean;

/**
 * 文件分类：名称、图标和文件数
 */
public class ClassificationItem {
	private String name;
	private int icon;
	private int count;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIconRes() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
