/*
 * Reacts to a tap on the backup button by either showing progress and starting a backup or showing
 * a no-SD toast.
 */
package com.velneria.sdclip.backup;

import android.view.View;

import com.csj.sdclip.R;
import com.velneria.sdclip.activity.OneKeyActivity;
import com.velneria.sdclip.base.MyApplication;

class BackupClickListener implements View.OnClickListener {

	final BackupPanel panel;

	BackupClickListener(BackupPanel panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		// The panel's context must be a OneKeyActivity; any other Context makes these casts throw.
		if (panel.isBackupDirReady()) {
			((OneKeyActivity) panel.context).setOperateVisibility(View.VISIBLE);
			((OneKeyActivity) panel.context).showProgress(MyApplication.getAppContext().getString(R.string.act_onekey_backuping));
			// 38: 安装包复制到 getSecondaryPath() 下
			panel.startBackup(38);
		} else {
			((OneKeyActivity) panel.context).showToast(R.string.act_onekey_no_sd);
		}
	}

}
