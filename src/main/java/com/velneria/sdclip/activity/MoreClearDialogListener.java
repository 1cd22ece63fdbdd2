package com.velneria.sdclip.activity;

import android.content.DialogInterface;

class MoreClearDialogListener implements DialogInterface.OnClickListener {

    final MoreActivity activity;

    MoreClearDialogListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before toggleDeviceAdmin(true) runs.
        dialogInterface.dismiss();
        activity.toggleDeviceAdmin(true);
    }

}
