/*
 * Long-pressing a row stores its index in selectedIndex, then shows the operate bar and delete
 * layout and hides the progress bar.
 */
package com.velneria.sdclip.activity;

import android.view.View;
import android.widget.AdapterView;

class OneKeyItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final OneKeyActivity activity;

    OneKeyItemLongClickListener(OneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.setOperateVisibility(View.VISIBLE);
        activity.deleteLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        // Returning false leaves the long press unconsumed, so the list may still deliver a click.
        return false;
    }
}
