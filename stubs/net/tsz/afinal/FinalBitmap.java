// Stand-in for the afinal library's FinalBitmap (not served by any registry), written from its
// callers in this project: display() shows the loading bitmap, then the picture decoded from the
// file off the UI thread.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class FinalBitmap {
	private static final int MAX_SIDE = 256;

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void display(final ImageView imageView, final String path, Bitmap loadingBitmap) {
		imageView.setImageBitmap(loadingBitmap);
		imageView.setTag(path);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(path);
				imageView.post(new Runnable() {
					@Override
					public void run() {
						// the view may have been reused for another file meanwhile
						if (bitmap != null && path.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}

	private static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
