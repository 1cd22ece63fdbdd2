/*
 * Reports whether any of the given permissions is denied, checking each one against the
 * application context stored at construction. An empty argument list returns false.
 */
package com.velneria.sdclip.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/****
 * 检测当前上下文(activity)权限是否已被完全授权
 */
public class PermissionChecker{

	private final Context appContext;

	public PermissionChecker(Context context) {
		// Only the application context is kept, so the checker does not hold on to the activity
		// passed in.
		appContext = context.getApplicationContext();
	}

	public boolean anyPermissionDenied(String... permissions) {
		for (String permission : permissions) {
			if (isPermissionDenied(permission)) {
				return true;
			}
		}
		return false;
	}

	private boolean isPermissionDenied(String permission) {
		return ContextCompat.checkSelfPermission(appContext, permission)
				== PackageManager.PERMISSION_DENIED;
	}
}
