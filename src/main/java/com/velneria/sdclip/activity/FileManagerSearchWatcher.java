/*
 * Filters the file list as the user types: after each edit it builds a new list from
 * activity.fileItems and gives it to the adapter, leaving fileItems unchanged.
 */
package com.velneria.sdclip.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.velneria.sdclip.bean.FileItem;

import java.util.ArrayList;
import java.util.List;

class FileManagerSearchWatcher implements TextWatcher {

    final FileManagerActivity activity;

    FileManagerSearchWatcher(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        List<FileItem> filteredItems = new ArrayList<>();
        // Matching is a case-insensitive substring test, e.g. the text mus keeps Music.mp3 and
        // MUSE.txt; with no text typed, every item is kept.
        String keyword = activity.searchView.getText().toString().toLowerCase();
        for (FileItem item : activity.fileItems) {
            String value = item.getName().toLowerCase();
            if (value.contains(keyword)) {
                filteredItems.add(item);
            }
        }
        activity.fileAdapter.setItems(filteredItems);
        activity.fileAdapter.notifyDataSetChanged();
    }
}
