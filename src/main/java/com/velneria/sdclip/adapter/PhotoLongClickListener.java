/*
 * Turns on multi-select for the photo grid on any long press and invalidates the adapter, so every
 * cell rebinds and shows its check box.
 */
package com.velneria.sdclip.adapter;

import android.view.View;
import android.widget.AdapterView;

class PhotoLongClickListener implements AdapterView.OnItemLongClickListener {
    final PhotoGridAdapter adapter;

    PhotoLongClickListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.multiSelect = true;
        adapter.notifyDataSetInvalidated();
        // Returns false, reporting the long press as not consumed.
        return false;
    }
}
