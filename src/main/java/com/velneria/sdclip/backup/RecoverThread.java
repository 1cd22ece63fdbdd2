/*
 * Restores backups on a worker thread: each entry in a chosen backup folder has its name decrypted
 * to learn what it holds, either contacts or SMS JSON, written back through MediaStoreUtil, or an
 * original file path to copy the entry to. All entry sizes are summed first, then start and
 * progress messages, one current-file message per entry and a final finish or cancel message go
 * out through the inherited handler. The inherited cancelFlag stops the walk between entries.
 */
package com.velneria.sdclip.backup;

import android.os.Looper;
import android.os.Message;

import com.velneria.sdclip.model.ContactInfo;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.model.SmsInfo;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.FileCryptoUtils;
import com.velneria.sdclip.util.MediaStoreUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecoverThread extends TransferThread {

	List<File> files;

	/**
	 * Backups with a null or empty path are dropped; each remaining path is taken as a folder to
	 * list.
	 */
	public RecoverThread(List<FileItem> backups, TransferThread.TransferListener listener, Looper looper) {
		super(listener, looper);
		List<File> tmp = new ArrayList<File>();
		for (FileItem backup : backups) {
			if (backup.getPath() != null && !"".equals(backup.getPath())) {
				tmp.add(new File(backup.getPath()));
			}
		}
		this.files = tmp;
	}

	@Override
	public void run() {
		// Sizes are summed into total before the start message is sent.
		computeTotalSize();
		// 20: 总大小, 22: 开始, 25: 当前文件, 23: 完成, 24: 已取消
		handler.sendEmptyMessage(MSG_START);
		handler.sendEmptyMessage(MSG_PROGRESS);
		for (File file : files) {
			File[] fs = file.listFiles();
			if (fs != null) {
				for (File f : fs) {
					if (cancelFlag.isCancelled()) {
						// This leaves only the current folder; each later folder is still listed
						// but stops at its first entry, since the flag stays set.
						break;
					}
					recoverFile(f);
					Message msg = Message.obtain();
					String originalPath = "";
					try {
						// The name is decrypted again just for the message; a failure skips the
						// message, though recoverFile has already run.
						originalPath = AesUtils.decrypt(AesUtils.KEY, f.getName());
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}
					msg.obj = new String(originalPath);
					msg.what = 25;
					handler.sendMessage(msg);
				}
			}
		}
		handler.sendEmptyMessage(cancelFlag.isCancelled() ? MSG_CANCEL : MSG_FINISH);
	}

	private void computeTotalSize() {
		for (File file : files) {
			File[] fs = file.listFiles();
			if (fs != null) {
				for (File f : fs) {
					total += f.length();
				}
			}
		}
	}

	/**
	 * Names that fail to decrypt, decrypt to blank text or point at a file that already exists are
	 * skipped but still counted as transferred, so progress can reach total.
	 */
	private void recoverFile(File file) {
		if (file.isDirectory()) {
			return;
		}
		if (!file.exists()) {
			return;
		}
		String path = null;
		try {
			path = AesUtils.decrypt(AesUtils.KEY, file.getName());
		} catch (Exception e1) {
			e1.printStackTrace();
			addTransferred(file.length());
			return;
		}
		path = new String(path);
		if ("".equals(path.trim())) {
			addTransferred(file.length());
			return;
		}
		if ("constact".equals(path)) {
			String str = FileCryptoUtils.readFileToString(file, cancelFlag);
			restoreContacts(str);
		} else if ("sms".equals(path)) {
			String str = FileCryptoUtils.readFileToString(file, cancelFlag);
			restoreSms(str);
		} else {
			File dest = new File(path);
			if (!dest.getParentFile().exists()) {
				dest.getParentFile().mkdirs();
			}
			if (dest.exists()) {
				addTransferred(file.length());
				return;
			} else {
				if (!FileCryptoUtils.copyFile(file, dest, cancelFlag, this)) {
					addTransferred(file.length());
				}
				return;
			}
		}
	}

	private void restoreContacts(String str) {
		List<ContactInfo> contacts = MediaStoreUtil.parseContactsJson(str);
		if (!contacts.isEmpty()) {
			MediaStoreUtil.saveContacts(MyApplication.getAppContext().getContentResolver(), contacts);
		}
	}

	private void restoreSms(String str) {
		List<SmsInfo> smsList = MediaStoreUtil.parseSmsJson(str);
		if (!smsList.isEmpty()) {
			MediaStoreUtil.saveSms(smsList, MyApplication.getAppContext().getContentResolver());
		}
	}

}
