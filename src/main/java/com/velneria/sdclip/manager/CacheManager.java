/*
 * Lazily created process-wide singleton; getInstance is synchronized so concurrent first calls
 * create only one instance, and init stores the Context to use.
 */
package com.velneria.sdclip.manager;

import android.content.Context;

/**
 * 缓存管理：进程内唯一实例，启动时用应用的 Context 初始化
 */
public class CacheManager {
	private static CacheManager instance;
	private Context context;

	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}
}
