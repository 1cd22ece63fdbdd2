/*
 * Update-now button of MoreActivity's new-version dialog; the button index is ignored.
 */
package com.velneria.sdclip.activity;

import android.content.DialogInterface;

class MoreUpdateDialogListener implements DialogInterface.OnClickListener {

	final MoreActivity activity;

	MoreUpdateDialogListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// 立即更新：到下载页面下载新版本
		activity.openDownloadPage();
	}
}
