package com.velneria.sdclip.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

public class PackageUtil {
    /**
     * 卸载App
     * @param context
     * @param packageName 包名
     * @throws Exception
     */
    public static void uninstallApp(Context context, String packageName) throws Exception {
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        // NEW_TASK is required whenever the context is not an Activity.
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);
    }
    /**
     * 启动App
     * @param context
     * @param packageName 包名
     * @throws Exception
     */
    public static void launchApp(Context context, String packageName) throws Exception {
        // This is null for a package with no launcher activity or one that is not installed.
        // addFlags then throws NullPointerException to the caller.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动App的设置界面
     * @param context
     * @param packageName  目标包名
     */
    public static void openAppSettings(final Context context, final String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent showDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        showDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(showDetailsIntent);

    }
    /**
     * 加载apk图标
     * @param context
     * @param apkFilePath apk文件地址
     * @return apk图标
     */
    public static Drawable loadApkIcon(Context context,final String apkFilePath) {
		PackageManager pckgMan = context.getPackageManager();
		// Returns null when the file cannot be parsed as an APK.
		PackageInfo pckInfo = pckgMan.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES); 
		if(pckInfo != null) {
			ApplicationInfo appInfo = pckInfo.applicationInfo;  
			//指定apk路径，以便加载其中的图标
			appInfo.sourceDir = apkFilePath;  
			appInfo.publicSourceDir = apkFilePath;  
			try{
				return appInfo.loadIcon(pckgMan);
			} catch (OutOfMemoryError e){  
				Log.e("ApkIconLoader", e.toString());  
			}	
		}
		return null;
    }
}
