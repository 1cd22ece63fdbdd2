/*
 * Runs CleanerService with AsyncTask work executed inline and the package-manager shadow supplying
 * caches, then checks that it frees them, toasts the freed size, and stops itself five seconds
 * later, or at once when there is nothing to clean.
 */
package com.velneria.sdclip.service;

import static com.velneria.sdclip.service.CacheShadowPackageManager.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageStats;
import android.os.Looper;
import android.text.format.Formatter;

import com.csj.sdclip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The background cleaner: scan every package, clean when there is cache, toast, stop 5 s later. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CacheShadowPackageManager.class)
public class CleanerServiceTest {

	@Test
	public void scansCleansToastsAndStopsFiveSecondsLater() {
		PackageStats a = install("com.example.a", 2 << 20);
		PackageStats b = install("com.example.b", 1 << 20);
		CleanerService service = start();
		// 2 << 20 plus 1 << 20 must both be zeroed by the free request.
		assertEquals(0, a.cacheSize + b.cacheSize);
		assertEquals(service.getString(R.string.act_clean_cleaned, Formatter.formatShortFileSize(service, 3 << 20)),
				ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(service).isStoppedBySelf());
		// The service must not stop before five seconds of main-looper time have passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void nothingToCleanStopsWithoutCleaning() {
		install("com.example.c", 0);
		CleanerService service = start();
		assertEquals(0, ShadowToast.shownToastCount());
		// With zero cache the service stops without toasting and without any wait.
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	private static CleanerService start() {
		// Runs AsyncTask work inline on the calling thread, so the scan and clean finish inside
		// startCommand.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		CleanerService service = Robolectric.buildService(CleanerService.class).create().startCommand(0, 1).get();
		// Draining the looper runs the main-thread steps the tasks posted, such as the toast.
		shadowOf(Looper.getMainLooper()).idle();
		return service;
	}
}
