/*
 * Dialog button that ends the permission screen, setting result code 1 for the caller before
 * finishing.
 */
package com.velneria.sdclip.activity;

import android.content.DialogInterface;

class PermissionsExitListener implements DialogInterface.OnClickListener {

    final PermissionsActivity activity;

    PermissionsExitListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.setResult(1);
        activity.finish();
    }
}
