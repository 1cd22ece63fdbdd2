/*
 * Application subclass that, when the process starts, keeps itself in a static context and looks
 * up the storage paths. It then starts a shared seven-thread pool, initializes the cache unless
 * skipCacheInit is set, creates an app folder on each storage path and registers sharing platform
 * keys. Other code uses its public static fields as process-wide state. getInstance and
 * getAppContext return null until onCreate has run.
 */
package com.velneria.sdclip.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.velneria.sdclip.bean.AppInfo;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.manager.CacheManager;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.StorageUtil;
import com.umeng.a.g;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends Application {
	private static Context appContext;
	private CacheManager cacheManager;
	public static boolean isDebug = false;
	public static int userAppCount;
	/**
	 * 是否跳过初始化缓存
	 */
	public static boolean skipCacheInit = false;
	public static boolean isInitialized = false;
	public static ExecutorService threadPool;// 线程池；
	public static List<FileItem> fileInfoList = new ArrayList<FileItem>();
	public static int pasteOperation = -1;
	public static String channelId = "1007";
	public static ArrayList<AppInfo> itemList = new ArrayList<AppInfo>();
	public static List<String> storagePaths;

	@Override
	public void onCreate() {
		super.onCreate();
		MyApplication.appContext = this;
		storagePaths = StorageUtil.getStoragePaths(this);

		// Fixed pool of seven threads, created once per process and exposed through the static
		// threadPool field.
		threadPool = Executors.newFixedThreadPool(7);

		// skipCacheInit must be set before onCreate runs to have any effect; otherwise
		// cacheManager stays null.
		if (!skipCacheInit) {
			cacheManager = CacheManager.getInstance();
			cacheManager.init(getApplicationContext());
		}
		createAppDirs(storagePaths);
		g.f(false);
		initSocialPlatforms();
	}

	private void createAppDirs(List<String> paths) {
		for (String path : paths) {
			File dir = new File(path + "/Android/data/com.velneria.sdclip");
			// A missing path is never a directory, so this in effect tests only that the folder
			// does not exist yet.
			if (!dir.exists() && !dir.isDirectory()) {
				// Falls back to FileUtil.createExternalDirs only when mkdirs fails on API 19 or
				// later; on older versions a failure is ignored.
				if (!dir.mkdirs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					FileUtil.createExternalDirs(this);
				}
			}
		}
	}

	private void initSocialPlatforms() {
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
	}

	public static MyApplication getInstance() {
		return (MyApplication) appContext;
	}

	public static Context getAppContext() {
		return MyApplication.appContext;
	}

	public static boolean isReady() {
		return isInitialized;
	}

	public static boolean isConnected() {
		return isInitialized;
	}
}
