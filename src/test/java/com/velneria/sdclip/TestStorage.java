/*
 * A test helper that registers a mounted StorageVolume for dir with Robolectric's shadow
 * StorageManager, then gives the same path StatFs figures in which freeBlocks serves as both the
 * free and the available count. It returns dir so that a test can register a directory in one
 * expression.
 */
package com.velneria.sdclip;

import static org.robolectric.Shadows.shadowOf;

import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** A mounted storage volume at dir, of blocks blocks with freeBlocks free, as StorageUtil reads it. */
public class TestStorage {
	public static File addVolume(File dir, int blocks, int freeBlocks) {
		StorageManager storageManager = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
		shadowOf(storageManager).addStorageVolume(new StorageVolume(dir.getName(), dir, dir, dir.getName(), false,
				true, false, false, false, 0L, UserHandle.CURRENT, null, null, "mounted"));
		ShadowStatFs.registerStats(dir, blocks, freeBlocks, freeBlocks);
		return dir;
	}
}
