/*
 * Binder callback that receives per-package size statistics during a cache scan. It adds each
 * package with a nonzero cache to a shared result list and adds its cache bytes to the cleaner's
 * running total. It also publishes progress on every callback and counts down a latch once per
 * callback, so the scanning task can wait for all packages.
 */
package com.velneria.sdclip.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import com.velneria.sdclip.bean.AppCacheInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class CacheStatsObserver extends IPackageStatsObserver.Stub {
	CacheStatsObserver(CleanerService.CacheScanTask cacheScanTask,
			List results, List packageNames, CountDownLatch latch) {
      super();
      this.owner = cacheScanTask;
      this.results = results;
      this.packageNames = packageNames;
      this.latch = latch;
  }
	
  final CleanerService.CacheScanTask owner;
  /** 软件大小信息 */
  private final List results;
  private final List packageNames;
  private final CountDownLatch latch;

  @SuppressWarnings("unchecked")
  @Override
  public void onGetStatsCompleted(PackageStats packageStats,
      boolean availableFlag) throws RemoteException {
      // Callbacks can arrive on binder threads; locking the shared results list serializes the
      // copy, the progress count and the append.
      synchronized (results) {
         try {
             Thread.sleep(50L);
         } catch (InterruptedException e) {
             e.printStackTrace();
          }
        
         	// The owner's list is refreshed with the results collected so far, before this
         	// callback's own package is appended, so it can be one entry behind.
         	owner.appCacheInfos.clear();
            owner.appCacheInfos.addAll(results);
            // scannedCount rises for every reported package, including those without cache; the
            // third callback out of 40 names publishes (3, 40).
            owner.publishProgress(++owner.scannedCount,packageNames.size());
            
            // Only stats marked available with a cacheSize above zero are recorded; a package
            // whose info lookup throws NameNotFoundException is logged and skipped.
            if (availableFlag && packageStats.cacheSize > 0) {
                try {
                    ApplicationInfo applicationInfo = owner.cleaner
                            .getPackageManager()
                            .getApplicationInfo(packageStats.packageName,
                                    PackageManager.GET_META_DATA);// 根据包名获取包的一些信息
                    AppCacheInfo info = new AppCacheInfo(packageStats.packageName,
                            owner.cleaner.getPackageManager()
                                    .getApplicationLabel(applicationInfo).toString(), owner.cleaner
                                    .getPackageManager().getApplicationIcon(packageStats.packageName), packageStats.cacheSize);// 包名、桌面名、桌面图片、缓存大小
                    results.add(info);// 软件信息列表
                    owner.cleaner.totalCacheSize += packageStats.cacheSize; // 总缓存
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

      }
      // Counted down outside the results lock and also for skipped packages, so each callback
      // releases exactly one count.
      synchronized (latch) {
          
          latch.countDown();
      }
    }
}
