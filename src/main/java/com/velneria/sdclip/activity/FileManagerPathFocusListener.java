/*
 * Selects all text in the folder-name field when it gains focus, so typing replaces it; losing
 * focus changes nothing.
 */
package com.velneria.sdclip.activity;

import android.view.View;

class FileManagerPathFocusListener implements View.OnFocusChangeListener {

    final FileManagerActivity activity;

    FileManagerPathFocusListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.folderNameEdit.selectAll();
        }
    }
}
