/*
 * Robolectric tests of the main screen over temporary storage volumes made by TestStorage. They
 * cover the storage panel's drawn texts, the pager dots, the SD speed check with its stored
 * rating, and the wave view's redraw timer thread ending with the activity. launch() runs
 * AsyncTasks on the calling thread and idles the main looper, so check results are on screen
 * before the assertions. draw() turns a view's canvas text history into a '|'-separated string for
 * contains checks.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.TestStorage;
import com.velneria.sdclip.bean.StorageInfo;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.PreferenceHelper;
import com.velneria.sdclip.util.StorageUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

/** The main screen: storage panel, pager dots and the SD card check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void storagePanelShowsStorageUtilNumbers() throws Exception {
		// 100000 blocks with 40000 free leaves 60000 used, 60%, which the sufix label shows as "手机
		// 60%".
		addVolume("phone", 100000, 40000);
		String sdPath = addVolume("sd", 200000, 150000);
		MainActivity main = launch();

		// Expected values come from StorageUtil itself, so the test checks that the panel shows
		// them, not how they are computed.
		StorageInfo sd = StorageUtil.createStorageInfo(sdPath, "");
		String drawn = draw(main.findViewById(R.id.custom_disk_info_view_sd));
		// The '|' on both sides makes contains match one whole drawn text, not a piece of a longer
		// one.
		assertTrue(drawn, drawn.contains("|" + FileUtil.formatFileSize(sd.getFreeSize()) + "|"));
		assertTrue(drawn, drawn.contains("|" + main.getString(R.string.act_main_all) + FileUtil.formatFileSize(sd.getTotalSize()) + "|"));
		assertEquals("手机 60%", ((TextView) main.findViewById(R.id.tv_sufix)).getText().toString());

		// Moving to page 1 must move the selection from dot 0 to dot 1.
		main.viewPager.setCurrentItem(1);
		assertTrue(main.pointGroup.getChildAt(1).isSelected());
		assertFalse(main.pointGroup.getChildAt(0).isSelected());
	}

	@Test
	public void firstLaunchChecksCardAndStoresRating() throws Exception {
		addVolume("phone", 100000, 40000);
		addVolume("sd", 200000, 150000);
		// A true first-check flag makes launch run the SD speed check itself.
		PreferenceHelper.getInstance().setFirstCheckDisk(true);
		MainActivity main = launch();

		// The check must store a non-empty speed and clear the first-check flag so it is not
		// repeated on the next launch.
		String speed = PreferenceHelper.getInstance().getSdSpeed();
		assertFalse(speed.isEmpty());
		assertFalse(PreferenceHelper.getInstance().isFirstCheckDisk());
		assertTrue(Arrays.asList(main.getString(R.string.act_main_matching_very_good), main.getString(R.string.act_main_matching_good),
				main.getString(R.string.act_main_matching_normal)).contains(main.matchingView.getText().toString()));
		assertTrue(main.checkView.isEnabled());
	}

	@Test
	public void checkWithoutCardSaysUnknown() throws Exception {
		addVolume("phone", 100000, 40000);
		// Flag false with a stored speed of "2048": launch shows the rating from that stored value
		// without checking, here the normal rating.
		PreferenceHelper.getInstance().setFirstCheckDisk(false);
		PreferenceHelper.getInstance().setSdSpeed("2048");
		MainActivity main = launch();
		assertEquals(main.getString(R.string.act_main_matching_normal), main.matchingView.getText().toString());

		// Checking again with only the phone volume gives the unknown rating and empties the
		// stored speed.
		main.checkView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.act_main_matching_unknow), main.matchingView.getText().toString());
		assertEquals("", PreferenceHelper.getInstance().getSdSpeed());
	}

	@Test
	public void waveTakesANewSizeAndStopsRedrawingWithTheScreen() throws Exception {
		addVolume("phone", 100000, 40000);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Snapshot of live threads, so newTimers counts only Timer threads this screen starts.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		View wave = screen.get().waveView;
		// Lays the wave out at half its size, so the drawn path must follow the new width.
		wave.layout(0, 0, wave.getWidth() / 2, wave.getHeight() / 2);
		Canvas canvas = new Canvas(Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888));
		wave.draw(canvas);
		RectF bounds = new RectF();
		shadowOf(canvas).getDrawnPath(0).computeBounds(bounds, true);
		// the wave starts one wavelength, twice the width, left of the view
		assertEquals(-2 * wave.getWidth(), bounds.left, 0.5f);

		// Exactly one new Timer thread while the screen is alive.
		assertEquals(1, newTimers(before));
		screen.pause().stop().destroy();
		// Thread exit after destroy is not immediate, so poll up to 40 × 50 ms = 2 s before
		// requiring zero.
		for (int i = 0; i < 40 && newTimers(before) > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, newTimers(before));
	}

	/** Live Timer threads (the wave's redraw clock) started since before. */
	private static long newTimers(Set<Thread> before) {
		// Matched by class name because java.util.TimerThread is not public.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t) && t.getClass().getName().equals("java.util.TimerThread")).count();
	}

	private String addVolume(String name, int blocks, int freeBlocks) throws Exception {
		return TestStorage.addVolume(tmp.newFolder(name), blocks, freeBlocks).getPath();
	}

	/** Runs the disk check in line, so its result is there once the main looper idles. */
	private static MainActivity launch() {
		// Runnable::run makes each AsyncTask run on the thread that executes it, so results exist
		// once setup returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The texts the view draws, each between '|'. */
	static String draw(View view) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		StringBuilder texts = new StringBuilder("|");
		// Appends every text draw event in drawing order.
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('|');
		}
		return texts.toString();
	}
}
