/*
 * Robolectric tests for AppManagerActivity. setUp installs a user app that has a launcher activity
 * and a system app that has none. Each app is backed by a temporary APK whose length is the size
 * the list is expected to show. setUp then builds the activity and waits in awaitLoad for the load
 * to reach the list. The helpers read rows straight from the adapter by package name. Each test
 * drives clicks, broadcasts or lifecycle steps and checks the list, the counts held in
 * MyApplication and the started intents.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.AppManagerAdapter;
import com.velneria.sdclip.bean.AppInfo;
import com.velneria.sdclip.base.MyApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The app manager: installed apps in two sections, row actions, removal on PACKAGE_REMOVED. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	ActivityController<AppManagerActivity> controller;
	AppManagerActivity activity;
	ListView list;

	@Before
	public void setUp() throws Exception {
		// 2048 bytes is the size that is later checked as "2.05 kB": 2048 / 1000 = 2.048, rounded
		// to two decimals.
		install("com.test.alpha", "Alpha", "1.2", 2048, 0);
		// FLAG_SYSTEM places this package in the system section.
		install("com.test.sysbeta", "SysBeta", "9.0", 1024, ApplicationInfo.FLAG_SYSTEM);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new android.content.pm.ActivityInfo();
		launcher.activityInfo.packageName = "com.test.alpha";
		launcher.activityInfo.name = "com.test.alpha.Main";
		// The launcher match is registered for com.test.alpha alone, so com.test.sysbeta has no
		// launcher activity to start.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.test.alpha"), launcher);
		// setup drives the activity to the resumed state and leaves the app load running on other
		// threads.
		controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
		activity = controller.get();
		list = (ListView) activity.findViewById(R.id.lv_app);
		awaitLoad();
	}

	private void install(String pkg, CharSequence label, String version, int size, int flags) throws Exception {
		File apk = tmp.newFile(pkg + ".apk");
		FileOutputStream out = new FileOutputStream(apk);
		out.write(new byte[size]);
		out.close();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = version;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = apk.getPath();
		info.applicationInfo.flags = flags;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Joins the load threads onStart started, then delivers their message. */
	private void awaitLoad() throws InterruptedException {
		// Only live threads are listed; a thread that has already finished is absent, and join on
		// it would return at once anyway.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof AppManagerLoadThread) {
				t.join();
			}
		}
		// The load posts its result to the main looper, so the list changes only when this idle
		// runs it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int indexOf(String pkg) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (pkg.equals(((AppInfo) list.getAdapter().getItem(i)).getPackageName())) {
				return i;
			}
		}
		// Returns -1 when no row holds the package; the removal tests check for that value.
		return -1;
	}

	private View row(String pkg) {
		// A null convertView makes the adapter build a fresh row, so its texts come only from that
		// item.
		return list.getAdapter().getView(indexOf(pkg), null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsUserThenSystemAppsUnderTitles() throws Exception {
		AppManagerAdapter adapter = (AppManagerAdapter) list.getAdapter();
		int users = MyApplication.userAppCount;
		assertEquals(activity.getString(R.string.act_app_manager_unsys_app), text(adapter.getView(0, null, list), R.id.tv_app_manager_title));
		// The rows run as follows: the user title at 0, then the user apps, the system title at
		// users + 1, then the system apps. With one user app the system title is at 2.
		assertEquals(activity.getString(R.string.act_app_manager_sys_app), text(adapter.getView(users + 1, null, list), R.id.tv_app_manager_title));
		int alpha = indexOf("com.test.alpha");
		int beta = indexOf("com.test.sysbeta");
		assertTrue(alpha > 0 && alpha <= users);
		assertTrue(beta > users + 1);
		View row = row("com.test.alpha");
		assertEquals("Alpha", text(row, R.id.txt_app_name));
		assertEquals(activity.getString(R.string.act_app_manager_version, "1.2"), text(row, R.id.txt_app_version));
		assertEquals(activity.getString(R.string.act_app_manager_size, "2.05 kB"), text(row, R.id.txt_app_size));

		// the header above the list follows the section in view (enough rows to scroll)
		for (int i = 0; i < 12; i++) {
			// Twelve more system apps make the list long enough for setSelection to change which
			// rows are in view.
			install("com.test.sys" + i, "Sys" + i, "1", 1, ApplicationInfo.FLAG_SYSTEM);
		}
		// a styled label is listed as its text
		install("com.test.styled", new SpannableString("Styled"), "1", 1, 0);
		// Stopping and restarting runs onStart again, which reloads the list and picks up the new
		// packages.
		controller.stop().restart();
		awaitLoad();
		assertEquals("Styled", text(row("com.test.styled"), R.id.txt_app_name));
		// users + 2 is the first system app, just below the system title.
		list.setSelection(MyApplication.userAppCount + 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.act_app_manager_sys_app), activity.aboveTitleView.getText().toString());
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.act_app_manager_unsys_app), activity.aboveTitleView.getText().toString());
	}

	@Test
	public void rowActionsStartUninstallLaunchAndSettings() {
		View row = row("com.test.alpha");
		row.findViewById(R.id.linean_app_uninstall).performClick();
		// getNextStartedActivity removes the intent it returns, so each check sees only the intent
		// from the click just made.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, next.getAction());
		assertEquals(Uri.parse("package:com.test.alpha"), next.getData());
		assertEquals("com.test.alpha", activity.selectedApp.getPackageName());

		row.findViewById(R.id.ivRun).performClick();
		assertEquals("com.test.alpha.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		row.findViewById(R.id.ivAppInfo).performClick();
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
		assertEquals(Uri.parse("package:com.test.alpha"), next.getData());

		// no launcher activity: nothing starts, the screen stays
		row("com.test.sysbeta").findViewById(R.id.ivRun).performClick();
		// Null shows that the click started no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void removedUserAppLeavesListOnlyForSelectedPackage() {
		int users = MyApplication.userAppCount;
		int rows = list.getAdapter().getCount();
		row("com.test.alpha").findViewById(R.id.linean_app_uninstall).performClick();
		// A removal broadcast for a package other than the selected one leaves the row count
		// unchanged.
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.sysbeta")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(rows, list.getAdapter().getCount());

		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.alpha")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(rows - 1, list.getAdapter().getCount());
		assertEquals(-1, indexOf("com.test.alpha"));
		assertEquals(users - 1, MyApplication.userAppCount);
		// After alpha's row leaves, every row below it shifts up by one, so the system title moves
		// from users + 1 to users.
		assertEquals(activity.getString(R.string.act_app_manager_sys_app),
				text(list.getAdapter().getView(users, null, list), R.id.tv_app_manager_title));
	}

	@Test
	public void systemAppNotUninstalledGetsNoticeOnResume() {
		row("com.test.sysbeta").findViewById(R.id.linean_app_uninstall).performClick();
		// Returning to the screen with no removal broadcast for the package chosen for uninstall
		// brings up the notice.
		controller.pause().resume();
		assertEquals(activity.getString(R.string.act_app_manager_uninstall_sysapp_failed_notify), ShadowToast.getTextOfLatestToast());

		// uninstalled this time: the row leaves and no notice comes
		int toasts = ShadowToast.shownToastCount();
		row("com.test.sysbeta").findViewById(R.id.linean_app_uninstall).performClick();
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.sysbeta")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, indexOf("com.test.sysbeta"));
		controller.pause().resume();
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void reloadChangesTheSharedListOnlyOnTheScreensThread() throws Exception {
		List<AppInfo> shown = new ArrayList<AppInfo>(MyApplication.itemList);
		controller.stop().restart();
		// Joins the load threads but, unlike awaitLoad, does not idle the main looper.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof AppManagerLoadThread) {
				t.join();
			}
		}
		// the load thread is done, but the screen's thread has not run: the list it reads is the one shown
		assertEquals(shown, MyApplication.itemList);
	}

	@Test
	public void removalHeardAfterTheReloadCountsTheAppOnce() throws Exception {
		// back from the uninstaller: the reload already left the app out when the removal comes
		int users = MyApplication.userAppCount;
		row("com.test.alpha").findViewById(R.id.linean_app_uninstall).performClick();
		// The activity is stopped before the package goes, so the reload on restart already finds
		// it missing.
		controller.stop();
		shadowOf(activity.getPackageManager()).removePackage("com.test.alpha");
		controller.restart();
		awaitLoad();
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.alpha")));
		shadowOf(Looper.getMainLooper()).idle();
		// One fewer, not two: the later broadcast for an app that the reload already dropped must
		// not be counted again.
		assertEquals(users - 1, MyApplication.userAppCount);
		assertEquals(activity.getString(R.string.act_app_manager_sys_app),
				text(list.getAdapter().getView(users, null, list), R.id.tv_app_manager_title));
	}
}
