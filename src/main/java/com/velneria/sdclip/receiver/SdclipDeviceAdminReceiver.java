/*
 * Reacts to device-admin activation changes by storing the never-exit preference and notifying one
 * listener, and shows short toasts for password events. The listener lives in a single static
 * slot, so the last caller of setStateListener receives every later state change.
 */
package com.velneria.sdclip.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.velneria.sdclip.util.PreferenceHelper;

/**
 * 设备广播接收器.<br>
 * 
 *
 */
public class SdclipDeviceAdminReceiver extends DeviceAdminReceiver {

	/**
	 * Static and shared by all receiver instances; while it is null, state changes are only
	 * stored, not reported.
	 */
	private static StateListener stateListener;

	public static void setStateListener(StateListener l) {
		stateListener = l;
	}

	void showToast(Context context, CharSequence msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onEnabled(Context context, Intent intent) {
		// The preference is written before the listener hears about the change; onDisabled mirrors
		// this with false.
		PreferenceHelper.getInstance().setNeverExit(true);
		if (stateListener != null) {
			stateListener.onAdminStateChanged(true);
		}
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		PreferenceHelper.getInstance().setNeverExit(false);
		if (stateListener != null) {
			stateListener.onAdminStateChanged(false);
		}
	}

	@Override
	public CharSequence onDisableRequested(Context context,
			Intent intent) {
		// The system shows this text as the warning when the user asks to deactivate the admin.
		return "这是一个可选的消息，警告有关禁止用户的请求";
	}

	@Override
	public void onPasswordChanged(Context context, Intent intent) {
		showToast(context, "设备管理：密码己经改变");
	}

	@Override
	public void onPasswordFailed(Context context, Intent intent) {
		showToast(context, "设备管理：改变密码失败");
	}

	@Override
	public void onPasswordSucceeded(Context context, Intent intent) {
		showToast(context, "设备管理：改变密码成功");
	}

	public static interface StateListener {
		void onAdminStateChanged(boolean enable);
	}

}
