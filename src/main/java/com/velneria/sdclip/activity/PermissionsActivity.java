/*
 * Requests the permissions that startForResult put in the intent and finishes with RESULT_OK once
 * all are granted. If any is refused, a dialog offers quit or settings through
 * PermissionsExitListener and PermissionsRecheckListener.
 */
package com.velneria.sdclip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.csj.sdclip.R;

/**
 * 权限申请页：申请调用方传入的权限，全部授予后返回；被拒绝时弹窗，
 * 可退出（结果码 1，调用方随之关闭）或重新申请
 */
public class PermissionsActivity extends Activity {
	private static final String EXTRA_PERMISSIONS = "permissions";
	private static final int REQUEST_CODE = 0;

	/**
	 * The caller's requestCode identifies this screen's result in the caller's onActivityResult;
	 * REQUEST_CODE is used only for the system permission request.
	 */
	public static void startForResult(Activity activity, int requestCode, String[] permissions) {
		Intent intent = new Intent(activity, PermissionsActivity.class);
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permissions);
		requestPermissions();
	}

	/** 申请权限 */
	void requestPermissions() {
		ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The first refused permission shows the dialog and returns without finishing. With an
		// empty results array the loop does nothing and the screen finishes with RESULT_OK.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				// Not cancelable, so the user must choose quit or settings.
				new AlertDialog.Builder(this).setTitle(R.string.help).setMessage(R.string.string_help_text)
						.setNegativeButton(R.string.quit, new PermissionsExitListener(this))
						.setPositiveButton(R.string.settings, new PermissionsRecheckListener(this))
						.setCancelable(false).show();
				return;
			}
		}
		setResult(RESULT_OK);
		finish();
	}
}
