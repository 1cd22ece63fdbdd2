/*
 * FileItem subclass that adds an app's package name, version name and code, and icon; packageName
 * is also a public field, so it can be set either directly or through setPackageName.
 */
package com.velneria.sdclip.model;

import android.graphics.drawable.Drawable;

import com.velneria.sdclip.bean.FileItem;

/**
 * 已安装应用的安装包，作为备份条目
 */
public class AppEntry extends FileItem {
	public String packageName;
	private String versionName;
	private String versionCode;
	private Drawable icon;

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
