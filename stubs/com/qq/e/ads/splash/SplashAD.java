// Stand-in for the GDT ad SDK's splash ad (an ad service these machines can't reach): no ad ever
// loads, so the listener hears onNoAD once, on the main thread, as the SDK reports a failed fetch.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
	/** The error code reported when no ad can be fetched. */
	public static final int NO_AD = 5004;

	public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
			final SplashADListener listener, int fetchDelay) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNoAD(NO_AD);
			}
		});
	}
}
