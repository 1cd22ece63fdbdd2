/*
 * Deletes the directory from FileUtil.getDetryptDir and its contents on its own thread, printing
 * any exception instead of throwing it.
 */
package com.velneria.sdclip.filetask;

import com.velneria.sdclip.util.FileUtil;

import java.io.File;

class ClearCacheThread extends Thread {
	public void run() {
		try {
			String tempDir = FileUtil.getDetryptDir();
			File dir = new File(tempDir);
			FileUtil.deleteRecursively(dir);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
