package com.velneria.sdclip.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.velneria.sdclip.bean.StorageInfo;
import com.velneria.sdclip.base.MyApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage volumes are indexed in the order StorageManager reports them: index 0 is treated as
 * primary storage, and index 1 as secondary (SD card) unless its path contains "usb" in any case.
 */
public class StorageUtil {
	private StorageUtil instance;
	public static final String ANDROID_DATA_PATH = "/Android/data/com.velneria.sdclip";
	public static final String BACKFILE_DIR = "/backfile";
	public static final String BACKAPK_DIR = "/backapk";
	private static final String TEST_FILE_NAME = "test";
	
	/**
	 * Returns readable volumes of at least 128 MiB, in reported order. It is never null and is
	 * empty if reflection fails. Each call queries the system again.
	 */
	public static ArrayList<String> getStoragePaths(final Context context) {
		 String[] paths = null;
		ArrayList<String> readablePaths = new ArrayList<String>();
		StorageManager storagemanager = (StorageManager) context
			.getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumePaths is reached by reflection because it is not public SDK API. Any
			// failure leaves paths null, so the result is an empty list.
			Method method = storagemanager.getClass().getMethod("getVolumePaths");
			paths = (String[]) method.invoke(storagemanager);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if(paths != null) {
			for(String path : paths) {
				try {
					// StatFs throws on an unmounted or unreadable volume. The catch drops only
					// that path.
					StatFs  statfs = new StatFs(path);
					// The cast to long must come before the multiply. For example, 4096-byte
					// blocks times 1,000,000 blocks is 4,096,000,000, which is past int range.
					long totalSize = (long) statfs.getBlockSize() * statfs.getBlockCount();
					File file = new File(path);
					file.listFiles();
					// 128 * 1024 * 1024 = 134,217,728 bytes. Smaller volumes are left out.
					if(totalSize >= (128 * 1024 * 1024 ) 
						&& file.canRead()) {
						readablePaths.add(path);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} catch (Throwable e) {
					// 忽略其他错误
				}
			}
		}
		AppLog.info("FileUtil", "getVolumePaths:" + readablePaths.toString());
		return readablePaths;
	}
	/**
	 * Returns true only when this call created the file. It returns false when there is no USB
	 * volume, the file already exists, or creation fails.
	 */
	public static boolean createUsbTestFile() {
		boolean created = false;
		if(hasUsbStorage()) {
			File file = new File(getUsbPath() + ANDROID_DATA_PATH);
			if (!file.exists()) {
			    file.mkdirs();//new folder
			} 
			File fileTest = new File(file, TEST_FILE_NAME);
			if(!fileTest.exists()) {
				try {
					created = fileTest.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return created;
	}
	/**
	 * Returns true only when this call created the file. It returns false when there is no
	 * secondary volume, the file already exists, or creation fails.
	 */
	public static boolean createSecondaryTestFile() {
		boolean created = false;
		if(hasSecondaryStorage()) {
			File file = new File(getSecondaryPath() + ANDROID_DATA_PATH);
			if (!file.exists()) {
			    file.mkdirs();//new folder
			} 
			File fileTest = new File(file, TEST_FILE_NAME);
			if(!fileTest.exists()) {
				try {
					created = fileTest.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return created;
	}
	/**
	 * Returns the first volume at any index whose path contains "usb", or null.
	 */
	public static String getUsbPath() {
		String path = null;
		ArrayList<String> paths = getStoragePaths(MyApplication.getAppContext());
		for(String p : paths) {
			if(p.toLowerCase().contains("usb")) {
				path = p;
				break;
			}
		}
		return path;
	}
	/**
	 * Same rule as getUsbPath, but over a list the caller already has, so no new volume query is
	 * made.
	 */
	public static String findUsbPath(List<String> paths) {
		if(paths != null && paths.size() > 0) {
			for(String p : paths) {
				if(p.toLowerCase().contains("usb")) {
					return p;
				}
			}
		}
		return null;
	}
	/**
	 * 获取第二储存路径，即sd卡路径
	 * @return
	 */
	public static String getSecondaryPath() {
		ArrayList<String> paths = getStoragePaths(MyApplication.getAppContext());
		 //第二储存大于1并且第二存储不是usb
		if (paths != null && paths.size() > 1 && !paths.get(1).toLowerCase().contains("usb")) {
		    return paths.get(1);
		}
		return null;
	}
	public static String findSecondaryPath(List<String> paths) {
		//第二储存大于1并且第二存储不是usb
		if (paths != null &&paths.size() > 1 && !paths.get(1).toLowerCase().contains("usb")) {
		    return paths.get(1);
		}
		return null;
	}
	/**
	 * 获取第一存储，即手机内部存储
	 * @return
	 */
	public static String getPrimaryPath() {
		ArrayList<String> paths = getStoragePaths(MyApplication.getAppContext());
		if (paths != null && paths.size() > 0) {
		    return paths.get(0);
		}
		return null;
	}
	public static String findPrimaryPath(List<String> paths) {
		if (paths != null && paths.size() > 0) {
		    return paths.get(0);
		}
		return null;
	}
	/**
	 * 是否有第二储存，其实就是sd卡
	 * @return
	 */
	public static boolean hasSecondaryStorage(){
		ArrayList<String> paths = getStoragePaths(MyApplication.getAppContext());
		 //第二储存大于1并且第二存储不是usb
		if (paths != null && paths.size() > 1 && !paths.get(1).toLowerCase().contains("usb")) {
		    return true;
		}
		return false;
	}
	/**
	 * 是否有usb存储
	 * @return
	 */
	public static boolean hasUsbStorage(){
		ArrayList<String> paths = getStoragePaths(MyApplication.getAppContext());
		if(paths != null) {
			if(paths.size() > 1) {
				//第二存储是usb
				if(paths.get(1).toLowerCase().contains("usb")) {
					return true;
				} 
				if(paths.size() > 2) {
					//第三存储是usb
					if(paths.get(2).toLowerCase().contains("usb")) {
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * 获取转存目录
	 * @return
	 */
	public static String getBackfilePath(){
		return ANDROID_DATA_PATH + BACKFILE_DIR;
    }
	/**
	 * 获取转存目录名字
	 * @return
	 */
	public static String getBackfileName(){
		return "backfile";
	}
	/**
	 * 获取优选存储路径，第二存储–>首存
	 * @return
	 */
	public static String getBestExternalPath(){
        // Each getSecondaryPath call runs a fresh volume query, so this may query twice.
        return (getSecondaryPath() != null) ? getSecondaryPath() : getPrimaryPath();
	}
	/**
	 * 获取存储信息
	 * @param path 路径
	 * @param name 存储名，一般使用手机中的名称
	 * @return
	 */
	public static StorageInfo createStorageInfo(String path, String name){
		// Returns null when the total size is 0, which is also what a failed stat yields. Used is
		// total minus free: 32 GB total and 10 GB free gives 22 GB used.
		Long[] spacestats;
	    // getTotalBytes and getFreeBytes need API 18 (JELLY_BEAN_MR2). Older systems multiply
	    // block counts instead.
	    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			spacestats = getSpaceStatsLegacy(path);
	    }else {
	    	spacestats = getSpaceStats(path);
	    }
		StorageInfo info = null;
		if(spacestats[1] != 0){
			info = new StorageInfo();
			info.setName(name);
			info.setFreeSize(spacestats[0]);
			info.setTotalSize(spacestats[1]);
			info.setUsedSize(spacestats[1] - spacestats[0]);
		}
		return info;
	}
	/**
	 * <p>低于4.3版本的获取指定路径所在空间的剩余容量字节数</p>
	 * @param filePath
	 * @return  剩余空间   总空间
	 */
	@SuppressWarnings("deprecation")
	private static Long[] getSpaceStatsLegacy(String filePath){
		Long available = 0L;
		Long total = 0L;
		Long[] spaceStatsLong = new Long[2];
		try {
			File file = new File(filePath);  
			// A missing directory is created first so StatFs has a target. If that fails, both
			// results stay 0.
			if (file.exists() || file.mkdirs()) { 
				if(filePath != null) {
					android.os.StatFs stat = new android.os.StatFs(filePath);  
					if(stat != null) {
				        long blockSize = stat.getBlockSize();  
				        long totalCount = stat.getBlockCount();
				        // Result order is [free, total]. Free blocks include blocks the app itself
				        // may not be able to use.
				        long availableCount = stat.getFreeBlocks();  
				        available = blockSize * availableCount;  
				        total = blockSize * totalCount;
					}
				}
			}   
		} catch (Exception e) {
			e.printStackTrace();
		}
		spaceStatsLong[0] = available;
		spaceStatsLong[1] = total;
		return spaceStatsLong;  
	}

	/**
	 * <p>获取剩余空间和总空间 Java文件操作 获取磁盘中的剩余空间 </p>
	 * @param filePath
	 * @return  剩余空间   总空间
	 */
	@SuppressLint("NewApi")
	private static Long[] getSpaceStats(String filePath){
		Long available = 0L;
		Long total = 0L;
		Long[] spaceStatsLong = new Long[2];
		try {
	        File file = new File(filePath);
	        if (file.exists() || file.mkdirs()) {
            	if(filePath != null) {
            		StatFs stat = new StatFs(filePath);
            		if (stat != null) {
	                	total = stat.getTotalBytes();
	                	available = stat.getFreeBytes();
            		}
            	}
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }
		spaceStatsLong[0] = available;
		spaceStatsLong[1] = total;
		return spaceStatsLong;
	}
	/**
	 * <p> 低于4.3的版本获取指定路径所落在的空间的剩余可用容量字节数 </p>
	 * @param filePath
	 * @return  容量字节 SDCard可用空间，并不是实际手机存储可用空间。
	 */
	@SuppressWarnings("deprecation")
	public static long getAvailableSpaceLegacy(String filePath){
		long available = 0;
		File file = new File(filePath);
		if (file.exists() || file.mkdirs()) {
			if(filePath != null) {
				android.os.StatFs stat = new android.os.StatFs(filePath);
				if(stat != null) {
			        long blockSize = stat.getBlockSize();
			        // Available blocks * size = size available
			        long availableCount = stat.getAvailableBlocks();
			        available = availableCount * blockSize;
				}
			}
			return available;
		}else {
			return -1;
		}
	}
	/**
	 * 获取指定路经空间的剩余可用容量字节数
	 * @param filePath
	 * @return  容量字节 SDCard可用空间，并不是实际手机存储可用空间
	 */
	@SuppressLint("NewApi")
	public static long getAvailableSpace(String filePath){
		long available = 0;
        File file = new File(filePath);
        if (file.exists() || file.mkdirs()) {
        	if(filePath != null) {
        		StatFs stat = new StatFs(filePath);
        		if(stat != null) {
        			available = stat.getAvailableBytes();
        		}
        	}
        	return available;
        } else {
        	return -1;
        }
	}
	/**
	 * 获取APP数据储存地址
	 * @return 如：/Android/data/com.velneria.sdclip
	 */
	public static String getAppDataDir() {
		// Returns null when there is no secondary volume. Otherwise, "/storage/sdcard1" becomes
		// "/storage/sdcard1/Android/data/com.velneria.sdclip".
		return getSecondaryPath() == null ? null : getSecondaryPath() + ANDROID_DATA_PATH;
	}
}
