/*
 * Encrypts and decrypts short text such as file names with AES in ECB mode with PKCS5 padding,
 * keyed by the UTF-8 bytes of the given key. encrypt writes two hex digits per ciphertext byte.
 * decrypt checks and parses that hex before decrypting, so input that encrypt did not produce ends
 * in an exception.
 */
package com.velneria.sdclip.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 文件名加解密：同一名称总得到同一密文，密文为小写十六进制，可直接作为一个文件名
 */
public class AesUtils {
	public static final String KEY = "com.velneria.sdc";

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String encrypt(String key, String text) throws Exception {
		byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(UTF8));
		StringBuilder hex = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// High nibble first, then low; masking with 0xf drops sign extension, so byte -1
			// (0xff) gives "ff".
			hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}

	/** 不是 encrypt 得到的名称会抛出异常 */
	public static String decrypt(String key, String text) throws Exception {
		// PKCS5 padding fills whole 16-byte blocks, each 32 hex digits: a 5-byte name encrypts to
		// 16 bytes (32 digits), and a 16-byte name to 32 bytes (64 digits), because a full block
		// gets one extra padding block.
		if (text.length() == 0 || text.length() % 32 != 0) {
			throw new IllegalArgumentException("not an encrypted name: " + text);
		}
		byte[] data = new byte[text.length() / 2];
		for (int i = 0; i < data.length; i++) {
			// Character.digit returns -1 for a character that is not a hex digit; uppercase digits
			// are accepted as well.
			int high = Character.digit(text.charAt(2 * i), 16);
			int low = Character.digit(text.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not an encrypted name: " + text);
			}
			data[i] = (byte) (high << 4 | low);
		}
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), UTF8);
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws InvalidKeyException.
		cipher.init(mode, new SecretKeySpec(key.getBytes(UTF8), "AES"));
		return cipher;
	}
}
