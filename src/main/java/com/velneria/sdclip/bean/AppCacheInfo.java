/*
 * Immutable record of one app's package name, label, icon and cache size, as carried by
 * CleanerService's scan results and progress callbacks.
 */
package com.velneria.sdclip.bean;

import android.graphics.drawable.Drawable;

/**
 * 应用缓存信息
 */
public class AppCacheInfo {
	private final String packageName;
	private final String name;
	private final Drawable icon;
	private final long cacheSize;

	public AppCacheInfo(String packageName, String name, Drawable icon, long cacheSize) {
		this.packageName = packageName;
		this.name = name;
		this.icon = icon;
		this.cacheSize = cacheSize;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getName() {
		return name;
	}

	public Drawable getIcon() {
		return icon;
	}

	public long getCacheSize() {
		return cacheSize;
	}
}
