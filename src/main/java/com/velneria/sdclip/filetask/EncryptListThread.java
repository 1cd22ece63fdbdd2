/*
 * Encrypts a list of files into the category's encrypt directory on a worker thread. run sums the
 * file sizes into total, checks free space, posts the start message and the first progress tick,
 * encrypts each file in order, then posts finish. Each output file is named by AES-encrypting the
 * original name, which FileLoader.listFiles decrypts back.
 */
package com.velneria.sdclip.filetask;

import android.os.Build;
import android.os.Looper;

import com.velneria.sdclip.backup.TransferThread;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.AppLog;
import com.velneria.sdclip.util.FileCryptoUtils;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.StorageUtil;

import java.io.File;
import java.util.List;

public class EncryptListThread extends TransferThread {
	List<FileItem> files;
	String destDir;

	public EncryptListThread(List<FileItem> files, int category, TransferListener listener, Looper looper) {
		super(listener, looper);
		this.files = files;
		destDir = FileUtil.getEncryptDir(category);
	}

	@Override
	public void run() {
		AppLog.info("EntryptThread", "run");
		total += totalSize(files);
		long availableSpace = 0;
		// Below API 18 the legacy space query is used, and the newer one otherwise.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
			availableSpace = StorageUtil.getAvailableSpaceLegacy(destDir);
		}else {
			availableSpace = StorageUtil.getAvailableSpace(destDir);
		}
		
		if (cancelFlag.isCancelled()) {
			return;
		}
		// Only the largest single file is compared with free space, not the total. With files of 3
		// MB and 5 MB and 4 MB free, MSG_NO_SPACE carries a 1 MB shortfall and nothing is
		// encrypted.
		long maxSize = maxSize();
		if (maxSize > availableSpace) {
			handler.obtainMessage(MSG_NO_SPACE, maxSize - availableSpace).sendToTarget();
			return;
		}
		handler.obtainMessage(MSG_START, total).sendToTarget();
		handler.sendEmptyMessage(MSG_PROGRESS);
		for (FileItem fileItem : files) {
			encryptFile(fileItem);
		}
		handler.sendEmptyMessage(MSG_FINISH);
		AppLog.info("EntryptThread", "end");
	}

	private long maxSize() {
		long result = 0;
		for (FileItem file : files) {
			if (result < file.getSize()) {
				result = file.getSize();
			}
		}
		return result;
	}

	/**
	 * A missing source or a failed encryption still adds the file's size to transferred so
	 * progress can reach total. On failure the partial output is deleted; on success the source
	 * is.
	 */
	private void encryptFile(FileItem fileItem) {
		File file = new File(fileItem.getPath());
		if (!file.exists()) {
			addTransferred(fileItem.getSize());
			return;
		}
		String destPath;
		try {
			destPath = destDir + AesUtils.encrypt(AesUtils.KEY, fileItem.getName());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		File tempFile = new File(destPath);
		if (!tempFile.getParentFile().exists()) {
			tempFile.getParentFile().mkdirs();
		}
		if (tempFile.exists()) {
			tempFile.delete();
		}
		if (!FileCryptoUtils.encryptFile(file, tempFile, cancelFlag, this)) {
			addTransferred(fileItem.getSize());
			tempFile.delete();
		} else {
			file.delete();
		}
	}

	private long totalSize(List<FileItem> list) {
		long result = 0;
		for (FileItem fileItem : list) {
			result += fileItem.getSize();
		}
		return result;
	}
}
