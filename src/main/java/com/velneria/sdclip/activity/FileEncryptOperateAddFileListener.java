/*
 * Dialog button handler that cancels the activity's encryption thread when one has been started;
 * when encryptThread is null the click does nothing.
 */
package com.velneria.sdclip.activity;

import android.content.DialogInterface;

class FileEncryptOperateAddFileListener implements DialogInterface.OnClickListener {

    final FileEncryptOperateAddFileActivity activity;

    FileEncryptOperateAddFileListener(FileEncryptOperateAddFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.encryptThread != null) {
            activity.encryptThread.cancel();
        }
    }
}
