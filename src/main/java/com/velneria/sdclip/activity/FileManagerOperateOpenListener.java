/*
 * Opens the operate screen for a tapped category, passing its position as the extra
 * file_manager_operate_position and waiting for a result under request code 129.
 */
package com.velneria.sdclip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FileManagerOperateOpenListener implements AdapterView.OnItemClickListener {

    final FileManagerActivity activity;

    FileManagerOperateOpenListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap is ignored when the position is past the end of classificationItems, the entry
        // is null, or its count is zero.
        if (activity.classificationItems.size() > position
                && activity.classificationItems.get(position) != null
                && activity.classificationItems.get(position).getCount() > 0) {
            Intent intent = new Intent(activity, FileManagerOperateActivity.class);
            intent.putExtra("file_manager_operate_position", position);
            activity.startActivityForResult(intent, 129);
        }
    }
}
