/*
 * Loads thumbnails off the main thread. displayImage marks the view with the wanted path and
 * queues a LoadTask on the app's shared thread pool. The task builds a drawable for the given kind
 * in the background, and back on the main thread it shows the drawable only if the view still asks
 * for that path. getInstance lazily creates one shared loader. A failed load or an unknown kind
 * leaves the view's current image untouched.
 */
package com.velneria.sdclip.util.image;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.velneria.sdclip.base.MyApplication;

/**
 * 缩略图加载：在后台线程取图，取到后显示到请求它的 ImageView。
 * kind 1 图片本身，2 视频帧，4 安装包图标
 */
public class ImageLoader {
	private static final int MAX_SIDE = 200;
	private static ImageLoader instance;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * 列表行会被复用，所以用 tag 记下 ImageView 当前要显示的路径，取回的图只显示到仍要它的视图上。
	 * 第三个参数调用方都传 false，回调都传 null，这里都不用。
	 */
	public void displayImage(String path, ImageView imageView, boolean unused, int kind, Object callback) {
		imageView.setTag(path);
		// Tasks on the pool may finish in any order, so a slow earlier request can return after a
		// later one; the tag check in onPostExecute keeps the later path on screen.
		new LoadTask(path, imageView, kind).executeOnExecutor(MyApplication.threadPool);
	}

	private class LoadTask extends AsyncTask<Object, Integer, Drawable> {
		private final String path;
		private final ImageView imageView;
		private final int kind;

		LoadTask(String path, ImageView imageView, int kind) {
			this.path = path;
			this.imageView = imageView;
			this.kind = kind;
		}

		@Override
		protected Drawable doInBackground(Object... params) {
			Bitmap bitmap = null;
			switch (kind) {
			case 1:
				bitmap = decodePicture(path);
				break;
			case 2:
				bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
				break;
			case 4:
				return loadApkIcon(path);
			default:
				break;
			}
			return bitmap == null ? null : new BitmapDrawable(imageView.getResources(), bitmap);
		}

		@Override
		protected void onPostExecute(Drawable drawable) {
			// Drops stale results: if a view was asked for a.jpg and then for b.jpg, the tag now
			// reads b.jpg and the a.jpg drawable is discarded.
			if (drawable != null && path.equals(imageView.getTag())) {
				imageView.setImageDrawable(drawable);
			}
		}
	}

	private static Bitmap decodePicture(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample size until both sides fit within MAX_SIDE: a 1000x600 image tries 1,
		// 2, 4 and 8, because 1000/4 is still 250, and it decodes at 125x75.
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 未安装的 apk 要把 sourceDir 指向文件本身才能取到图标
	 */
	private static Drawable loadApkIcon(String path) {
		PackageManager pm = MyApplication.getAppContext().getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(path, 0);
		if (info == null) {
			return null;
		}
		ApplicationInfo appInfo = info.applicationInfo;
		appInfo.sourceDir = path;
		appInfo.publicSourceDir = path;
		return appInfo.loadIcon(pm);
	}
}
