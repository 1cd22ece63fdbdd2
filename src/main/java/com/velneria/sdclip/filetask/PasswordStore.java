/*
 * Keeps the app password AES-encrypted in a fixed file under the data directory; hasPassword only
 * checks that the file exists.
 */
package com.velneria.sdclip.filetask;

import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.FileCryptoUtils;
import com.velneria.sdclip.util.FileUtil;

import java.io.File;

public class PasswordStore {
	private static final String filePath = FileUtil.getDataDir() + ".EHLSDADF";

	/**
	 * Returns the decrypted text, the empty string if decryption throws, and null when the file is
	 * missing unless decrypting null throws first.
	 */
	public static String readPassword() {
		File passwordFile = new File(filePath);
		String encrypted = null;
		if (passwordFile.exists()) {
			encrypted = FileCryptoUtils.readFileToString(passwordFile, null);
		}
		String password;
		try {
			password = AesUtils.decrypt(AesUtils.KEY, encrypted);
			if (encrypted == null) {
				password = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			password = "";
		}
		return password;
	}

	/**
	 * Creates the parent directory first; if encryption throws, nothing is written and the call
	 * returns silently.
	 */
	public static void savePassword(String password) {
		File passwordFile = new File(filePath);
		if (!passwordFile.getParentFile().exists()) {
			passwordFile.getParentFile().mkdirs();
		}
		String encrypted;
		try {
			encrypted = AesUtils.encrypt(AesUtils.KEY, password);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		FileCryptoUtils.writeStringToFile(encrypted, passwordFile, null, null);
	}

	public static boolean hasPassword() {
		File passwordFile = new File(filePath);
		return passwordFile.exists();
	}
}
