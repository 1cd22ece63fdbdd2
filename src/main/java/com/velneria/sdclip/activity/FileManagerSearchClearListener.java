/*
 * Closes the search bar by hiding its container and emptying the search text; setting the text
 * also triggers any text watchers on that field.
 */
package com.velneria.sdclip.activity;

import android.view.View;

class FileManagerSearchClearListener implements View.OnClickListener {

    final FileManagerActivity activity;

    FileManagerSearchClearListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchContainer.setVisibility(View.GONE);
        activity.searchView.setText("");
    }
}
