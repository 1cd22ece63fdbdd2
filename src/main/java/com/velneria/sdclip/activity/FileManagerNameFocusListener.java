/*
 * When the rename field gains focus, all its text is selected so typing replaces the old name;
 * losing focus changes nothing.
 */
package com.velneria.sdclip.activity;

import android.view.View;

class FileManagerNameFocusListener implements View.OnFocusChangeListener {

    final FileManagerActivity activity;

    FileManagerNameFocusListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.renameEdit.selectAll();
        }
    }
}
