/*
 * Gates Android logcat output behind a debug flag that is read once from the application class
 * when this class loads. forceError skips that gate and always logs. Two synchronized helpers
 * write a string to a file; writeLogFile first creates the parent directory and the file if
 * needed. The log file path uses StorageUtil's primary path when there is one, and the external
 * storage root otherwise.
 */
package com.velneria.sdclip.util;

import android.os.Environment;
import android.util.Log;

import com.velneria.sdclip.base.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AppLog {

	/**
	 * Set in the static initializer, so changing the application flag after this class has loaded
	 * does not change logging.
	 */
	private static final boolean DEBUG_ENABLED;

	static{
		DEBUG_ENABLED = MyApplication.isDebug;
	}
	public static void error(String tag, String msg) {
		if (DEBUG_ENABLED) {
			Log.e(tag, msg);
		}
	}

	public static void warn(String tag, String msg) {
		if (DEBUG_ENABLED) {
			Log.w(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (DEBUG_ENABLED) {
			Log.i(tag, msg);
		}
	}

	public static void debug(String tag, String msg) {
		if (DEBUG_ENABLED) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 强制打印日志
	 */
	public static void forceError(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static String LOG_DIR_PATH = "/Android/data/com.velneria.sdclip/files";

	/**
	 * Both branches append the same relative path; only the root differs.
	 */
	public static String getLogFilePath() {
		String primaryPath = StorageUtil.getPrimaryPath();
		if (primaryPath != null) {
			return primaryPath + "/sdclip/crach/log.txt";
		} else {
			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/sdclip/crach/log.txt";
		}
	}

	synchronized public static void writeLogFile(String content, String path,
                                                 boolean append) {
		try {
			if (path != null) {
				// Everything before the last slash is treated as the directory, so a path with no
				// slash skips directory creation.
				int lastIndexOf = path.lastIndexOf("/");
				File dirFile = null;
				if (lastIndexOf != -1) {
					dirFile = new File(path.substring(0, lastIndexOf));
				}
				if (dirFile != null && !dirFile.exists()) {
					dirFile.mkdirs();
				}
				File file = new File(path);
				if (!file.exists()) {
					file.createNewFile();
				}
				// append false truncates any existing content; true adds to the end.
				FileWriter out = new FileWriter(file, append);
				if (out != null) {
					try {
						out.write(content);
						out.flush();
					} finally {
						out.close();
					}
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * No directories are created here, so a missing parent makes FileWriter throw, and the
	 * exception is only printed.
	 */
	synchronized public static void writeFile(String content, String path,
			boolean append) {
		try {
			FileWriter out = new FileWriter(path, append);
			if (out != null) {
				try {
					out.write(content);
					out.flush();
				} finally {
					out.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
