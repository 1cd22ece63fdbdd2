package com.velneria.sdclip.filetask;

import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.FileCryptoUtils;
import com.velneria.sdclip.util.FileUtil;

import java.io.File;

public class PasswordStore {
	private static final String filePath = FileUtil.getDataDir() + ".EHLSDADF";

	public static String readPassword() {
		File userBackup = new File(filePath);
		String sets = null;
		if (userBackup.exists()) {
			sets = FileCryptoUtils.readFileToString(userBackup, null);
		}
		String password;
		try {
			password = AesUtils.decrypt(AesUtils.KEY, sets);
			if (sets == null) {
				password = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			password = "";
		}
		return password;
	}

	public static void savePassword(String password) {
		File userBackup = new File(filePath);
		if (!userBackup.getParentFile().exists()) {
			userBackup.getParentFile().mkdirs();
		}
		String encryp;
		try {
			encryp = AesUtils.encrypt(AesUtils.KEY, password);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		FileCryptoUtils.writeStringToFile(encryp, userBackup, null, null);
	}

	public static boolean hasPassword() {
		File userBackup = new File(filePath);
		return userBackup.exists();
	}
}
