package com.velneria.sdclip;

import java.lang.reflect.Field;

/** Drops the app's singletons, which keep the context of the test application they were made in. */
public class FreshSingletons {
	public static void reset(Class<?>... types) throws Exception {
		for (Class<?> type : types) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}
}
