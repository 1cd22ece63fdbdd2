/*
 * Dialog button handler that asks the activity's decrypt task to stop through cancelDecrypt; the
 * click is ignored when decryptTask is null.
 */
package com.velneria.sdclip.activity;

import android.content.DialogInterface;

class FileEncryptOperateCancelListener implements DialogInterface.OnClickListener {

    final FileEncryptOperateActivity activity;

    FileEncryptOperateCancelListener(FileEncryptOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.decryptTask != null) {
            activity.decryptTask.cancelDecrypt();
        }
    }
}
