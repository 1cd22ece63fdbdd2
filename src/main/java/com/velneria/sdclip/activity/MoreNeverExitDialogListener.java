/*
 * Positive button of the never-exit reminder dialog; it requests device admin activation from
 * MoreActivity, so the system confirmation screen opens.
 */
package com.velneria.sdclip.activity;

import android.content.DialogInterface;

class MoreNeverExitDialogListener implements DialogInterface.OnClickListener {

    final MoreActivity activity;

    MoreNeverExitDialogListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before toggleDeviceAdmin(true) runs.
        dialogInterface.dismiss();
        activity.toggleDeviceAdmin(true);
    }

}
