package com.velneria.sdclip.activity;

import android.os.Handler;
import android.os.Looper;

import com.velneria.sdclip.receiver.StorageReceiver;

class FileManagerStorageReceiver extends StorageReceiver {

    final FileManagerActivity activity;

    FileManagerStorageReceiver(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStorageStateChanged(boolean mounted) {
        // Mount and unmount are handled alike; the flag is ignored and the list refreshed two
        // seconds later, without holding the UI thread meanwhile.
        new Handler(Looper.getMainLooper()).postDelayed(new FileManagerRefreshRunnable(this), 2000);
    }
}
