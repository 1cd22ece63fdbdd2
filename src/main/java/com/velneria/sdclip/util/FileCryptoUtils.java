/*
 * Streams file content in 8 KB chunks through one copy loop that serves AES-CTR encryption and
 * decryption, plain copying, and writing and reading UTF-8 text. The public methods catch
 * exceptions and return false or null instead of throwing. copy closes both streams it receives,
 * so callers hand over the streams they open. Each chunk is checked against the cancel flag before
 * it is written and reported to the listener after it is written.
 */
package com.velneria.sdclip.util;

import com.velneria.sdclip.backup.CancelFlag;
import com.velneria.sdclip.backup.CopyListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 文件内容的加密、解密和复制：按块进行，每块通知读入的字节数，取消或出错返回 false。
 * 加密文件为 16 字节随机 IV 加 AES/CTR 密文，与原文件一样长（多 16 字节）。
 */
public class FileCryptoUtils {
	private static final int CHUNK = 8192;

	public static boolean encryptFile(File src, File dest, CancelFlag cancelFlag, CopyListener listener) {
		byte[] iv = new byte[16];
		// Each file gets a fresh random IV, so encrypting the same file twice gives different
		// output; CTR under one key depends on the IV being unique per file.
		new SecureRandom().nextBytes(iv);
		try {
			OutputStream out = new FileOutputStream(dest);
			try {
				// The IV is written unencrypted ahead of the ciphertext; decryptFile reads these
				// 16 bytes back first.
				out.write(iv);
				return copy(new FileInputStream(src), new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, iv)),
						cancelFlag, listener);
			} finally {
				// copy has usually closed out already, and closing a file stream twice has no
				// effect; this close covers failures before copy runs, such as a missing source.
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean decryptFile(File src, File dest, CancelFlag cancelFlag, CopyListener listener) {
		try {
			InputStream in = new FileInputStream(src);
			byte[] iv = new byte[16];
			// Reading fewer than 16 bytes means there is no complete IV, so the method returns
			// false without creating dest.
			if (in.read(iv) != iv.length) {
				in.close();
				return false;
			}
			if (listener != null) {
				// The IV counts toward progress, so the reported bytes add up to the full source
				// length.
				listener.onCopied(iv.length);
			}
			// In CTR mode each ciphertext byte read yields one plaintext byte, so progress counted
			// on input matches output.
			return copy(in, new CipherOutputStream(new FileOutputStream(dest), cipher(Cipher.DECRYPT_MODE, iv)),
					cancelFlag, listener);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean copyFile(File in, File out, CancelFlag cancelFlag, CopyListener listener) {
		try {
			return copy(new FileInputStream(in), new FileOutputStream(out), cancelFlag, listener);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean writeStringToFile(String text, File out, CancelFlag cancelFlag, CopyListener listener) {
		try {
			// The text is encoded to UTF-8 in memory first, so progress counts encoded bytes: a
			// two-character Chinese string reports 6.
			return copy(new ByteArrayInputStream(text.getBytes("UTF-8")), new FileOutputStream(out), cancelFlag, listener);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 读取失败或被取消时返回 null */
	public static String readFileToString(File in, CancelFlag cancelFlag) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// No listener is passed, so reading reports no progress; the whole file is held in
			// memory before decoding.
			if (copy(new FileInputStream(in), out, cancelFlag, null)) {
				return out.toString("UTF-8");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 复制并关闭两个流 */
	private static boolean copy(InputStream in, OutputStream out, CancelFlag cancelFlag, CopyListener listener)
			throws IOException {
		try {
			byte[] buffer = new byte[CHUNK];
			int read;
			// A chunk is read before the cancel check, so a cancel drops that chunk and leaves the
			// output with only the earlier chunks.
			while ((read = in.read(buffer)) != -1) {
				if (cancelFlag != null && cancelFlag.isCancelled()) {
					return false;
				}
				out.write(buffer, 0, read);
				if (listener != null) {
					listener.onCopied(read);
				}
			}
			// End of input; an empty source returns true with no callbacks.
			return true;
		} finally {
			// Runs on every exit, cancel included; closing a CipherOutputStream also finishes the
			// cipher and closes the stream under it.
			in.close();
			out.close();
		}
	}

	private static Cipher cipher(int mode, byte[] iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
		// Uses AesUtils.KEY, the same key as name encryption, with the IV stored at the head of
		// the file.
		cipher.init(mode, new SecretKeySpec(AesUtils.KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
