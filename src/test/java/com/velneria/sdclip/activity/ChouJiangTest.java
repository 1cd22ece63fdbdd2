/*
 * Robolectric tests for ChouJiangActivity and WxShareActivity. Each test starts with freshly reset
 * PreferenceHelper and PrizePopup singletons and opens the screen through open. It then drives the
 * screen by clicking its views, advancing the main looper's clock and reading the latest popup or
 * toast. Claims go to a local ClaimServer whose URL replaces AppUtils.SERVER_URL, and its record
 * file is read back. Background answers are awaited with awaitToast, and leftover threads are
 * found by their stack frames in threadsEnd.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.FreshSingletons;
import com.velneria.sdclip.bean.PrizeInfo;
import com.velneria.sdclip.share.WxShareActivity;
import com.velneria.sdclip.util.AppUtils;
import com.velneria.sdclip.util.PreferenceHelper;
import com.velneria.sdclip.util.PrizePopup;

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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import server.ClaimServer;

/** The lottery: ticker, spin, prize claim, rules, share sheet and the WeChat share bonus. */
@RunWith(RobolectricTestRunner.class)
public class ChouJiangTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void freshSingletons() throws Exception {
		// Reset before every test so that each test's instances are made against its own
		// application.
		FreshSingletons.reset(PreferenceHelper.class, PrizePopup.class);
	}

	private static ChouJiangActivity open() {
		// windowFocusChanged(true) gives the window focus, which setup alone does not do; the idle
		// then runs whatever the screen posted while starting.
		ChouJiangActivity activity = Robolectric.buildActivity(ChouJiangActivity.class).setup().windowFocusChanged(true).get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static PopupWindow latestPopup() {
		return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void tickerShowsEightMaskedWinners() {
		ChouJiangActivity activity = open();
		assertEquals(8, activity.scrollText.getList().size());
		// The first winner line must show a mobile-number shape with four asterisks in the middle.
		assertTrue(activity.scrollText.getList().get(0).getText().matches("恭喜1[3578]\\d\\*{4}\\d{4}获得.*"));
	}

	@Test
	public void spinUsesTheChanceStopsAfterFiveSecondsThenNoChanceOpensShare() {
		ChouJiangActivity activity = open();
		activity.luckyPan.performClick();
		assertTrue(activity.luckyPan.isMoving());
		// The click alone uses up the single chance.
		assertFalse(PreferenceHelper.getInstance().hasChance());
		// 4.9 s of looper time leaves the wheel spinning; the next 0.1 s reaches 5 s, when it
		// starts stopping.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertFalse(activity.luckyPan.isStopping());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(activity.luckyPan.isStopping());
		// the frames the redraw thread asks for
		Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		// Each draw advances the wheel; the limit of 200 frames keeps the loop from running
		// forever if the wheel never stops.
		for (int frame = 0; frame < 200 && activity.luckyPan.isMoving(); frame++) {
			activity.luckyPan.draw(canvas);
		}
		idle();
		int index = ChouJiangActivity.sPrizeIndex;
		assertEquals(activity.getResources().getStringArray(R.array.prizes)[index], ShadowToast.getTextOfLatestToast());
		// The stored code expected for each prize index: index 0 expects 16417, and an index that
		// holds 0 expects -1 instead.
		int[] codes = { 16417, 16418, 0, 0, 16417, 16418, 16416, 0 };
		assertEquals(codes[index] == 0 ? -1 : codes[index], PreferenceHelper.getInstance().getZhongjiangInfo());

		// With no chance left, a click opens the share sheet instead of spinning the wheel.
		activity.luckyPan.performClick();
		assertFalse(activity.luckyPan.isMoving());
		assertTrue(latestPopup().isShowing());
		assertTrue(latestPopup().getContentView().findViewById(R.id.ll_share_QQ) != null);
	}

	@Test
	public void claimReachesTheServerAndAnIncompleteOneIsRefused() throws Exception {
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		File record = tmp.newFile();
		ClaimServer server = new ClaimServer(0, record);
		// Points claims at the local server.
		AppUtils.SERVER_URL = server.getUrl();
		try {
			PreferenceHelper.getInstance().setZhongjiangInfo(16417);
			open();
			// A stored prize code makes the screen open with the claim popup, titled for that
			// prize.
			assertEquals("恭喜您获得二等奖", text(R.id.tv_ppw_choujiang_title));
			submit("张三", "13800001111", "北京市海淀区");
			// The progress toast shows at once; the answer arrives later from the background, so
			// awaitToast waits for it.
			assertEquals("提交信息中...", ShadowToast.getTextOfLatestToast());
			awaitToast("信息提交成功");
			assertEquals(16421, PreferenceHelper.getInstance().getZhongjiangInfo());
			// The server records a claim as tab-separated fields: name, phone, address, prize
			// code, a fifteen-digit field, then a timestamp made of space-separated digit groups.
			String[] claim = new String(Files.readAllBytes(record.toPath()), "UTF-8").split("\t");
			assertEquals("张三|13800001111|北京市海淀区|16417|000000000000000", String.join("|", java.util.Arrays.copyOf(claim, 5)));
			assertTrue(claim[5].trim().matches("\\d{4} \\d\\d \\d\\d \\d\\d \\d\\d \\d\\d"));

			PreferenceHelper.getInstance().setZhongjiangInfo(16418);
			open();
			// An empty name gets the failure toast, keeps the stored code and adds no line to the
			// record.
			submit("", "13800001111", "北京市海淀区");
			awaitToast("当前网络状态不佳，请稍后重试");
			assertEquals(16418, PreferenceHelper.getInstance().getZhongjiangInfo());
			assertEquals(1, Files.readAllLines(record.toPath()).size());
		} finally {
			server.close();
		}
	}

	private static String text(int id) {
		return ((TextView) latestPopup().getContentView().findViewById(id)).getText().toString();
	}

	private static void submit(String name, String phone, String address) {
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		((EditText) popup.getContentView().findViewById(R.id.et_zhongjiangren_name)).setText(name);
		((EditText) popup.getContentView().findViewById(R.id.et_zhongjiangren_phone_num)).setText(phone);
		((EditText) popup.getContentView().findViewById(R.id.et_zhongjiangren_address)).setText(address);
		popup.getContentView().findViewById(R.id.btn_submit_info).performClick();
		// Submitting must close the popup before any answer arrives.
		assertFalse(popup.isShowing());
	}

	/** Waits (up to 20 s, for a loaded machine) for the next toast a background answer brings. */
	static void awaitToast(String text) throws InterruptedException {
		// Cleared first so that an identical toast from earlier cannot end the wait. 400 rounds of
		// 50 ms make the 20 s limit, and each round idles the main looper to run what background
		// work has posted.
		ShadowToast.reset();
		for (int i = 0; i < 400 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rulesPopupOpensAndCloses() {
		ChouJiangActivity activity = open();
		activity.explainText.performClick();
		PopupWindow rules = latestPopup();
		assertTrue(rules.isShowing());
		rules.getContentView().findViewById(R.id.img_ppw_choujiang_close).performClick();
		assertFalse(rules.isShowing());
	}

	@Test
	public void shareSheetReportsTheOutcomeAndCancels() {
		ChouJiangActivity activity = open();
		activity.shareText.performClick();
		PopupWindow sheet = latestPopup();
		sheet.getContentView().findViewById(R.id.ll_share_WeiXin).performClick();
		idle();
		assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
		sheet.getContentView().findViewById(R.id.share_cancel).performClick();
		assertFalse(sheet.isShowing());
	}

	@Test
	public void weChatAnswerAddsOneChanceOnTheFirstSuccessfulShareOnly() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName entry = new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
		// The manifest's WXEntryActivity alias must point at WxShareActivity, because the answers
		// below are sent to the alias.
		assertEquals(WxShareActivity.class.getName(), app.getPackageManager().getActivityInfo(entry, 0).targetActivity);
		PreferenceHelper prefs = PreferenceHelper.getInstance();
		// Error code -2 leaves the chance count at 1; the first 0 raises it to 2, and the second 0
		// leaves it at 2.
		int[] answers = { -2, 0, 0 };
		int[] chances = { 1, 2, 2 };
		for (int i = 0; i < answers.length; i++) {
			Intent answer = new Intent().setComponent(entry).putExtra("_wxapi_baseresp_errcode", answers[i]);
			// The activity finishes during create, whatever the answer.
			assertTrue(Robolectric.buildActivity(WxShareActivity.class, answer).create().get().isFinishing());
			assertEquals(chances[i], prefs.getInt(PreferenceHelper.HAS_CHANCE_KEY, 1));
		}
	}

	@Test
	public void claimThatCannotReachTheServerReportsFailure() throws Exception {
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ClaimServer server = new ClaimServer(0, tmp.newFile());
		// Closing the server before use leaves a URL where nothing answers.
		server.close();
		AppUtils.SERVER_URL = server.getUrl();
		PreferenceHelper.getInstance().setZhongjiangInfo(16417);
		open();
		submit("张三", "13800001111", "北京市海淀区");
		awaitToast("当前网络状态不佳，请稍后重试");
		assertEquals(16417, PreferenceHelper.getInstance().getZhongjiangInfo());
	}

	@Test
	public void wheelAndTickerThreadsEndWithTheSpinAndWithTheScreen() throws Exception {
		// Threads that were alive before the screen opened are excluded, so leftovers from other
		// tests do not count.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<ChouJiangActivity> screen = Robolectric.buildActivity(ChouJiangActivity.class).setup();
		ChouJiangActivity activity = screen.get();
		activity.luckyPan.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < 200 && activity.luckyPan.isMoving(); frame++) {
			activity.luckyPan.draw(canvas);
		}
		// After a finished spin, no thread runs the wheel's code.
		assertTrue(threadsEnd(before, "LuckyPanView"));
		PreferenceHelper.getInstance().putInt(PreferenceHelper.HAS_CHANCE_KEY, 1);
		activity.luckyPan.performClick();
		// A new spin starts a wheel thread again.
		assertFalse(threadsEnd(before, "LuckyPanView"));
		// Destroying the screen must end both the wheel threads and the ticker threads.
		screen.pause().stop().destroy();
		assertTrue(threadsEnd(before, "LuckyPanView"));
		assertTrue(threadsEnd(before, "VerticalScrollTextView"));
	}

	/** Waits (up to 2 s) until no thread started since before runs the view's code. */
	private static boolean threadsEnd(Set<Thread> before, String view) throws InterruptedException {
		// 40 rounds of 50 ms make the 2 s limit.
		for (int i = 0; i < 40; i++) {
			boolean running = false;
			for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				for (StackTraceElement frame : thread.getValue()) {
					// A thread counts if it started after the snapshot and any of its frames has a
					// class name that begins with the view's name.
					running |= !before.contains(thread.getKey()) && frame.getClassName().startsWith("com.velneria.sdclip.view." + view);
				}
			}
			if (!running) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	@Test
	public void tickerDrawsAnEmptyListAndWrapsPastAShorterOne() throws Exception {
		ChouJiangActivity activity = open();
		activity.scrollText.setList(new ArrayList<PrizeInfo>());
		// An empty list must still draw without failing.
		assertEquals("||", MainScreenTest.draw(activity.scrollText));
		// the ticker's second step, 4 s after its first, goes past the end of the empty list
		Thread.sleep(3500);
		idle();
		// Waits up to 10 s, in 200 rounds of 50 ms, until the ticker's next step has been posted
		// to the main looper.
		for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(50);
		}
		// Swapping in a shorter list after the index has passed the end must still draw its one
		// entry.
		activity.scrollText.setList(Collections.singletonList(new PrizeInfo(0, "only")));
		assertEquals("||only|", MainScreenTest.draw(activity.scrollText));
	}
}
