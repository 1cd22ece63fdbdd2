/*
 * Binder callback for cache removal: each completed removal counts down a shared latch, so the
 * clearing code waiting on that latch can go on once every package has answered.
 */
package com.velneria.sdclip.service;

import android.content.pm.IPackageDataObserver;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

class CacheRemoveObserver extends IPackageDataObserver.Stub {
  /**
   * 清理缓存完成
   * @param pkgName
   * @param succeeded
   * @throws RemoteException
   */
  @Override
  public void onRemoveCompleted(String pkgName, boolean succeeded)
      throws RemoteException {
    // pkgName and succeeded are not read, so a failed removal releases the latch just like a
    // successful one.
    latch.countDown();// 计数减1
  }

  private final CountDownLatch latch;
  CacheRemoveObserver(CleanerService.CacheClearer cacheClearer, CountDownLatch latch) {
      super();
      this.owner = cacheClearer;
      this.latch = latch;
  }
  final CleanerService.CacheClearer owner;
}
