/*
 * Abstract base receiver whose onReceive reports every broadcast to subclasses as an unmounted
 * state, whatever action or extras the intent carries.
 */
package com.velneria.sdclip.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SD卡监听广播接收器.
 * <br/>
 * 
 */
public abstract class StorageReceiver extends BroadcastReceiver {
	private static final String TAG = "StorageReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		onStorageStateChanged(false);
	}

	public abstract void onStorageStateChanged(boolean mounted);

}
