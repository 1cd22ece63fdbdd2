package com.velneria.sdclip.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.velneria.sdclip.util.AppLog;

import java.io.File;

/**
 * 当有一些文件改变时, 调用本工具类来刷新系统媒体数据库
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	private MediaScannerConnection connection;
	private String filePath = null;
	private String mimeType = null;
	private String[] paths = null;
	/** Scans asked for and not yet completed; the connection closes when it falls to 0. */
	private int pending;
	/**
	 * One shared instance; the context passed on the first getInstance call is the one kept.
	 */
	private static MediaScanner instance;
	private Context context;
	
	private MediaScanner(Context context) {
		this.context = context;
		connection = new MediaScannerConnection(context, this);
		connection.connect();
	}
	
	public static MediaScanner getInstance(Context context) {
		// Double-checked creation; once the instance exists, later context arguments are ignored.
		if (instance == null) {
			synchronized (MediaScanner.class) {
				if (instance == null) {
					instance = new MediaScanner(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 扫描一个文件
	 * @param filePath 需要扫描的文件的路径
	 * @param mimeType mime 类型, 例如 text/plain, image/jpeg
	 */
	public void scanFile(String filePath, String mimeType) {
		// Stores the target; the scan runs in onMediaScannerConnected once connect() completes,
		// or at once when the connection is already open (connect() then does nothing).
		this.filePath = filePath;
		this.mimeType = mimeType;
		if (connection.isConnected()) {
			onMediaScannerConnected();
		} else {
			connection.connect();
		}
		return;
	}

	/**
	 * 扫描多个文件
	 * @param paths 需要扫描的多个文件的路径
	 * @param mimeType mime 类型, 例如 text/plain, image/jpeg
	 */
	public void scanFiles(String[] paths, String mimeType) {
		this.paths = paths;
		this.mimeType = mimeType;
		if (connection.isConnected()) {
			onMediaScannerConnected();
		} else {
			connection.connect();
		}
		return;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * 创建扫描文件的 Intent, 但不发送
	 * 
	 * @param path
	 *            文件所在的路径
	 */
	public static void broadcastScanFile(String path) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
	}
	
	@Override
	public synchronized void onMediaScannerConnected() {
		AppLog.debug("SingleMediaScanner", "onMediaScannerConnected has been execute!");
		// A single path and a path array may both be pending; both are scanned with the same
		// mimeType.
		if (filePath != null) {
			pending++;
			connection.scanFile(filePath, mimeType);
		}
		if (paths != null) {
			for (String path : paths) {
				pending++;
				connection.scanFile(path, mimeType);
			}
		}
	}

	@Override
	public synchronized void onScanCompleted(String path, Uri uri) {
		AppLog.debug("SingleMediaScanner", "onScanCompleted has been execute!");
		// The connection drops once every asked-for path has completed; the next scanFile or
		// scanFiles call connects again.
		if (--pending <= 0) {
			pending = 0;
			connection.disconnect();
		}
	}

}
