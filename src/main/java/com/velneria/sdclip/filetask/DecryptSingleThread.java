/*
 * Background job that decrypts one encrypted file into the decrypt directory and reports through
 * the handler it inherits from TransferThread. run first compares the file size with free space,
 * then sends a start message, an initial progress message and a finish message around decryptFile.
 * decryptFile turns the encrypted name back into the original name with AesUtils and streams the
 * content through FileCryptoUtils, passing this thread as the CopyListener that receives each
 * chunk's byte count.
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

public class DecryptSingleThread extends TransferThread {
	FileItem file;
	String destDir;

	public DecryptSingleThread(FileItem file, TransferListener listener, Looper looper) {
		super(listener, looper);
		this.file = file;
		destDir = FileUtil.getDetryptDir();
	}

	@Override
	public void run() {
		AppLog.info("EntryptThread", "run");
		total = file.getSize();
		long availableSpace = 0;
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
			availableSpace = StorageUtil.getAvailableSpaceLegacy(destDir);
		}else {
			availableSpace = StorageUtil.getAvailableSpace(destDir);
		}
		
		// Checked after the space query, so a cancel before any message is sent ends the job
		// silently.
		if (cancelFlag.isCancelled()) {
			return;
		}
		if (total > availableSpace) {
			// The message carries the shortfall in bytes: for example, 500 needed with 200 free
			// sends 300.
			handler.obtainMessage(MSG_NO_SPACE, total - availableSpace).sendToTarget();
			return;
		}
		handler.obtainMessage(MSG_START, total).sendToTarget();
		handler.sendEmptyMessage(MSG_PROGRESS);
		decryptFile(file);
		handler.sendEmptyMessage(MSG_FINISH);
		AppLog.info("EntryptThread", "end");
	}

	private void decryptFile(FileItem fileItem) {
		File file = new File(fileItem.getPath());
		if (!file.exists()) {
			// A missing source still counts its full size as transferred, so overall progress can
			// reach the total.
			addTransferred(fileItem.getSize());
			return;
		}
		String destPath;
		try {
			// destDir is joined by plain concatenation, so it must already end with a separator; a
			// name that AesUtils rejects ends the method with nothing written and no progress
			// added.
			destPath = destDir + AesUtils.decrypt(AesUtils.KEY, fileItem.getName());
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
		if (!FileCryptoUtils.decryptFile(file, tempFile, cancelFlag, this)) {
			addTransferred(fileItem.getSize());
		}
	}
}
