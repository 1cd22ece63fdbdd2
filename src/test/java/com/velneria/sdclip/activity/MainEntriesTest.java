package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.csj.sdclip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each entry of the main screen opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainEntriesTest {
	@Test
	public void entriesOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertOpens(main, R.id.item_act_main_4, AppManagerActivity.class);
		assertOpens(main, R.id.iv_right, ChouJiangActivity.class);
	}

	private static void assertOpens(MainActivity main, int entryId, Class<?> screen) {
		main.findViewById(entryId).performClick();
		assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
