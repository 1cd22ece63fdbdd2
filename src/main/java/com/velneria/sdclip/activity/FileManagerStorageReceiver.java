package com.velneria.sdclip.activity;

import com.velneria.sdclip.receiver.StorageReceiver;

class FileManagerStorageReceiver extends StorageReceiver {

    final FileManagerActivity activity;

    FileManagerStorageReceiver(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStorageStateChanged(boolean mounted) {
        // Mount and unmount are handled alike; the flag is ignored and the list refreshed.
        activity.runOnUiThread(new FileManagerRefreshRunnable(this));
    }
}
