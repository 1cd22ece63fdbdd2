/*
 * Robolectric tests that click each entry of the main screen and check which activity the click
 * starts, including the clean entry's round trip through an activity result. Every test builds a
 * fresh MainActivity. The preference singleton is reset before each test, so a password stored in
 * one test cannot change where another test's entries lead.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.FreshSingletons;
import com.velneria.sdclip.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Each entry of the main screen opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainEntriesTest {
	@Before
	public void freshPreferences() throws Exception {
		// Reset needed because entriesOpenTheirScreens stores an encrypt password, which reroutes
		// the second entry for any later test sharing the singleton.
		FreshSingletons.reset(PreferenceHelper.class);
	}

	@Test
	public void entriesOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted during setup before any click, so entries act on a fully started
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertOpens(main, R.id.item_act_main_1, FileManagerActivity.class);
		assertOpens(main, R.id.item_act_main_2, FileEncryptActivity.class);
		// Same entry, different target: once a password is stored, the second entry opens
		// PasswordActivity, so the choice is made from preferences at click time.
		PreferenceHelper.getInstance().setEncryptPassword("1234");
		assertOpens(main, R.id.item_act_main_2, PasswordActivity.class);
		assertOpens(main, R.id.item_act_main_3, OneKeyActivity.class);
		assertOpens(main, R.id.item_act_main_4, AppManagerActivity.class);
		assertOpens(main, R.id.iv_right, ChouJiangActivity.class);
		assertOpens(main, R.id.btn_main_right, MoreActivity.class);
	}

	@Test
	public void cleanEntryShowsTheCacheLeft() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View wave = main.findViewById(R.id.cwv_act_main_wave_circle);
		wave.performClick();
		ShadowActivity.IntentForResult clean = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(RubbishCleanActivity.class.getName(), clean.intent.getComponent().getClassName());
		// 3L * 1024 * 1024 = 3145728 bytes, which the screen formats as "3.0MB" after the clean
		// title.
		shadowOf(main).receiveResult(clean.intent, Activity.RESULT_OK,
				new Intent().putExtra("clean_cache_size", 3L * 1024 * 1024));
		TextView sufix = (TextView) ((View) wave.getParent()).findViewById(R.id.tv_sufix);
		assertEquals(main.getString(R.string.act_clean_title) + " 3.0MB", sufix.getText().toString());
	}

	/**
	 * Each call takes one intent off the shadow's queue of started activities, so clicks and
	 * checks must stay paired in order.
	 */
	private static void assertOpens(MainActivity main, int entryId, Class<?> screen) {
		main.findViewById(entryId).performClick();
		assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
