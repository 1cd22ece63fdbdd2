/*
 * Drives the cleaner service's automatic run: when a scan finishes with a positive cache size it
 * starts cleaning. When cleaning finishes it logs and toasts the freed size, then stops the
 * service five seconds later. The start and progress callbacks do nothing.
 */
package com.velneria.sdclip.service;

import android.content.Context;
import android.os.Handler;
import android.text.format.Formatter;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.AppCacheInfo;
import com.velneria.sdclip.util.AppLog;

import java.util.List;

class ServiceCleanupListener implements CleanerService.CleanupListener {
  final CleanerService service;

  ServiceCleanupListener(CleanerService service) {
    this.service = service;
  }

  @Override
  public void onScanStarted(final Context context) {
  }

  @Override
  public void onScanProgress(final Context context, final int max,
      final int progress, List<AppCacheInfo> appCacheInfo) {
  }

  @Override
  public void onScanFinished(final Context context, final List<AppCacheInfo> infos) {
    // With a cache size of zero no cleaning starts, and nothing in this listener stops the
    // service.
    if (service.getCacheSize() > 0)
        service.startClean();
  }

  @Override
  public void onCleanStarted(final Context context) {
  }

  @Override
  public void onCleanFinished(final Context context, long cleaned) {
    String s =
        service.getString(R.string.act_clean_cleaned, Formatter.formatShortFileSize(service, cleaned));
    AppLog.debug("CleanerService", s);
    Toast.makeText(service, s, Toast.LENGTH_LONG).show();
    // new Handler() binds to the calling thread's Looper, so this callback must run on a thread
    // that has one.
    new Handler().postDelayed(new DelayedStopTask(this), 5000); // 延迟5秒后停止服务
  }
}
