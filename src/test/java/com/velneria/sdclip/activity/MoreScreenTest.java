/*
 * Robolectric tests of the More screen's rows, each opening the screen through open(), which
 * builds MoreActivity and idles the main looper. Each row is checked by what it starts: a share
 * popup, the CleanerService, a ConversationDetailActivity whose feedback is kept between screens,
 * an update check that needs WiFi and reads a version from a local UpdateServer, a device-admin
 * request that toggles the never-exit row, and the About screen. Preferences are reset before each
 * test, so never-exit state does not carry from one test to another.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.FreshSingletons;
import com.velneria.sdclip.service.CleanerService;
import com.velneria.sdclip.receiver.SdclipDeviceAdminReceiver;
import com.velneria.sdclip.util.AppUtils;
import com.velneria.sdclip.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.UpdateServer;

/** The More screen's rows: share, feedback, update, never exit, about. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void freshPreferences() throws Exception {
		// A fresh PreferenceHelper per test, so the never-exit flag and other stored values start
		// unset.
		FreshSingletons.reset(PreferenceHelper.class);
	}

	private static MoreActivity open() {
		MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String rowText(MoreActivity activity, int row) {
		// Every row layout carries its label in a view with the tv_never_exit id, reached through
		// the row's own id.
		return ((TextView) activity.findViewById(row).findViewById(R.id.tv_never_exit)).getText().toString();
	}

	@Test
	public void shareRowOpensTheShareSheet() {
		MoreActivity activity = open();
		assertEquals("分享给好友", rowText(activity, R.id.item_act_more_listview_1));
		activity.shareItem.performClick();
		// The share sheet is a PopupWindow, found through the application shadow rather than the
		// activity.
		PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
		assertTrue(sheet.isShowing());
		assertNotNull(sheet.getContentView().findViewById(R.id.ll_share_WeiXin));
	}

	@Test
	public void clearRowStartsTheCleanerService() {
		open().findViewById(R.id.item_act_more_listview_2).performClick();
		// The clear row starts a service, not an activity, so the application's started-service
		// queue is read.
		assertEquals(CleanerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void feedbackIsWrittenKeptAndShownInTheConversation() {
		MoreActivity activity = open();
		activity.feedbackItem.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ConversationDetailActivity.class.getName(), started.getComponent().getClassName());
		// The conversation id is what lets a later feedback click reopen the same conversation.
		String id = started.getStringExtra("conversation_id");
		assertNotNull(id);

		// Inside the conversation view, child 0 is the message list, child 1 the text box and
		// child 2 the send button.
		ViewGroup conversation = conversation(started);
		((EditText) conversation.getChildAt(1)).setText("清理后空间没变");
		conversation.getChildAt(2).performClick();
		assertEquals("清理后空间没变", ((ListView) conversation.getChildAt(0)).getAdapter().getItem(0));

		// kept: the same conversation opened again from a new More screen shows it
		MoreActivity again = open();
		again.feedbackItem.performClick();
		Intent second = shadowOf(again).getNextStartedActivity();
		assertEquals(id, second.getStringExtra("conversation_id"));
		ListView list = (ListView) conversation(second).getChildAt(0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("清理后空间没变", list.getAdapter().getItem(0));
	}

	private static ViewGroup conversation(Intent intent) {
		ConversationDetailActivity detail = Robolectric.buildActivity(ConversationDetailActivity.class, intent).setup().get();
		idle();
		assertEquals("意见反馈", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
		// Every conversation opened here must carry the feedback title; the view inside the
		// container is returned for its children.
		return (ViewGroup) ((ViewGroup) detail.findViewById(R.id.container)).getChildAt(0);
	}

	@Test
	public void updateAsksOnlyOnWifiAndOffersANewerVersionOrSaysNone() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MoreActivity activity = open();
		// No active network is set yet, so the first click only toasts a WiFi hint.
		activity.updateItem.performClick();
		assertEquals("请在WiFi网络下检查更新", ShadowToast.getTextOfLatestToast());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// From here the active network is a connected WiFi network, so the check goes on to the
		// server.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		File release = tmp.newFile();
		UpdateServer server = new UpdateServer(0, release);
		// APK_URL is pointed at the server's /apk path, so the version the app sees is whatever
		// the test wrote into release.
		AppUtils.APK_URL = server.getUrl() + "/apk";
		try {
			// "1.10" is offered as a newer version than the installed V1.0 that
			// aboutRowShowsTheVersion reads.
			Files.write(release.toPath(), "1.10".getBytes("UTF-8"));
			activity.updateItem.performClick();
			AlertDialog offer = awaitDialog();
			assertEquals("最新版本：1.10", shadowOf(offer).getMessage().toString());
			// Accepting the offer opens the download page with ACTION_VIEW instead of downloading.
			offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			Intent page = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(AppUtils.SERVER_URL + AppUtils.DOWNLOAD_PAGE_PATH, page.getDataString());

			// "1.0" matches the installed version, so only the up-to-date toast appears.
			Files.write(release.toPath(), "1.0".getBytes("UTF-8"));
			activity.updateItem.performClick();
			ChouJiangTest.awaitToast("当前已是最新版本");
		} finally {
			// With the server closed, the next click has nothing to answer it and must end in the
			// timeout toast.
			server.close();
		}
		activity.updateItem.performClick();
		ChouJiangTest.awaitToast("检查更新超时，请稍后重试");
	}

	private static AlertDialog awaitDialog() throws InterruptedException {
		// The update check finishes off the main thread, so poll up to 400 × 50 ms = 20 s, idling
		// each round so the posted dialog gets built.
		for (int i = 0; i < 400 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			idle();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void neverExitMakesTheAppADeviceAdminAndTogglingRemovesIt() {
		MoreActivity activity = open();
		DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName admin = new ComponentName(app, SdclipDeviceAdminReceiver.class);
		// The app is not an active admin yet, so the click shows the prompt dialog first.
		activity.neverExitItem.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Accepting the prompt must start the system's add-device-admin screen naming
		// SdclipDeviceAdminReceiver.
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

		// the system, once the user agrees
		shadowOf(dpm).setActiveAdmin(admin);
		// onEnabled is called by hand, as the system would after the user agrees; it must update
		// the open screen's row and the stored flag.
		new SdclipDeviceAdminReceiver().onEnabled(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		assertEquals("永不退出（已开启）", rowText(activity, R.id.item_act_more_listview_5));
		assertTrue(PreferenceHelper.getInstance().isNeverExit());
		// A newly opened screen reads the stored state and shows the same label.
		assertEquals("永不退出（已开启）", rowText(open(), R.id.item_act_more_listview_5));

		activity = open();
		// Clicking while the app is an active admin removes it without a dialog.
		activity.neverExitItem.performClick();
		assertFalse(dpm.isAdminActive(admin));
		// The system's disable callback, delivered by hand, must reset the row label and the flag.
		new SdclipDeviceAdminReceiver().onDisabled(app, new Intent());
		assertEquals("永不退出", rowText(activity, R.id.item_act_more_listview_5));
		assertFalse(PreferenceHelper.getInstance().isNeverExit());
	}

	@Test
	public void aboutRowShowsTheVersion() {
		MoreActivity activity = open();
		activity.aboutItem.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		// The About screen shows "V1.0", and its back button finishes it.
		assertEquals("V1.0", about.versionNameView.getText().toString());
		about.backButton.performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void recreatedConversationTakesANewIntent() {
		Intent intent = new Intent(app, ConversationDetailActivity.class).putExtra("conversation_id", "c1");
		ActivityController<ConversationDetailActivity> detail = Robolectric.buildActivity(ConversationDetailActivity.class, intent).setup();
		// After recreate the old views are gone, so the conversation is taken from the new
		// instance.
		ViewGroup conversation = (ViewGroup) ((ViewGroup) detail.recreate().get().findViewById(R.id.container)).getChildAt(0);
		((EditText) conversation.getChildAt(1)).setText("旋转后");
		conversation.getChildAt(2).performClick();
		// A new intent with the same conversation id must keep the message just sent in the list.
		detail.newIntent(intent);
		assertEquals("旋转后", ((ListView) conversation.getChildAt(0)).getAdapter().getItem(0));
	}
}
