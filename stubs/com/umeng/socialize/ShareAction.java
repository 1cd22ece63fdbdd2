// Stand-in for the Umeng share SDK's ShareAction (a social service these machines can't reach):
// share() reaches no platform, so the callback hears onError for the chosen platform, on the main
// thread, as the SDK reports a failed share.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	private UMShareListener callback;
	private SHARE_MEDIA platform;

	public ShareAction(Activity activity) {
	}

	public ShareAction setCallback(UMShareListener listener) {
		callback = listener;
		return this;
	}

	public ShareAction withTitle(String title) {
		return this;
	}

	public ShareAction withText(String text) {
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		return this;
	}

	public ShareAction setPlatform(SHARE_MEDIA media) {
		platform = media;
		return this;
	}

	public void share() {
		final UMShareListener listener = callback;
		final SHARE_MEDIA media = platform;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onError(media, new Throwable("share service not reachable"));
				}
			}
		});
	}
}
