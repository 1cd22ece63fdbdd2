package com.velneria.sdclip.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The package manager as a device before Android 8 serves the hidden calls: sizes come back at
 * once on the calling (binder) thread from the PackageStats given to Robolectric (empty for a
 * package given none); freeing the whole partition empties every cache and reports once.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class CacheShadowPackageManager extends ShadowApplicationPackageManager {

	/** Installs a package whose cache holds cacheSize bytes. */
	public static PackageStats install(String packageName, long cacheSize) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		PackageStats stats = new PackageStats(packageName);
		stats.cacheSize = cacheSize;
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addPackage(info, stats);
		pm.setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
		return stats;
	}

	private static Map<String, PackageStats> stats() {
		return ReflectionHelpers.getStaticField(ShadowPackageManager.class, "packageStatsMap");
	}

	@Implementation
	@Override
	protected void getPackageSizeInfoAsUser(String packageName, int userId, Object observer) {
		PackageStats stats = stats().get(packageName);
		try {
			((IPackageStatsObserver) observer).onGetStatsCompleted(stats != null ? stats : new PackageStats(packageName), true);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}

	@Implementation
	@Override
	protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
		for (PackageStats stats : stats().values()) {
			stats.cacheSize = 0;
		}
		try {
			observer.onRemoveCompleted(null, true);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}
}
