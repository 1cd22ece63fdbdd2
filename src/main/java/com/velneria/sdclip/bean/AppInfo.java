/*
 * Mutable holder for an installed app's label, package, version, source path, size and APK name,
 * filled field by field through setters.
 */
package com.velneria.sdclip.bean;

import android.content.pm.PackageInfo;

/**
 * 已安装应用；只设置了 appName 的对象是列表中的标题行
 */
public class AppInfo {
	/**
	 * Exposed as a public field without accessors, so callers read and write it directly.
	 */
	public PackageInfo packageInfo;
	/**
	 * Public flag with no accessor, set directly by whoever builds the object.
	 */
	public boolean isSystemApp;
	private String appName;
	private String sourceDir;
	private long size;
	private String versionName;
	/**
	 * Stored as text, so a numeric version code must be converted before it is set.
	 */
	private String versionCode;
	private String packageName;
	private String apkName;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setSourceDir(String sourceDir) {
		this.sourceDir = sourceDir;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}
}
