/*
 * Runs the update request off the main thread and delivers the version text, empty text or null to
 * MoreActivity.onUpdateChecked on the main thread.
 */
package com.velneria.sdclip.activity;

import android.os.AsyncTask;

import com.velneria.sdclip.util.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检查更新：向更新服务器报上本机、渠道、包名和版本；服务器答出更新的版本号，没有更新时为空。请求失败（超时）时结果为null
 */
class MoreUpdateTask extends AsyncTask<Void, Void, String> {

	final MoreActivity activity;

	MoreUpdateTask(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// The query fills the format with the device id, subscriber id, channel, package name
			// and version name, in that order.
			String url = AppUtils.getApkUrl(true) + String.format(AppUtils.UPDATE_URL_FORMAT, AppUtils.getImei(activity),
					AppUtils.getImsi(activity), AppUtils.getChannelId(activity), activity.getPackageName(),
					AppUtils.getVersionName(activity));
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// A connect or read lasting over 5 seconds throws; the catch turns it into null, which
			// shows the timeout toast.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			InputStream in = conn.getInputStream();
			// Trimming makes a reply of only whitespace or newlines count as empty, meaning no
			// update.
			String version = AppUtils.readStream(in).trim();
			in.close();
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String version) {
		activity.onUpdateChecked(version);
	}
}
