/*
 * Scans installed apps for cached data and lets the user free it in one step. initData starts
 * RubbishScanThread. queryCacheSize calls the hidden getPackageSizeInfo through reflection, and
 * each CacheStatsObserver callback with a positive cache size posts a MSG_CACHE_SIZE message
 * holding a CacheEntry to the handler. cleanCache asks the system, again through reflection, to
 * free storage, then empties the list and animates the counter. Leaving the screen returns
 * totalCacheSize to the caller as the result.
 */
package com.velneria.sdclip.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.CacheCleanAdapter;
import com.velneria.sdclip.bean.AppCacheInfo;
import com.velneria.sdclip.bean.FileSize;
import com.velneria.sdclip.service.CleanerService;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.view.HideOnScrollListener;
import com.velneria.sdclip.view.HideOnScrollType;
import com.velneria.sdclip.view.countview.CountView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 清理垃圾（手机缓存）
 */
public class RubbishCleanActivity extends FinalActivity {

	/**
	 * Message codes for the handler; of these, this class only sends MSG_CACHE_SIZE.
	 */
	protected static final int MSG_SCAN_FINISHED = 2;
	protected static final int MSG_SCAN_PROGRESS = 3;
	protected static final int MSG_CACHE_SIZE = 1;

	@ViewInject(id = R.id.txt_title)
	TextView titleView;

	@ViewInject(id = R.id.iv_right)
	ImageView rightIcon;

	@ViewInject(id = R.id.sufix)
	TextView suffixView;

	@ViewInject(id = R.id.progressBarText)
	TextView progressText;

	@ViewInject(id = R.id.empty)
	TextView emptyView;

	@ViewInject(id = R.id.textCounter)
	CountView countView;

	@ViewInject(id = R.id.listview)
	ListView listView;

	@ViewInject(id = R.id.iv_back, click = "back")
	ImageView backButton;

	@ViewInject(id = R.id.clean_button, click = "cleanCache")
	Button cleanButton;

	CacheCleanAdapter adapter;

	PackageManager packageManager;
	/**
	 * Byte total reported in the result; cleanCache sets it to 0 after freeing, so a later back
	 * reports 0.
	 */
	long totalCacheSize;
	private CleanerService cleanerService;

	private boolean cleaning = false;

	private boolean scanning;

	/** 有缓存的应用条目 **/
	List<AppCacheInfo> cacheItems = new ArrayList<AppCacheInfo>();

	/**
	 * Observer callbacks run on binder threads, so their results reach the screen only through
	 * messages to this handler.
	 */
	Handler handler = new RubbishCleanHandler(this);

	@Override
	public void initView() {
		setContentView(R.layout.activity_rublish_clean2);
		titleView.setText(R.string.act_clean_title);
		rightIcon.setVisibility(View.GONE);

		int footerHeight = getResources().getDimensionPixelSize(R.dimen.footer_height);

		adapter = new CacheCleanAdapter(this, cacheItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		listView.setOnScrollListener(new HideOnScrollListener(HideOnScrollType.FOOTER, null, 0, cleanButton, footerHeight));
	}

	@Override
	public void initData() {
		packageManager = this.getPackageManager();
		// Cleared so a repeated initData does not keep entries from an earlier scan.
		cacheItems.clear();
		progressText.setVisibility(View.VISIBLE);
		new RubbishScanThread(this).start();
	}

	@Override
	public void setListener() {
	}

	/**
	 * 保存清理结果并关闭页面
	 */
	public void back(View v) {
		saveResult();
		RubbishCleanActivity.this.finish();
	}

	/**
	 * 拦截所有按键，按返回键时关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The null view is never read by back, which saves the result before finishing.
			back(null);
		}
		return true;
	}

	/**
	 * Replaces any earlier result, including the one set in cleanCache, with RESULT_OK and the
	 * byte total.
	 */
	private void saveResult() {
		Intent result = new Intent();
		result.putExtra("clean_cache_size", totalCacheSize);
		setResult(Activity.RESULT_OK, result);
	}

	final void queryCacheSize(PackageInfo pkgInfo) {
		try {
			// getPackageSizeInfo is not public API, so it is looked up by reflection; if the
			// lookup or the call fails, the stack trace is printed and that package is skipped.
			Method getPackageSizeInfo = PackageManager.class.getDeclaredMethod("getPackageSizeInfo", String.class,
					IPackageStatsObserver.class);
			getPackageSizeInfo.invoke(packageManager, pkgInfo.packageName, new CacheStatsObserver(pkgInfo));
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	private class CacheStatsObserver extends IPackageStatsObserver.Stub {

		private PackageInfo info;

		public CacheStatsObserver(PackageInfo info) {
			this.info = info;
		}

		@Override
		public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
			long cacheSize = pStats.cacheSize;

			// Apps with no cache post nothing, so only packages with a positive size reach the
			// handler.
			if (cacheSize > 0) {
				// 发送消息给主线程
				Message msg = Message.obtain();
				msg.what = MSG_CACHE_SIZE;
				msg.obj = new CacheEntry(info, cacheSize);
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * The list and button are cleared only after the system request was made; when it is refused
	 * or missing, the list stays and a failure is shown.
	 */
	public void cleanCache(View v) {
		// Uses the size of the whole data partition as the amount to free. The (long) cast widens
		// the block count before the multiply, so large partitions do not overflow int; for
		// example, 2,000,000 blocks of 4096 bytes give 8,192,000,000.
		StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
		/** 数据分区总空间(byte) */
		@SuppressWarnings("deprecation")
		long leftSize = (long) stat.getBlockCount() * stat.getBlockSize();
		try {
			Method freeStorageAndNotify = getPackageManager().getClass()
					.getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
			freeStorageAndNotify.invoke(packageManager, leftSize, new ClearCacheObserver());
			// Everything from here on runs as soon as the request call returns, because
			// ClearCacheObserver ignores the completion callback.
			setResult(Activity.RESULT_OK);
			cacheItems.clear();
			adapter.setItems(cacheItems);
			adapter.notifyDataSetChanged();
			cleanButton.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(getResources().getString(R.string.act_clean_no_cache));
			showToast(R.string.clear_cache_finish);
			FileSize size = FileUtil.getFileSizeInfo(totalCacheSize);
			// Uses totalCacheSize before it is reset below.
			countView.animateNumber(size.value, 0.0F);
			totalCacheSize = 0L;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Toast.makeText(this, "缓存清理失败", Toast.LENGTH_SHORT).show();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Toast.makeText(this, "缓存清理失败", Toast.LENGTH_SHORT).show();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Toast.makeText(this, "缓存清理失败", Toast.LENGTH_SHORT).show();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Toast.makeText(this, "缓存清理失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Its completion callback is empty; the screen does not wait for it.
	 */
	class ClearCacheObserver extends IPackageDataObserver.Stub {
		@Override
		public void onRemoveCompleted(String packageName, boolean succeeded) {
		}
	}

	/**
	 * Pairs a package with its cache size in bytes; it is sent as msg.obj with MSG_CACHE_SIZE.
	 */
	class CacheEntry {
		PackageInfo packageInfo;
		long cacheSize;

		public CacheEntry() {
		}

		public CacheEntry(PackageInfo packageInfo, long cacheSize) {
			super();
			this.packageInfo = packageInfo;
			this.cacheSize = cacheSize;
		}

		public PackageInfo getPackageInfo() {
			return packageInfo;
		}

		public void setPackageInfo(PackageInfo packageInfo) {
			this.packageInfo = packageInfo;
		}

		public long getCacheSize() {
			return cacheSize;
		}

		public void setCacheSize(long cacheSize) {
			this.cacheSize = cacheSize;
		}

	}

}
