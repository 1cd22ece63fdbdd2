/*
 * Holds static helpers for device identity, channel metadata, network state, server URLs and
 * suffix-based file typing. IMEI, IMSI and channel id are looked up through system services or
 * package metadata and kept in static fields, so later calls reuse them. buildFeedbackUrl joins
 * these values with the user's text into a GET URL on the APK server base. Both server bases come
 * from system properties read at class load, with built-in defaults.
 */
package com.velneria.sdclip.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

public class AppUtils {
	public static final int MAX_COUNT = 5;
	/**
	 * 服务器地址（系统属性 sdclip.server_url 可改指别处，如 127.0.0.1 上的替代服务器）
	 */
	public static String SERVER_URL = System.getProperty("sdclip.server_url",
			"http://backend.example:8080");

	/**
	 * 下载页面的路径
	 */
	public static final String DOWNLOAD_PAGE_PATH = "/cpservice/web/Download.html";

	public static final String APK_DOWNLOAD_PATH =
	"/cpservice/files/Sdclip.apk";

	/**
	 * 提交中奖信息的路径
	 *
	 */
	public static final String ZHONGJIANG_SERVLET_PATH =
			"Interface4SdClip/servlet/ZhongjiangInfoServlet";

	/**
	 * 请求服务器地址（系统属性 sdclip.apk_url 可改指别处，如 127.0.0.1 上的替代更新服务器）
	 */
	public static String APK_URL = System.getProperty("sdclip.apk_url",
			"http://203.0.113.10:8092/apk");

	public static final String APK_URL_ALT =
			"http://203.0.113.10:8092/apk";

	/**
	 * 收集反馈请求的路径
	 */
	public static final String FEEDBACK_URL_FORMAT =
			"/feedback?channel=%s&package=%s&imsi=%s&imei=%s&email=%s&text=%s";
	/**
	 * 更新请求
	 */
	public static final String UPDATE_URL_FORMAT = "/update?imei=%s&imsi=%s&channel=%s&package=%s&version=%s";

	/**
	 * Filled on the first getImei call and then returned for the rest of the process.
	 */
	private static String cachedImei;

	private static String cachedImsi;


	/**
	 * Holds the initial "-1" until getChannelId resolves it; a failed lookup stores "-1" again.
	 */
	public static String channelId = "-1";


	/**
	 * 网络类型:wifi
	 */
	public static final int NETWORK_WIFI = 1;

	/**
	 * 网络类型:mobile
	 */
	public static final int NETWORK_MOBILE = 2;

	/**
	 * 网络类型:cmnet
	 */
	public static final int NETWORK_CMNET = 3;


	/**
	 * The server argument only becomes getApkUrl's flag, and that method returns APK_URL either
	 * way; the feedback text goes through URLEncoder.encode with the platform charset, so "a b"
	 * becomes "a+b".
	 */
	public static String buildFeedbackUrl(Context context, int server, String qq,
	                                      String feedback) {
		String feedbackEncode = URLEncoder.encode(feedback);
		String packageName = context.getPackageName();
		String imsi = getImsi(context);
		String fdUrl = getApkUrl(server == 0);
		fdUrl += String.format(FEEDBACK_URL_FORMAT,
				String.valueOf(getChannelId(context)), packageName, imsi, AppUtils.getImei(context), qq,
				feedbackEncode);
		return fdUrl;
	}

	public static String getChannelId(Context context) {
		if (channelId == null || channelId == "-1") {
			try {
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				// getString returns null when SD_CPID is stored as a number, so the int form is
				// used instead: 1234 becomes "1234", and a missing key becomes "-1".
				channelId = info.metaData.getString("SD_CPID");
				if (channelId == null) {
					channelId = info.metaData.getInt("SD_CPID", -1) + "";
				}
			} catch (Exception e) {
				// Any failure, such as an absent metadata bundle, leaves the "-1" value in place.
				channelId = "-1";
			}
		}
		return channelId;

	}


	/**
	 * Returns APK_URL whatever the flag is.
	 */
	public static String getApkUrl(boolean isPrimaryServer) {
			return APK_URL;
	}

	public static String getImsi(Context context) {
		if (cachedImsi != null) {
			return cachedImsi;
		}
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		cachedImsi = tm.getSubscriberId();
		// A null subscriber id is replaced by fifteen zeros and cached, so later calls return that
		// value without asking TelephonyManager again.
		if (cachedImsi == null)
			cachedImsi = "000000000000000";
		return cachedImsi;
	}

	/**
	 * Returns false on Wi-Fi. On any other connection it returns true only if a non-empty default
	 * proxy host is set; any exception yields false.
	 */
	public static boolean isProxyNetwork(Context context) {
		String proxyHost = null;
		boolean isProxyNetwork;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
			if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return false;
			} else {
				proxyHost = Proxy.getDefaultHost();
			}
			isProxyNetwork = proxyHost != null && !proxyHost.equals("");
		} catch (Exception e) {
			return false;
		}
		return isProxyNetwork;
	}

	/**
	 * Line breaks are dropped, so "a\nb" returns "ab"; on a read error the text read so far is
	 * returned.
	 */
	public static String readStream(InputStream inputStream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		String line = null;
		StringBuffer sbf = new StringBuffer();
		try {
			while ((line = reader.readLine()) != null) {
				sbf.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sbf.toString();
	}

	/**
	 * Returns true when the path already is a directory, and otherwise the result of mkdirs when
	 * nothing exists there.
	 */
	public static boolean ensureDirectory(String path) {
		boolean result = true;
		File filePath = new File(path);
		if (filePath.isDirectory()) {
			result = true;
		} else {
			if (!filePath.exists()) {
				result = filePath.mkdirs();
			}
		}
		return result;
	}


	public static void scanFile(String path) {
		try {
			AppLog.error("TAG", "扫描文件地址" + path);
			String type = "*/*";
			String suffix = "." + path.substring(path.lastIndexOf(".") + 1, path.length());
			if (containsSuffix(IMAGE_SUFFIXES, suffix)) {
				type = "image/*";
			} else if (containsSuffix(AUDIO_SUFFIXES, suffix)) {
				type = "audio/*";
			} else if (containsSuffix(VIDEO_SUFFIXES, suffix)) {
				type = "video/*";
			} else if (containsSuffix(APK_SUFFIXES, suffix)) {
				type = "application/vnd.android.package-archive";
			}
			AppLog.error("TAG", "扫描文件类型" + type);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear scan with exact, case-sensitive equality.
	 */
	private static boolean containsSuffix(String[] array,String suffix){
		boolean result = false;
		for (String str : array){
			if(str.equals(suffix)){
				result = true;
				break;
			}
		}
		return result;
	}

	/***
	 * 图片的类型
	 */
	public static final String[] IMAGE_SUFFIXES = {
			".png", ".gif", ".jpg", ".jpeg", ".bmp"
	};
	/***
	 * 音频 的类型
	 */
	public static final String[] AUDIO_SUFFIXES = {
			".mp3", ".wav", ".ogg", ".midi", ".wma"
	};
	/***
	 * 网页 的类型
	 */
	public static final String[] WEB_SUFFIXES = {
			".html", ".htm", ".php"
	};
	/***
	 * 压缩包 的类型
	 */
	public static final String[] ARCHIVE_SUFFIXES = {
			".jar", ".zip", ".rar", ".gz"
	};
	/***
	 * 视频 的类型
	 */
	public static final String[] VIDEO_SUFFIXES = {
			".mp4", ".rm", ".mpg", ".avi", ".mpeg"
	};
	/***
	 * 应用程序 的类型
	 */
	public static final String[] APK_SUFFIXES = {
			".apk"
	};

	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().toString();
	}


	public static String getImei(Context context) {
		if (cachedImei != null) {
			return cachedImei;
		}
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		cachedImei = tm.getDeviceId();
		if (cachedImei == null) {
			cachedImei = "000000000000000";
		}
		return cachedImei;
	}


	public static String getVersionName(Context context) {
		PackageInfo info;
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Used when the package manager cannot find this package's info.
		return "1.0.0";
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// A connection that is still being set up also counts as connected.
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	/**
	 * Returns 0 when there is no active network or its type is neither mobile nor Wi-Fi. A mobile
	 * network whose extra info equals "cmnet" in any case returns NETWORK_CMNET, so "CMNET" gives
	 * 3; other mobile networks give 2.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return 0;
		}
		int nType = networkInfo.getType();

		if (nType == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = networkInfo.getExtraInfo();
			if (!TextUtils.isEmpty(extraInfo)) {
				if (extraInfo.toLowerCase().equals("cmnet")) {
					return NETWORK_CMNET;
				} else {
					return NETWORK_MOBILE;
				}
			}
			return NETWORK_MOBILE;
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			return NETWORK_WIFI;
		}
		return 0;
	}

}
