/*
 * One instance serves the uninstall, run and details buttons of one bound row and dispatches on
 * the clicked view's id.
 */
package com.velneria.sdclip.adapter;

import android.view.View;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.AppInfo;
import com.velneria.sdclip.util.PackageUtil;

/**
 * 应用行的按钮：卸载、打开、应用详情
 */
class AppOperateListener implements View.OnClickListener {
	final AppManagerAdapter adapter;
	private final AppInfo app;

	AppOperateListener(AppManagerAdapter adapter, AppInfo app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linean_app_uninstall:
			// 系统应用记下当前系统应用数量，回到界面时数量未变即卸载失败
			if (app.isSystemApp) {
				// The selection is reported before the uninstall request, so the listener already
				// knows the app when the screen comes back.
				adapter.onAppSelectListener.setSelectedApp(app, adapter.getSysAppCount());
			} else {
				adapter.onAppSelectListener.setSelectedApp(app);
			}
			// A failure to start uninstalling shows a toast; a launch failure is only logged; and
			// opening settings is not guarded.
			try {
				PackageUtil.uninstallApp(adapter.context, app.getPackageName());
			} catch (Exception e) {
				Toast.makeText(adapter.context, R.string.act_app_manager_uninstall_failed_notify, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.ivRun:
			try {
				PackageUtil.launchApp(adapter.context, app.getPackageName());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ivAppInfo:
			PackageUtil.openAppSettings(adapter.context, app.getPackageName());
			break;
		}
	}
}
