/*
 * Runs the storage write-speed test off the main thread and hands the result to
 * MainActivity.onDiskChecked, which saves it and shows a rating. The result is a decimal KB/s
 * string, or an empty string when no test file could be created or the write failed.
 */
package com.velneria.sdclip.activity;

import android.os.AsyncTask;

import com.velneria.sdclip.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 检测sd卡（没有sd卡时检测usb存储）：在其测试文件中写入4MB测速，结果为KB/s；没有可测的存储时为空
 */
class DiskCheckTask extends AsyncTask<Void, Void, String> {

	private static final int TEST_SIZE = 4 * 1024 * 1024;

	final MainActivity activity;

	DiskCheckTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		String path;
		// The secondary storage is tried first; USB storage is tested only when no secondary test
		// file could be created.
		if (StorageUtil.createSecondaryTestFile()) {
			path = StorageUtil.getSecondaryPath();
		} else if (StorageUtil.createUsbTestFile()) {
			path = StorageUtil.getUsbPath();
		} else {
			return "";
		}
		File testFile = new File(path + StorageUtil.ANDROID_DATA_PATH, "test");
		// A zero-filled 1 MiB buffer is written four times to make up TEST_SIZE.
		byte[] buffer = new byte[1024 * 1024];
		long start = System.nanoTime();
		try {
			FileOutputStream out = new FileOutputStream(testFile);
			for (int written = 0; written < TEST_SIZE; written += buffer.length) {
				out.write(buffer);
			}
			// Forces the data onto the storage before the clock is read, so the time is not just
			// the time to fill a cache.
			out.getFD().sync();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			// 删除测试文件，下次检测才能重新创建
			testFile.delete();
		}
		// Elapsed time is clamped to at least 1 ms so the next division cannot be by zero.
		long millis = Math.max(1, (System.nanoTime() - start) / 1000000);
		// 4096 KB times 1000 divided by the millis; for example, 800 ms gives 4096000 / 800 = 5120
		// KB/s.
		return String.valueOf(TEST_SIZE / 1024 * 1000L / millis);
	}

	@Override
	protected void onPostExecute(String speed) {
		activity.onDiskChecked(speed);
	}
}
