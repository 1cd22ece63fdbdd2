/*
 * Drives the cache-clean screen in Robolectric against a package-manager shadow that answers size
 * queries at once and zeroes every cache when asked to free storage. Each test installs packages
 * first, then calls scan(), which builds the activity, waits for its scan thread and drains the
 * main looper, so results are on screen before any assertion. The total the screen hands back is
 * read through returnedSize.
 */
package com.velneria.sdclip.activity;

import static com.velneria.sdclip.service.CacheShadowPackageManager.install;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ApplicationPackageManager;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.csj.sdclip.R;
import com.velneria.sdclip.service.CacheShadowPackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The clean screen: scan the apps' caches, list and total them, clean, return what is left. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CacheShadowPackageManager.class)
public class RubbishCleanTest {

	@Test
	public void scanListsAppsWithCacheCountsTotalAndBackReturnsIt() throws Exception {
		// 2 << 20 is 2097152 bytes and 1 << 20 is 1048576, so the two cached apps total 3145728
		// bytes; the zero-cache package must not get a row, hence a count of two.
		install("com.example.a", 2 << 20);
		install("com.example.b", 1 << 20);
		install("com.example.none", 0);
		RubbishCleanActivity activity = scan();
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.cleanButton.getVisibility());
		// The count is read only after two seconds of main-looper time, so any timed update of the
		// shown total has run; 3145728 bytes must show as 3.0 with the suffix MB.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("3.0", activity.countView.getText().toString());
		assertEquals("MB", activity.suffixView.getText().toString());

		activity.backButton.performClick();
		// The back button must return the scanned total in bytes, 3 << 20.
		assertEquals(3 << 20, returnedSize(activity));
	}

	@Test
	public void cleanFreesCachesShowsNoneLeftAndReturnsZero() throws Exception {
		PackageStats a = install("com.example.a", 2 << 20);
		RubbishCleanActivity activity = scan();
		activity.cleanButton.performClick();
		// The shadow's free request zeroes every PackageStats it holds, so the object returned by
		// install shows the clean directly.
		assertEquals(0, a.cacheSize);
		assertEquals(0, activity.listView.getAdapter().getCount());
		assertEquals(View.GONE, activity.cleanButton.getVisibility());
		assertEquals(activity.getString(R.string.act_clean_no_cache), activity.emptyView.getText().toString());
		assertEquals(activity.getString(R.string.clear_cache_finish), ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("0.0", activity.countView.getText().toString());

		// The hardware back key, here with a null event, must return a result just as the back
		// button does: zero bytes after the clean.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(0, returnedSize(activity));
	}

	@Test
	public void noCacheShowsMessageWithoutCleanButton() throws Exception {
		install("com.example.none", 0);
		RubbishCleanActivity activity = scan();
		assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
		assertEquals(activity.getString(R.string.act_clean_no_cache), activity.emptyView.getText().toString());
		assertEquals(View.GONE, activity.cleanButton.getVisibility());
	}

	@Test
	public void tapOnRowOpensAppInfo() throws Exception {
		install("com.example.a", 1 << 20);
		RubbishCleanActivity activity = scan();
		shadowOf(activity.listView).performItemClick(0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
		assertEquals("package:com.example.a", next.getDataString());
	}

	@Test
	public void cleanButtonSlidesAwayWhileListScrollsDownAndBackOnScrollUp() throws Exception {
		// Twelve rows give the list enough content to scroll.
		for (int i = 0; i < 12; i++) {
			install("com.example.app" + i, 1 << 20);
		}
		RubbishCleanActivity activity = scan();
		activity.listView.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		int footerHeight = activity.getResources().getDimensionPixelSize(R.dimen.footer_height);
		// The finger moves up from y=250 to y=50, scrolling the list down; the clean button must
		// then be slid down by exactly the footer height, within half a pixel.
		drag(activity.listView, 250, 50);
		assertEquals(footerHeight, activity.cleanButton.getTranslationY(), 0.5f);
		// Dragging back down scrolls the list up and must bring the button back to zero offset.
		drag(activity.listView, 50, 250);
		assertEquals(0, activity.cleanButton.getTranslationY(), 0.5f);
	}

	/** Opens the screen and lets its scan thread finish. */
	private static RubbishCleanActivity scan() throws InterruptedException {
		RubbishCleanActivity activity = Robolectric.buildActivity(RubbishCleanActivity.class).setup().get();
		// Every live RubbishScanThread is joined, so its results have been posted before the main
		// looper is drained.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof RubbishScanThread) {
				t.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.progressText.getVisibility());
		return activity;
	}

	private static long returnedSize(Activity activity) {
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// -1 is the fallback when the extra is absent, so a missing extra fails the size check
		// instead of reading as zero.
		return shadowOf(activity).getResultIntent().getLongExtra("clean_cache_size", -1);
	}

	/** A finger drag on the list from y=fromY to y=toY. */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten even steps: from 250 to 50 the moves land on 230, 210, and so on down to 50, ten
			// milliseconds apart.
			float y = fromY + (toY - fromY) * i / 10;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
		// One second of looper time lets the scroll and the button's slide finish before the
		// offset is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A device that refuses the clean (no CLEAR_APP_CACHE right). */
	@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
	public static class RefusingPackageManager extends CacheShadowPackageManager {
		@Implementation
		@Override
		protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
			// Throws where the parent shadow would zero the caches and notify, so the observer is
			// never called and every cache keeps its size; size queries still go through the
			// parent shadow.
			throw new SecurityException("no android.permission.CLEAR_APP_CACHE");
		}
	}

	@Test
	@Config(shadows = RefusingPackageManager.class)
	public void refusedCleanKeepsTheListAndSaysItFailed() throws Exception {
		install("com.example.a", 2 << 20);
		RubbishCleanActivity activity = scan();
		activity.cleanButton.performClick();
		assertEquals(1, activity.listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.cleanButton.getVisibility());
		// The failure toast is matched against a literal string rather than a string resource.
		assertEquals("缓存清理失败", ShadowToast.getTextOfLatestToast());
		activity.backButton.performClick();
		// Nothing was freed, so back must still return the full 2 << 20 bytes.
		assertEquals(2 << 20, returnedSize(activity));
	}
}
