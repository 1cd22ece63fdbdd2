/*
 * Runs one backup on a worker thread: it turns selected contacts and SMS into JSON strings, copies
 * selected apps' APK files for items of type 6, and gathers the other groups as file lists. It
 * then sums a total, creates a new numbered folder under the backup path, checks free space and
 * either reports the shortfall or writes the JSON and each file under encrypted names. Start,
 * progress, finish or cancel messages go out through the inherited handler. The inherited
 * cancelFlag is checked before writing and between file groups, and any exception ends the run
 * with an error message.
 */
package com.velneria.sdclip.backup;

import android.os.Build;
import android.os.Looper;

import com.velneria.sdclip.model.AppEntry;
import com.velneria.sdclip.bean.BackupItem;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.AppLog;
import com.velneria.sdclip.util.FileCryptoUtils;
import com.velneria.sdclip.util.MediaStoreUtil;
import com.velneria.sdclip.util.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BackupThread extends TransferThread {

	/**
	 * The groups chosen in the panel; children are read as FileItems, or as AppEntry objects for
	 * type 6.
	 */
	List<BackupItem> items;
	/**
	 * Set in run, first to the backup root and then to the new numbered folder with a trailing
	 * slash, so encrypted names are appended to it directly.
	 */
	String backupPath;
	private int mode;

	public BackupThread(List<BackupItem> items, TransferThread.TransferListener listener, Looper looper, int mode) {
		super(listener, looper);
		this.items = items;
		this.mode = mode;
	}

	@Override
	public void run() {
		AppLog.info("BackupThread", "run");
		try {
			List<List<FileItem>> fileLists = new ArrayList<List<FileItem>>();
			String constacts = null;
			String sms = null;

			for (BackupItem item : items) {
				// 7: 联系人, 8: 短信, 6: 应用
				if (item.getType() == 7) {
					constacts = MediaStoreUtil.contactsToJson(item.getChildren());
				} else if (item.getType() == 8) {
					sms = MediaStoreUtil.smsToJson(item.getChildren());
				} else if (item.getType() == 6) {
					// mode 决定安装包复制到哪个存储
					switch (mode) {
						// Each APK copy failure is caught per package, so one bad package does not
						// stop the others; APK sizes are never added to total.
						case 38:
							if(item.getChildren() != null && item.getChildren().size() > 0){
								for (int i = 0; i < item.getChildren().size(); i++) {
									try {
										String dir = StorageUtil.getSecondaryPath() + "/Android/data/com.velneria.sdclip" + "/backapk";
										copyApk(((AppEntry) item.getChildren().get(i)).packageName, dir);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
							break;
						// Same as 38 but the copy goes under the USB storage path; any other mode
						// copies no APKs.
						case 39:
							if(item.getChildren() != null && item.getChildren().size() > 0){
								for (int i = 0; i < item.getChildren().size(); i++) {
									try {
										String dir = StorageUtil.getUsbPath() + "/Android/data/com.velneria.sdclip" + "/backapk";
										copyApk(((AppEntry) item.getChildren().get(i)).packageName, dir);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
							break;
					}
				} else {
					// Any other type, including pictures, music and video, is treated as a list of
					// FileItems.
					fileLists.add(item.getChildren());
				}
			}

			AppLog.info("BackupThread", "run1");

			// Total mixes JSON string lengths with file sizes; e.g. a 1,000-char contacts string
			// and two 2,048-byte files give 5,096.
			total += (constacts != null ? constacts.length() : 0);
			total += (sms != null ? sms.length() : 0);

			for (List<FileItem> fileList : fileLists) {
				total += sumSize(fileList);
			}

			AppLog.info("BackupThread", "run2");
			backupPath = StorageUtil.getSecondaryPath() + StorageUtil.getBackfilePath();

			if (backupPath == null) {
				return;
			}

			// Probes name1, name2 and so on and takes the first that does not exist, so an earlier
			// backup folder is not reused; e.g. with folders 1 and 2 present the backup goes to
			// folder 3.
			int suffix = 1;
			while (true) {
				String path = backupPath + File.separator + StorageUtil.getBackfileName() + suffix + "/";
				File f = new File(path);
				if (!f.exists()) {
					f.mkdirs();
					backupPath = path;
					break;
				}
				suffix ++;
			}

			AppLog.info("BackupThread", "run3");
			long availables = 0;
			// Below API 18 the legacy free-space query is used.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
				availables = StorageUtil.getAvailableSpaceLegacy(backupPath);
			} else {
				availables = StorageUtil.getAvailableSpace(backupPath);
			}

			// A cancel during the size scan ends the run here without sending any message.
			if (cancelFlag.isCancelled()) {
				return;
			}

			// The no-space message carries the shortfall; e.g. 5,096 needed with 4,000 free sends
			// 1,096.
			if (total > availables) {
				// 21: 空间不足
				handler.obtainMessage(MSG_NO_SPACE, total - availables).sendToTarget();
			} else {
				// 20: 总大小, 22: 开始, 23: 完成
				handler.obtainMessage(MSG_START, total).sendToTarget();
				AppLog.info("BackupThread", "run4");
				handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
				// Contacts, then SMS, each become one file named by the encrypted flag string; a
				// null JSON string is skipped inside backupData.
				backupData(constacts, "constact");
				backupData(sms, "sms");

				AppLog.info("BackupThread", "run5");
				// Cancellation is checked only between groups here; within a group it rests on
				// copyFile, which receives the same flag.
				for (List<FileItem> fileList : fileLists) {
					if (cancelFlag.isCancelled()) {
						break;
					}
					backupFiles(fileList);
				}

				// 24: 已取消
				handler.sendEmptyMessage(cancelFlag.isCancelled() ? MSG_CANCEL : MSG_FINISH);
				AppLog.info("BackupThread", "end");
			}
		} catch (Exception e) {
			// The error message carries String.valueOf of the exception, that is, its class name
			// and message.
			e.printStackTrace();
			// 25: 出错，进度不再刷新
			handler.removeMessages(MSG_PROGRESS);
			handler.obtainMessage(MSG_ERROR, String.valueOf(e)).sendToTarget();
		}
	}

	/**
	 * Reads /data/app/<package>.apk and writes destPath/<package>.apk, creating destPath first if
	 * needed; a missing source throws to the caller's catch.
	 */
	private void copyApk(String fileName, String destPath) throws IOException {
		File destDir = new File(destPath);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		File file = new File("/data/app/" + fileName + ".apk");
		File outputFile = new File(destDir, fileName + ".apk");
		// 进行过拷贝就不在拷贝
		if (!outputFile.exists()) {
			// 安装包打不开时不留下空文件，复制失败时删掉不完整的文件，下次还会再复制
			FileInputStream fis = new FileInputStream(file);
			outputFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(outputFile);
			boolean copied = false;
			try {
				byte[] buffer = new byte[256 * 1024];
				int len = 0;
				while ((len = fis.read(buffer)) > 0) {
					fos.write(buffer, 0, len);
				}
				fos.flush();
				copied = true;
			} finally {
				fis.close();
				fos.close();
				if (!copied) {
					outputFile.delete();
				}
			}
		}
	}
	
	/**
	 * Each output name is the encrypted source path appended to backupPath, which RecoverThread
	 * decrypts back into the restore target; a path that fails to encrypt is skipped without
	 * adding its size to progress.
	 */
	private void backupFiles(List<FileItem> fileList) {
		for (FileItem item : fileList) {
			File in = new File(item.getPath());
			String encryptedName = "";
			try {
				encryptedName = AesUtils.encrypt(AesUtils.KEY, item.getPath());
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			File out = new File(backupPath + encryptedName);
			out.setLastModified(System.currentTimeMillis());
			// A false result from copyFile still counts the file's length, keeping transferred in
			// step with total.
			if(!FileCryptoUtils.copyFile(in, out, cancelFlag, this)){
				addTransferred(in.length());
			}
			
		}
	}

	/**
	 * Adds each item's recorded size, not a fresh size read from disk.
	 */
	private long sumSize(List<FileItem> list) {
		long sum = 0;
		for (FileItem item : list) {
			sum += item.getSize();
		}
		return sum;
	}

	/**
	 * Names the file by encrypting flag; RecoverThread matches the decrypted names against these
	 * same two flags, "constact" and "sms", so they must stay in step.
	 */
	private void backupData(String json, String flag) {
		if (json != null) {
			String encryptedName = "";
			try {
				encryptedName = AesUtils.encrypt(AesUtils.KEY, flag);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			File out = new File(backupPath + encryptedName);
			if(!FileCryptoUtils.writeStringToFile(json, out, cancelFlag, this)){
				// Counts the string length, matching how run added it to total.
				addTransferred(json.length());
			}
			
		}
	}
}
