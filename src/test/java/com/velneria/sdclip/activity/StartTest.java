/*
 * Checks that the manifest's launcher activity leads to the main screen, both when the three
 * splash permissions are already granted and when the permission request is refused. launch()
 * resolves the launcher class from the manifest, and assertMainScreenOpened drains the looper,
 * takes the intent the splash started, builds MainActivity from it and checks its title.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.csj.sdclip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher (the splash) opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The three permissions that are granted up front in the first test and refused in the second.
	 */
	private static final String[] SPLASH_PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION };

	@Test
	public void launcherOpensMainScreenWhenPermissionsGranted() throws Exception {
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
		Activity splash = launch();
		assertMainScreenOpened(splash);
	}

	@Test
	public void launcherOpensMainScreenAfterPermissionsRefused() throws Exception {
		Activity splash = launch();
		// With nothing granted, the splash must ask for all three permissions at once.
		assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
		// Request code 1024 and three denials are delivered by hand, since Robolectric shows no
		// permission dialog.
		splash.onRequestPermissionsResult(1024, SPLASH_PERMISSIONS, new int[] { PackageManager.PERMISSION_DENIED,
				PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED });
		assertMainScreenOpened(splash);
	}

	/** Starts the activity the manifest names as launcher. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The class comes from the launch intent, so the test follows whatever activity the
		// manifest marks as launcher.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, launcher).setup().get();
	}

	static MainActivity assertMainScreenOpened(Activity splash) {
		// idle() runs only tasks already due, so the start of the main screen must have been
		// posted without delay.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Robolectric records started intents without launching them, so MainActivity is built
		// here from the captured intent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.act_main_title),
				((TextView) main.findViewById(R.id.txt_title)).getText().toString());
		System.out.println("main screen opened: " + main.getClass().getName());
		return main;
	}
}
