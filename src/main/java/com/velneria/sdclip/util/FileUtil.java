/*
 * Static file helpers for the app. They list installed packages split into user and system groups,
 * build SDclip folder paths under primary storage, turn byte counts into readable sizes, and
 * delete, copy or move files and folders. They also share or open files through system intents.
 * The copy routines report failure in two ways: copyDirectory and copyFileTo return false and
 * leave a message in the shared lastError field, while the stream-based helpers print the stack
 * trace and return nothing. copyDirectory calls copyFileTo for each file and itself for each
 * subfolder, copyFileToDirectory picks its target name through getUniquePath, and openFile looks
 * up its type through getMimeType and the mimeTypes table.
 */
package com.velneria.sdclip.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.AppInfo;
import com.velneria.sdclip.bean.FileSize;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUtil {
	/**
	 * Shared filter instance that drops names starting with a dot when passed to File.list or
	 * listFiles.
	 */
	public static FilenameFilter hiddenFileFilter = new HiddenFileFilter();

	private static final String[][] mimeTypes = { { ".3gp", "video/*" },
		{ ".apk", "application/*" }, { ".asf", "video/*" },
		{ ".avi", "video/*" }, { ".bin", "application/*" },
		{ ".bmp", "image/*" }, { ".c", "text/*" },
		{ ".class", "application/*" }, { ".conf", "text/*" },
		{ ".cpp", "text/*" }, { ".doc", "application/*" },
		{ ".docx", "application/*" }, { ".xls", "application/*" },
		{ ".xlsx", "application/*" }, { ".exe", "application/*" },
		{ ".gif", "image/*" }, { ".gtar", "application/*" },
		{ ".gz", "application/*" }, { ".h", "text/*" }, { ".htm", "text/*" },
		{ ".html", "text/*" }, { ".jar", "application/*" },
		{ ".java", "text/*" }, { ".jpeg", "image/*" }, { ".jpg", "image/*" },
		{ ".js", "application/*" }, { ".log", "text/*" }, { ".m3u", "audio/*" },
		{ ".m4a", "audio/*" }, { ".m4b", "audio/*" }, { ".m4p", "audio/*" },
		{ ".m4u", "video/*" }, { ".m4v", "video/*" }, { ".mov", "video/*" },
		{ ".mp2", "audio/*" }, { ".mp3", "audio/*" }, { ".mp4", "video/*" },
		{ ".mpc", "application/*" }, { ".mpe", "video/*" },
		{ ".mpeg", "video/*" }, { ".mpg", "video/*" }, { ".mpg4", "video/*" },
		{ ".mpga", "audio/*" }, { ".msg", "application/*" },
		{ ".ogg", "audio/*" }, { ".pdf", "application/*" },
		{ ".png", "image/*" }, { ".pps", "application/*" },
		{ ".ppt", "application/*" }, { ".pptx", "application/*" },
		{ ".prop", "text/*" }, { ".rc", "text/*" },
		{ ".rmvb", "audio/*" }, { ".rtf", "application/*" },
		{ ".sh", "text/*" }, { ".tar", "application/*" },
		{ ".tgz", "application/*" }, { ".txt", "text/*" },
		{ ".wav", "audio/*" }, { ".wma", "audio/*" }, { ".wmv", "audio/*" },
		{ ".wps", "application/*" }, { ".xml", "text/*" },
		{ ".z", "application/*" }, { ".zip", "application/*" },{"", "*/*"} };

	/**
	 * Reports 0 for every file, whatever its state.
	 */
	public int getFileStatus(File f) {
		return 0;
	}

	/**
	 * Returns two lists under fixed keys: "data" holds every package whose APK file exists,
	 * regrouped with title rows by buildAppList, and "unSysApp" holds only the non-system ones in
	 * package manager order.
	 */
	public static Map<String, List<AppInfo>> getInstalledApps(Context context) {
		Map<String, List<AppInfo>> app = new HashMap<String, List<AppInfo>>();
		List<AppInfo> appsList = new ArrayList<AppInfo>();
		List<AppInfo> unSysApp = new ArrayList<AppInfo>();
		PackageManager pm = context.getPackageManager();
		// Flags 0 requests basic PackageInfo only, without extra sections such as permissions or
		// activities.
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			ApplicationInfo ai = packageInfo.applicationInfo;
			AppInfo info = new AppInfo();
			info.setAppName(ai.loadLabel(pm).toString());
			info.setSourceDir(ai.sourceDir);
			info.packageInfo = packageInfo;
			File file = new File(ai.sourceDir);
			// A package whose sourceDir is missing on disk is left out of both lists; the size is
			// the APK length in bytes.
			if (file.exists()) {
				info.setSize(file.length());
				info.setVersionName(packageInfo.versionName);
				info.setVersionCode(packageInfo.versionCode + "");
				info.setPackageName(packageInfo.packageName);
				// The APK name is the display label plus .apk, so a label Notes gives Notes.apk.
				info.setApkName(info.getAppName() + ".apk");
				// FLAG_SYSTEM is one positive bit, so the masked value is either 0, meaning a user
				// app, or the flag itself.
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
					info.isSystemApp = false;
					unSysApp.add(info);
				} else {
					info.isSystemApp = true;
				}
				appsList.add(info);
			}
		}

		List<AppInfo> appList = buildAppList(context, appsList);
		app.put("data", appList);
		app.put("unSysApp", unSysApp);
		return app;
	}

	/**
	 * 界面把title，和已安装系统应用，未安装系统应用分开.
	 */
	private static List<AppInfo> buildAppList(Context context, List<AppInfo> appsList) {
		// Output order: a title row for user apps, every user app, a title row for system apps,
		// then every system app. Title rows are bare AppInfo objects with only a name from string
		// resources. A null input gives an empty list with no titles.
		List<AppInfo> appList = new ArrayList<AppInfo>();
		if (appsList != null) {
			AppInfo userTitle = new AppInfo();
			userTitle.setAppName(context.getString(R.string.act_app_manager_unsys_app));
			appList.add(userTitle);
			for (AppInfo info : appsList) {
				if (!info.isSystemApp) {
					appList.add(info);

				}
			}
			AppInfo systemTitle = new AppInfo();
			systemTitle.setAppName(context.getString(R.string.act_app_manager_sys_app));
			appList.add(systemTitle);
			for (AppInfo info : appsList) {
				if (info.isSystemApp) {
					appList.add(info);
				}
			}

		}
		return appList;
	}

	/**
	 * 判断文件否存存在 .
	 * @param path
	 * @return
	 */
	public static boolean fileExists(String path) {
		// A relative path resolves against the process working directory.
		File file = new File(path);
		return file.exists();
	}
	/**
	 * Maps type codes 1 to 4 to subfolders under SDclip/encrypt, so 2 gives
	 * <primary>/SDclip/encrypt/photo/. Any other code leaves secondPath null, and string
	 * concatenation then writes the word null into the path. No folder is created here.
	 */
	public static String getEncryptDir(int fileType) {
		String secondPath = null;
		switch (fileType) {
		case 1:
			secondPath = "file";
			break;
		case 2:
			secondPath = "photo";
			break;
		case 3:
			secondPath = "video";
			break;
		case 4:
			secondPath = "record";
			break;

		default:
			break;
		}
		return StorageUtil.getPrimaryPath() + "/SDclip/encrypt/" + secondPath + "/";
	}

	/**
	 * 解密文件存放路径.
	 * @return
	 */
	public static String getDetryptDir() {
		// Only builds a string ending in a slash, so callers can append file names directly; the
		// folder is not created here.
		return StorageUtil.getPrimaryPath() + "/SDclip/detrypt/";
	}

	public static String getDataDir() {
		return StorageUtil.getPrimaryPath() + "/SDclip/data/";
	}
	/**
	 * 转换文件大小.
	 * 
	 * @param fileS
	 * @return
	 */
	public static String formatFileSize(long fileS) {
		// Units are binary, so 1 KB is 1024 bytes, 1 MB is 1048576 and 1 GB is 1073741824; all are
		// long, so the products cannot overflow.
		long KB = 1024;
		long MB = KB * KB;
		long GB = MB * KB;
		String fileSizeString = "";
		if (fileS >= GB) {
			float f = (float) fileS / GB;
			// GB sizes always keep one decimal, so 1610612736 bytes gives 1.5GB. String.format
			// uses the default locale, so the decimal mark may be a comma.
			fileSizeString = String.format("%.1fGB", f);
		} else if (fileS >= MB) {
			float f = (float) fileS / MB;
			// Above 100 units the decimal is dropped, so 157286400 bytes prints as 150MB, while
			// 1536 bytes prints as 1.5KB.
			if (f > 100) {
				fileSizeString = String.format("%.0fMB", f);
			} else {
				fileSizeString = String.format("%.1fMB", f);
			}
		} else if (fileS >= KB) {
			float f = (float) fileS / KB;
			if (f > 100) {
				fileSizeString = String.format("%.0fKB", f);
			} else {
				fileSizeString = String.format("%.1fKB", f);
			}
		} else {
			// Below 1024 the raw count is printed with no decimals, such as 512B; zero and
			// negative values also end up here.
			fileSizeString = String.format("%dB", fileS);
		}
		return fileSizeString;
	}

	/**
	 * Splits a file size into a number and its unit.
	 * 
	 * @param fileS
	 *            file size
	 * @return the size value and its unit (B, KB, MB or GB)
	 */
	public static FileSize getFileSizeInfo(long fileS) {
		// Uses the same binary thresholds as formatFileSize but keeps the unrounded quotient, so
		// 3145728 bytes gives value 3.0 with unit MB and the caller chooses the formatting.
		long KB = 1024;
		long MB = KB * KB;
		long GB = MB * KB;
		FileSize fileSize = new FileSize();
		if (fileS >= GB) {
			float f = (float) fileS / GB;
			fileSize.unit = "GB";
			fileSize.value = f;
		} else if (fileS >= MB) {
			float f = (float) fileS / MB;
			fileSize.unit = "MB";
			fileSize.value = f;
		} else if (fileS >= KB) {
			float f = (float) fileS / KB;
			fileSize.unit = "KB";
			fileSize.value = f;
		} else {
			fileSize.unit = "B";
			fileSize.value = fileS;
		}
		return fileSize;

	}

	/**
	 * 删除文件夹下面所有文件.
	 * @param f
	 * @throws Exception
	 */
	public static void deleteRecursively(File f) throws Exception {
		// Works depth first: children go before their parent, because File.delete cannot remove a
		// non-empty folder. A missing path does nothing, and a null listing skips straight to
		// deleting the folder itself.
		if (f.exists()) {
			if (f.isDirectory()) {
				File[] files = f.listFiles();
				if (files != null && files.length != 0) {
					for (int i = 0, count = files.length; i < count; i++) {
						deleteRecursively(files[i]);
					}
				}

			}
			// The boolean from delete is not checked, so nothing reports an entry that stayed.
			f.delete();

		}
	}

	/**
	 * 删除文件.
	 * @param path
	 */
	public static void deleteFile(String path) {
		// Removes a single file or an empty folder; a folder with contents stays.
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 递归删除文件夹下的所有文件.
	 * @param path 路径
	 * @param delRoot 是否删除root文件夹
	 */
	public static void deletePath(String path, boolean delRoot) {
		// A null or empty path returns at once.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			File fs = new File(path);
			// Every child is deleted with delRoot true, so delRoot only decides whether the folder
			// named by path remains as an empty shell.
			if (fs.isDirectory()) {
				File[] tempList = fs.listFiles();
				for (int i = 0; i < tempList.length; i++) {
					deletePath(tempList[i].getAbsolutePath(), true);
				}
			}
			if (delRoot) {
				if (!fs.isDirectory()) {
					fs.delete();
				} else {
					// The folder is removed only once it lists as empty, that is, after every
					// child delete above has succeeded.
					if (fs.listFiles().length == 0) {
						fs.delete();
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including a runtime exception while listing, is printed and swallowed,
			// and whatever was not yet deleted stays.
			e.printStackTrace();
		}
	}

	/**
	* 系统方法，其他应用分享文件.
	* @param context
	* @param selectInfo
	* @param type
	*/

	public static void shareFiles(Context context, ArrayList<String> selectInfo, String type) {
		ArrayList<Uri> imageUris = new ArrayList<Uri>();
		for (int i = 0; i < selectInfo.size(); i++) {
			AppLog.error("selectInfo.get(i)", selectInfo.get(i));
			File file = new File(selectInfo.get(i));
			Uri uri = Uri.fromFile(file);
			imageUris.add(uri);
		}
		boolean multiple = imageUris.size() > 1;
		Intent intent = new Intent(multiple ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
		if (multiple) {
			intent.setType("*/*");
			AppLog.error("xiaodada", "uris.size = " + imageUris.size());
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
		} else {
			intent.setType(type);
			intent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
		}
		// createChooser makes the system show its app picker each time, titled Share.
		context.startActivity(Intent.createChooser(intent, "Share"));
	}

	/**
	 * 复制文件.
	 * @param src 源文件
	 * @param dst 新文件
	 */
	public static void copyFile(File src, File dst) {
		// Copies through NIO channels with a 4 KB buffer; FileOutputStream truncates a dst that
		// already exists.
		FileInputStream inStream = null;
		FileOutputStream outStream = null;
		FileChannel inChannel = null;
		FileChannel outChannel = null;

		try {
			inStream = new FileInputStream(src);
			outStream = new FileOutputStream(dst);
			inChannel = inStream.getChannel();
			outChannel = outStream.getChannel();
			ByteBuffer bb = ByteBuffer.allocate(4096);
			while (true) {
				int eof = inChannel.read(bb);
				if (eof == -1) {
					break;
				}
				// flip switches the buffer from filling to draining, so write sends the bytes just
				// read; clear readies it for the next read.
				bb.flip();
				outChannel.write(bb);
				bb.clear();
			}
		} catch (IOException e) {
			// IO errors are printed rather than thrown, so the method returns normally whether or
			// not the copy finished.
			e.printStackTrace();
		} finally {
			// Each handle is closed on its own, so a failing close does not stop the others.
			closeQuietly(inStream);
			closeQuietly(inChannel);
			closeQuietly(outStream);
			closeQuietly(outChannel);
		}

	}

	 /**
     * 关闭流
     * 
     * @param closeable
     */
    private static void closeQuietly(FileOutputStream closeable) {
        // One overload exists for each handle type used by copyFile; a null handle, left when an
        // earlier open failed, is skipped.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    private static void closeQuietly(FileChannel closeable) {
        if (closeable != null) {
            try {
            	closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    private static void closeQuietly(FileInputStream closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Holds the latest failure message from copyDirectory or copyFileTo. All callers share it and
     * a success does not clear it, so it is meaningful only right after a false return.
     */
    static String lastError = "";
	/*
	 * 复制整个文件夹内容 
	 * 
	 * @param oldPath String 原文件路径 如：c:/fqf
	 * 
	 * @param newPath String 复制后路径 如：f:/fqf/ff
	 * 
	 * @param isOverride boolean 是否覆盖文件
	 */

	public static boolean copyDirectory(String oldPath, String newPath, boolean isOverride) {
		// Returns false when the source is missing or is not a folder, when the target exists and
		// isOverride is false, when the target cannot be created, or when any nested copy fails.
		// Every case except the creation failure also sets lastError.
		File src = new File(oldPath);
		if (!src.exists()) { // 原目录不存在
			lastError = "复制目录失败：源目录" + oldPath + "不存在！";
			return false;
		}
		if (!src.isDirectory()) {
			lastError = "复制目录失败：" + oldPath + "不是目录！";
			return false;
		}
		// The trailing separator lets child names be appended directly, so /a/b becomes /a/b/ and
		// child x.txt goes to /a/b/x.txt.
		if (!newPath.endsWith(File.separator)) {
			newPath = newPath + File.separator;
		}
		File dst = new File(newPath);
		if (dst.exists()) { // 目的目录已存在
			if (!isOverride) { // 文件已存在是否覆盖
				lastError = "复制目录失败：目的目录" + newPath + "已存在！";
				return false;
			} else {
				// delete removes only a file or an empty folder. Existing contents of a non-empty
				// target stay, and copyFileTo then replaces same-named files one by one.
				new File(newPath).delete(); // 删除已存在的文件
			}
		} else { // 目的目录不存在
			System.out.println("目的目录不存在，准备创建。。。");
			if (!dst.mkdirs()) // 创建目的目录
			{
				System.out.println("复制目录失败：创建目的目录失败！");
				return false;
			}
		}
		boolean succ = true;
		File[] files = src.listFiles();
		for (int i = 0; i < files.length; i++) {
			// Entries that are neither a file nor a folder are skipped.
			if (files[i].isFile()) { // 源文件
				succ = copyFileTo(files[i].getAbsolutePath(), newPath + files[i].getName(), isOverride);
				if (!succ) {
					// Stopping at the first failure leaves the files copied so far in place.
					break; // 如果拷贝文件失败，则跳出循环
				}
			} else if (files[i].isDirectory()) { // 子目录
				succ = copyDirectory(files[i].getAbsolutePath(), newPath + files[i].getName(), isOverride);
				if (!succ) {
					break; // 如果拷贝子目录失败，则跳出循环
				}
			}
		}
		if (!succ) {
			// This message overwrites the one the failing nested call wrote, so lastError names
			// only the top-level paths.
			lastError = "复制目录" + oldPath + "至" + newPath + "失败！";
			return false;
		}
		return true;
	}

	/**
	 * 复制单个文件.
	 * @param oldPath String 原文件路径 如：c:/fqf.txt
	 * @param newPath String 复制后路径 如：f:/fqf/ff.txt
	 * @param isOverride boolean 是否覆盖文件
	 * @return boolean
	 */
	public static boolean copyFileTo(String oldPath, String newPath, boolean isOverride) {
		// copyOK becomes true only after the whole stream is written, so every error path returns
		// false.
		boolean copyOK = false;
		File src = new File(oldPath);
		if (!src.exists()) {
			lastError = "源文件：" + oldPath + "不存在！";
			return false;
		}
		if (!src.isFile()) {
			lastError = "复制文件失败，源文件：" + oldPath + "不是一个文件！";
			return false;
		}
		File dst = new File(newPath);
		if (dst.exists()) {
			if (isOverride) {
				new File(newPath).delete();
			} else {
				lastError = "复制文件失败：目的文件" + newPath + "已存在！";
				return false;
			}
		} else {
			// Parent folders are made only when the target did not exist. A parent that cannot be
			// made returns false without setting lastError.
			if (!dst.getParentFile().exists()) {
				if (!dst.getParentFile().mkdirs()) {
					return false;
				}
			}
		}
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			// Each write is bounded by the count from read, so the last partial chunk is not
			// padded.
			byte data[] = new byte[1024];
			int count;
			while ((count = in.read(data)) != -1) {
				out.write(data, 0, count);
			}
			copyOK = true;
		} catch (FileNotFoundException e) {
			lastError = "复制文件失败：" + e.getMessage();
		} catch (IOException ex) {
			lastError = "复制文件失败：" + ex.getMessage();
		} finally {
			// out is closed before in; a close error is printed but does not change copyOK, which
			// is already set.
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return copyOK;
	}
	
	
	/**
	 * open file by its mime  type.
	 * @param f
	 * @param activity
	 */
	public static void openFile(File f, Context activity) {
		Intent intent = new Intent();
		// FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity Context such as the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = getMimeType(f);
		AppLog.error("Media)type", type);
		intent.setDataAndType(Uri.fromFile(f), type);
		activity.startActivity(intent);
	}

	/**
	 * Looks up the mime type for the file's extension, "*&#47;*" if unknown.
	 */
	private static String getMimeType(File f) {
		String type = "*/*";
		String fName = f.getName();
		int dotIndex = fName.lastIndexOf(".");
		if (dotIndex < 0) {
			return type;
		}
		// lastIndexOf takes the final dot, and the extension keeps that dot and is lower-cased.
		// Clip.MP4 gives .mp4, and archive.tar.gz looks up .gz.
		String end = fName.substring(dotIndex, fName.length()).toLowerCase();
		if (end == "") {
			return type;
		}
		for (int i = 0; i < mimeTypes.length; i++) {
			if (end.equals(mimeTypes[i][0])) {
				type = mimeTypes[i][1];
			}
		}
		return type;
	}
	
	
	/**
	 * getExternalFilesDirs needs API 19, as the annotation marks. It returns one app-specific
	 * folder per storage volume, with null for a volume that is not available, so each entry is
	 * null-checked before mkdirs. When MyApplication.skipCacheInit is set, each non-null path is
	 * also shown in a short toast.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT) 
	public static void createExternalDirs(Context context){
		File[] files =context.getApplicationContext().getExternalFilesDirs(null);
		if (MyApplication.skipCacheInit) {
			for(File f:files){
				if (f != null) {
					Toast.makeText(context,"file :"+ f.getAbsolutePath(), Toast.LENGTH_SHORT).show();
				}
			}
		}
		if (files != null && files.length > 0) {

			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file != null) {
					if (!file.exists()) {
						file.mkdirs();
						if (MyApplication.isDebug) AppLog.error("FileUtil --> createFileByGetExternalFilesDirs", files.length + ":" + file.getAbsolutePath());
					}
				}
			}
		}
	}

	/**
	 * 拷贝文件至目录
	 *
	 * @param oldPath  String 原文件路径 如：/sdcard/fqf
	 * @param newPath String 复制后路径 如：/fqf/ff
	 */
	public static void copyFileToDirectory(String oldPath, String newPath, boolean isMove) {
		try {
			// Copies one file into folder newPath under a name chosen by getUniquePath, so an
			// existing file there is not overwritten. A missing source does nothing, and every
			// exception is printed, so the caller gets no result.
			int bytesum = 0;
			File old = new File(oldPath);
			if (old.exists()) {
				// The saved path keeps the slash from the source name: "/sdcard/a.txt" copied to
				// "/x" becomes "/x/a.txt", so newPath should not end with a separator.
				String savePath = newPath + oldPath.substring(oldPath.lastIndexOf("/"), oldPath.length());// 文件保存的路径+文件名称
				// When moving onto the same path, stop here, or the source would be
				// copied over itself and then deleted.
				if (isMove && oldPath.equals(savePath)) {
					return;
				}
				AppLog.error("copyFile", "复制文件:" + oldPath + "到" + savePath);
				// If /x/a.txt already exists, the copy goes to /x/a-1.txt.
				String uniquePath = getUniquePath(savePath);// 如果存在，获取一个不重复的文件路径
				// If reading or writing throws, both streams are still closed and control jumps to
				// the catch, skipping the delete, so a failed move keeps its source.
				try (InputStream inStream = new FileInputStream(oldPath);
						FileOutputStream fs = new FileOutputStream(uniquePath)) {
					byte[] buffer = new byte[1444];
					int length;
					while ((length = inStream.read(buffer)) != -1) {
						bytesum += length;
						fs.write(buffer, 0, length);
					}
				}
				// When moving, the source is removed only after every byte has been
				// written and both files are closed.
				if (isMove) {
					old.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds -1, -2, and so on before the extension until the path does not exist. With /x/a.txt and
	 * /x/a-1.txt present, it returns /x/a-2.txt; a free path is returned unchanged.
	 */
	public static String getUniquePath(String savePath) {
		AppLog.error("保存路径", "savePath:" + savePath);
		int i = 1;// 只要存在就重新生成文件名，保持格式为 name-1 ,name-2 ,name-3...
		// 获取一个不重复的路径名称，避免重名
		String uniquePath=savePath;
		// A dot counts as an extension only after the last slash, so /x/v1.0/notes takes the
		// branch with no extension.
		if(savePath.lastIndexOf(".") > savePath.lastIndexOf("/")){
			String firstPath = savePath.substring(0, savePath.lastIndexOf("."));
			while (true) {
				File file = new File(savePath);
				if (file.exists()) {//文件已存在
					uniquePath = firstPath + "-" + i + savePath.substring(savePath.lastIndexOf("."), savePath.length());
				} else { //文件不存在
					break;
				}
				// savePath moves to the candidate just tried, but firstPath stays fixed and the
				// extension stays the same, so suffixes do not pile up: a-1, a-2, not a-1-1.
				savePath = uniquePath;
				i++;
			}
		}else{
			while (true) {
				File file = new File(uniquePath);
				if (!file.exists()) { //文件不存在
					break;
				} else { //文件已存在
					// The suffix is added to the unchanged savePath, so /x/notes leads to
					// /x/notes-1, then /x/notes-2.
					uniquePath = savePath+ "-" + i;
				}
				i++;
			}
		}
		AppLog.error("保存路径", "uniquePath:" + uniquePath);
		return uniquePath;
	}
	/**
	 * Copies the contents of oldPath into newPath, recursing into subfolders, and overwrites
	 * same-named target files, unlike copyFileToDirectory. With isMove, each file and subfolder is
	 * deleted after copying, and oldPath itself is deleted last.
	 */
	public static void copyFolder(String oldPath, String newPath,boolean isMove) {
		FileInputStream input = null;
		FileOutputStream output = null;
		try {
			if(isMove){//本目录下移动文件
				if(oldPath.equals(newPath)){
					return;
				}
			}
			if ((oldPath != null) && (newPath != null)) {
				AppLog.error("copyFile", "复制文件夹:" + oldPath + "到" + newPath);
				// mkdirs also makes missing parents. Its result is not checked, so a folder that
				// cannot be made shows up as an exception when the first file is opened.
				new File(newPath).mkdirs(); // 如果文件夹不存在 则建立新文件夹
				File dir = new File(oldPath);
				String[] names = dir.list();
				File child = null;
				for (int i = 0; i < names.length; i++) {
					// The separator is added only when oldPath lacks one, so /a and /a/ both give
					// /a/x for child x.
					if (oldPath.endsWith(File.separator)) {
						child = new File(oldPath + names[i]);
					} else {
						child = new File(oldPath + File.separator + names[i]);
					}
					AppLog.error("copyFile", "复制文件:" + child.getPath() + "到" + newPath);
					if (child.isFile()) {
						input = new FileInputStream(child);
						output = new FileOutputStream(newPath + File.separator + child.getName());
						byte[] buffer = new byte[1024 * 5];
						int len;
						while ((len = input.read(buffer)) != -1) {
							output.write(buffer, 0, len);
						}
						if(isMove){
							child.delete();
						}
						output.flush();
						output.close();
						input.close();
					}
					// Files were handled above, so this test matches only folders.
					if (child.isDirectory()) {// 如果是子文件夹
						copyFolder(oldPath + "/" + names[i], newPath + File.separator + names[i],isMove);
						if(isMove){
							child.delete();
						}
					}
				}
				if(isMove){
					dir.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The finally block closes streams left open when an exception cut a copy short;
			// closing an already closed FileInputStream or FileOutputStream again has no effect.
			if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }  
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }  
		}
	}
}
