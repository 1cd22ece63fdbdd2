/*
 * Android service that scans every installed package's cache size through the hidden
 * PackageManager.getPackageSizeInfo each time it receives a start command, and reports each stage
 * to a ServiceCleanupListener created in onCreate. A scan whose total is zero stops the service.
 * Otherwise startClean calls the hidden freeStorageAndNotify and reports the scanned total as the
 * amount cleaned. totalCacheSize links the two tasks: it is reset before each scan, returned by
 * getCacheSize, and returned by the cleaner.
 */
package com.velneria.sdclip.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;

import com.velneria.sdclip.bean.AppCacheInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 后台清理缓存：扫描所有应用的缓存，有缓存时清理，由 ServiceCleanupListener 提示结果并停止服务
 */
public class CleanerService extends Service {
  /** 扫描到的缓存总大小 */
  long totalCacheSize;
  /**
   * Created in onCreate, which runs before any start command, so the tasks never see it null.
   */
  private CleanupListener listener;

  public interface CleanupListener {
    void onScanStarted(Context context);

    void onScanProgress(Context context, int max, int progress, List<AppCacheInfo> appCacheInfo);

    void onScanFinished(Context context, List<AppCacheInfo> infos);

    void onCleanStarted(Context context);

    void onCleanFinished(Context context, long cleaned);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    listener = new ServiceCleanupListener(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Each start command launches a new scan; START_NOT_STICKY means the system does not recreate
    // the service after killing it unless a new start arrives.
    new CacheScanTask(this).execute();
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public long getCacheSize() {
    return totalCacheSize;
  }

  public void startClean() {
    new CacheClearer(this).execute();
  }

  /**
   * 通过隐藏的 getPackageSizeInfo 查询每个应用的缓存，CacheStatsObserver 逐个回报
   */
  class CacheScanTask extends AsyncTask<Void, Integer, List<AppCacheInfo>> {
    final CleanerService cleaner;
    final List<AppCacheInfo> appCacheInfos = new ArrayList<AppCacheInfo>();
    int scannedCount;

    CacheScanTask(CleanerService cleaner) {
      this.cleaner = cleaner;
    }

    @Override
    protected void onPreExecute() {
      // Runs on the main thread before doInBackground, so the total is zeroed before any size
      // report arrives.
      cleaner.totalCacheSize = 0;
      listener.onScanStarted(cleaner);
    }

    @Override
    protected List<AppCacheInfo> doInBackground(Void... params) {
      List<String> packageNames = new ArrayList<String>();
      // Flag 0 asks for basic package info; only package names are used.
      for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
        packageNames.add(info.packageName);
      }
      List<AppCacheInfo> results = new ArrayList<AppCacheInfo>();
      // One count per package, so await below returns only after every package has counted down
      // once.
      CountDownLatch latch = new CountDownLatch(packageNames.size());
      try {
        // Resolved by name through reflection because the method is not in the public SDK; if the
        // lookup or any invoke throws, the exception is printed and whatever results exist are
        // returned without waiting.
        Method getPackageSizeInfo = PackageManager.class.getMethod("getPackageSizeInfo", String.class,
            IPackageStatsObserver.class);
        for (String packageName : packageNames) {
          getPackageSizeInfo.invoke(getPackageManager(), packageName,
              new CacheStatsObserver(this, results, packageNames, latch));
        }
        latch.await();
      } catch (Exception e) {
        e.printStackTrace();
      }
      return results;
    }

    /** CacheStatsObserver 在别的包里，经此转给 AsyncTask 的 publishProgress */
    void publishProgress(int progress, int max) {
      // Values are packed as (progress, max); onProgressUpdate swaps them into the listener's
      // (max, progress) order, so publishProgress(3, 40) becomes onScanProgress(cleaner, 40, 3,
      // list).
      super.publishProgress(progress, max);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
      listener.onScanProgress(cleaner, values[1], values[0], appCacheInfos);
    }

    @Override
    protected void onPostExecute(List<AppCacheInfo> result) {
      listener.onScanFinished(cleaner, result);
      // Only a zero total stops the service here; when there is cache to clean, the service stays
      // alive for startClean.
      if (cleaner.totalCacheSize == 0) {
        stopSelf(); // 没有可清理的缓存
      }
    }
  }

  /**
   * 通过隐藏的 freeStorageAndNotify 请求释放整个数据分区大小的空间，系统因此清空所有应用的缓存
   */
  class CacheClearer extends AsyncTask<Void, Void, Long> {
    final CleanerService cleaner;

    CacheClearer(CleanerService cleaner) {
      this.cleaner = cleaner;
    }

    @Override
    protected void onPreExecute() {
      listener.onCleanStarted(cleaner);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected Long doInBackground(Void... params) {
      StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
      // The cast widens the block count before multiplying, so the product cannot overflow int:
      // 3,000,000 blocks of 4096 bytes give 12,288,000,000 bytes. getBlockCount and getBlockSize
      // are the deprecated int getters, hence the warning suppression.
      long totalSize = (long) stat.getBlockCount() * stat.getBlockSize();
      CountDownLatch latch = new CountDownLatch(1);
      try {
        // Looked up on the runtime class of the PackageManager; asking to free the whole
        // partition's size makes the system release as much cache as it can, and the latch blocks
        // until the observer counts it down.
        Method freeStorageAndNotify = getPackageManager().getClass().getMethod("freeStorageAndNotify", long.class,
            IPackageDataObserver.class);
        freeStorageAndNotify.invoke(getPackageManager(), totalSize, new CacheRemoveObserver(this, latch));
        latch.await();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Returns the scanned total, not a measured amount freed, and returns it even when the
      // reflective call fails.
      return cleaner.totalCacheSize;
    }

    @Override
    protected void onPostExecute(Long cleaned) {
      listener.onCleanFinished(cleaner, cleaned);
    }
  }
}
