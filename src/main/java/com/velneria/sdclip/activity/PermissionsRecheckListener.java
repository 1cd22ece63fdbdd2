package com.velneria.sdclip.activity;

import android.content.DialogInterface;

/**
 * Dialog button that passes control back to the activity's requestPermissions() method.
 */
class PermissionsRecheckListener implements DialogInterface.OnClickListener {

    final PermissionsActivity activity;

    PermissionsRecheckListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.requestPermissions();
    }
}
