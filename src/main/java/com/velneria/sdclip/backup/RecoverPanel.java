/*
 * Shows the list of backup records for restoring: the constructor inflates the layout, attaches a
 * RecoverAdapter over an empty list and starts an AsyncTask that scans the app data directory off
 * the main thread. When the scan ends, the adapter is given the new list and refreshed.
 */
package com.velneria.sdclip.backup;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.RecoverAdapter;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecoverPanel {

	private View rootView;
	private RecoverAdapter adapter;
	/**
	 * Replaced, not filled, by the load task, so the adapter keeps the empty list until setItems
	 * is called.
	 */
	private List<FileItem> records = new ArrayList<FileItem>();
	private ListView listView;

	class RecordsLoadTask extends AsyncTask<Object, Integer, List<FileItem>> {

		@Override
		protected List<FileItem> doInBackground(Object... params) {
			// Assigns the field on the background thread; onPostExecute then reads it on the main
			// thread.
			records = scanRecords();
			return records;
		}

		@Override
		protected void onPostExecute(List<FileItem> result) {
			adapter.setItems(records);
			adapter.notifyDataSetChanged();
			super.onPostExecute(result);
		}
	}

	public RecoverPanel(Context context) {
		this.rootView = LayoutInflater.from(context).inflate(R.layout.item_act_onekey_recover, null);
		listView = (ListView) rootView.findViewById(R.id.elv_backup_recover_main);
		adapter = new RecoverAdapter(context, records);
		listView.setAdapter(adapter);
		startLoading();
	}

	private void startLoading() {
		new RecordsLoadTask().execute();
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Each entry directly inside the app data directory becomes one record of type 20 with its
	 * path, name and File.length size; a null or unreadable directory gives an empty list.
	 */
	private List<FileItem> scanRecords() {
		List<FileItem> records = new ArrayList<FileItem>();
		StorageUtil.getBackfilePath();
		String dataDir = StorageUtil.getAppDataDir();
		if (dataDir != null) {
			File backupRootDir = new File(dataDir);
			File[] dirs = backupRootDir.listFiles();
			if (dirs != null && dirs.length != 0) {
				for (File file : dirs) {
					String path = file.getName();
					if (path != null) {
						// 20: 备份记录
						FileItem backup = FileItem.newInstance(20);
						backup.setPath(file.getAbsolutePath());
						backup.setSize(file.length());
						backup.setName(path);
						records.add(backup);
					}
				}
			}
		}
		return records;
	}
}
