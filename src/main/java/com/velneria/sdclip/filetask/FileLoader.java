/*
 * Static helpers that list the encrypted files of a category, query the media store by type, and
 * start cache clearing in the background.
 */
package com.velneria.sdclip.filetask;

import android.content.ContentResolver;
import android.content.Context;

import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.MediaStoreUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileLoader {
	/**
	 * Rebuilds FileItems from the encrypt directory, decrypting each stored file name to get the
	 * display name. Files whose name fails to decrypt are skipped, and a missing or empty
	 * directory gives an empty list.
	 */
	public static List<FileItem> listFiles(int type) {
		List<FileItem> list = new ArrayList<>();
		File dir = new File(FileUtil.getEncryptDir(type));
		File[] files = dir.listFiles();
		if (files == null) {
			return list;
		}
		if (files.length == 0)
		{
			return list;
		}
		for (File file : files) {
			String name;
			try {
				name = AesUtils.decrypt(AesUtils.KEY, file.getName());
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			FileItem item = FileItem.newInstance(type);
			item.setPath(file.getAbsolutePath());
			item.setSize(file.length());
			item.setName(name);
			list.add(item);
		}
		return list;
	}
	
	
	
	
	/**
	 * Types 1 to 4 map to documents, images, video and audio; any other type returns null rather
	 * than an empty list.
	 */
	public static List<FileItem> queryMedia(Context context, int type) {
		ContentResolver resolver = context.getContentResolver();
		List<FileItem> list = null;
		if (type == 1) {
			list = MediaStoreUtil.queryDocumentFiles(resolver);
		} else if (type == 2) {
			list = MediaStoreUtil.queryImageMedia(resolver);
		} else if (type == 3) {
			list = MediaStoreUtil.queryVideoMedia(resolver);
		} else if (type == 4) {
			list = MediaStoreUtil.queryAudioFiles(resolver);
		}
		return list;
	}

	public static void clearCache() {
		Thread clearCache = new ClearCacheThread();
		clearCache.start();
	}
	
}
