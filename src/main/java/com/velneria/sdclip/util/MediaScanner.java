package com.velneria.sdclip.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * All scans share one connection. Each request stores its paths and, on an open connection or
 * once it reconnects, onMediaScannerConnected scans whatever is stored at that moment.
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient{
	private static MediaScanner instance;
	private Context context;
	private MediaScannerConnection connection;
	private String filePath = null;
	private String mimeType = null;
	private String[] filePaths = null;
	private final AtomicInteger pending = new AtomicInteger();
	
	/**
	 * The context from the first call is kept for the life of the instance. Later contexts are
	 * ignored.
	 */
	public static MediaScanner getInstance(Context context){
		if (instance == null) {
			synchronized (MediaScanner.class) {
				if (instance == null) {
					instance = new MediaScanner(context);
				}
			}
		}
		return instance;
	}
	
	private MediaScanner(Context context){
		this.context = context;
		connection = new MediaScannerConnection(context, this);
		connection.connect();
	}
	
	/**
	 * Only filePath is replaced. filePaths from an earlier scanFiles call stays set and is scanned
	 * again. An open connection scans at once, as connect() then does nothing.
	 */
	public synchronized void scanFile(String filePath, String mimeType){
		this.filePath = filePath;
		this.mimeType = mimeType;
		if (connection.isConnected()) {
			onMediaScannerConnected();
		} else {
			connection.connect();
		}
	}
	
	public synchronized void scanFiles(String[] filePaths, String mimeType){
		this.filePaths = filePaths;
		this.mimeType = mimeType;
		if (connection.isConnected()) {
			onMediaScannerConnected();
		} else {
			connection.connect();
		}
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

	public static void createScanIntent(String absPath){ 
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
		Uri data = Uri.fromFile(new File(absPath));//转换一下路径
		scanIntent.setData(data); 
	}
	
	@Override
	public synchronized void onMediaScannerConnected() {
		AppLog.debug("SingleMediaScanner", "onMediaScannerConnected has been execute!");
		// Every scan is counted before any starts, so an early completion cannot disconnect the rest.
		pending.addAndGet((filePath != null ? 1 : 0) + (filePaths != null ? filePaths.length : 0));
		if(null != filePath){
			connection.scanFile(filePath, mimeType);
		}
		if(null != filePaths){
			for(String path : filePaths){
				connection.scanFile(path, mimeType);
			}
		}
	}

	@Override
	public synchronized void onScanCompleted(String path, Uri uri) {
		AppLog.debug("SingleMediaScanner", "onScanCompleted has been execute!");
		// Disconnects when the last scan started has completed.
		if (pending.decrementAndGet() <= 0) {
			connection.disconnect();
		}
		
	}

}
