/*
 * Runs a two-page screen that backs up chosen data groups (contacts, SMS, pictures, music, video)
 * to secondary storage and restores files found in the backup directory there. initView builds
 * both pages, and initData starts ScanFilesTask to fill the restore list. onResume checks
 * permissions, then starts LoadBackupTask, which fills each backup group in the background and
 * refreshes the list after each group. onStop cancels unfinished tasks, and onResume starts
 * cancelled ones again. Backup and restore run on TransferThread subclasses whose callbacks set
 * the shared static state and drive the operation panel and progress bar, while cancel stops the
 * scan, the transfer and the contacts query.
 */
package com.velneria.sdclip.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.RecoverAdapter;
import com.velneria.sdclip.bean.BackupItem;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.backup.BackupThread;
import com.velneria.sdclip.backup.CancelFlag;
import com.velneria.sdclip.backup.FileListAdapter;
import com.velneria.sdclip.backup.RecoverThread;
import com.velneria.sdclip.backup.TransferThread;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.base.ViewPagerAdapter;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.MediaScanner;
import com.velneria.sdclip.util.MediaStoreUtil;
import com.velneria.sdclip.util.PermissionChecker;
import com.velneria.sdclip.util.StorageUtil;
import com.velneria.sdclip.view.MyProgressBar;
import com.velneria.sdclip.view.PagerSlidingTabStrip;
import com.velneria.sdclip.view.PinnedHeaderExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Fields marked ViewInject are bound by view id, and a click attribute names the public method
 * taking a View, such as back, cancel or delete, that handles the tap.
 */
public class OneKeyActivity extends FinalActivity {
	/**
	 * Values for the static state field, written only by the backup and recover callbacks below.
	 */
	public static final int STATE_IDLE = 1;
	public static final int STATE_RUNNING = 2;
	public static final int STATE_PAUSED = 3;	
	private static final int REQUEST_PERMISSION = 0;
	/**
	 * onResume loads the backup groups only when neither of these permissions is denied.
	 */
	static final String[] PERMISSIONS = new String[] {
			Manifest.permission.READ_SMS,
			Manifest.permission.READ_CONTACTS};
	
	@ViewInject(id=R.id.txt_title)
	TextView titleView;
	@ViewInject(id = R.id.iv_back, click = "back")
	ImageView backButton;
	@ViewInject(id=R.id.act_onekey_viewpager)
	ViewPager viewPager;
	@ViewInject(id=R.id.backup_pager_tabs)
	PagerSlidingTabStrip tabStrip;
	@ViewInject(id = R.id.view_progressbar)
	public MyProgressBar progressBar;
	@ViewInject(id = R.id.ll_cancel, click = "cancel") 
	public LinearLayout cancelLayout;
	@ViewInject(id = R.id.ll_delete, click = "delete") 
	public LinearLayout deleteLayout;
	@ViewInject(id = R.id.ppw_operate_view) 
	public LinearLayout operateLayout;
	
	private Button backupButton;
	private FileListAdapter backupAdapter;
	private LoadBackupTask loadTask;
	/**
	 * Holds five groups in a fixed order; LoadBackupTask chooses each group's query by its index,
	 * so this order must match that task.
	 */
	private List<BackupItem> backupItems = new ArrayList<BackupItem>();
	/**
	 * Passed to the contacts query so cancel() can stop it; onResume replaces it before each new
	 * load because a signalled flag would stop the new query at once.
	 */
	private CancelFlag cancelSignal = new CancelFlag();
	/**
	 * Read by delete to choose which entry of recoverFiles to remove.
	 */
	int selectedIndex;
	private TextView recoverTextView;
	private ScanFilesTask scanTask;
	private List<FileItem> recoverFiles = new ArrayList<FileItem>();
	private Button recoverButton;
	private ListView recoverList;
	private RecoverAdapter recoverAdapter;
	private PermissionChecker permissionChecker;
	private TransferThread transferThread;
	/**
	 * Static, so the value is shared by every instance of this activity.
	 */
	public static int state = STATE_IDLE;
	public MediaScanner notifier;
	
	@Override
	public void initView() {
		// The layout is set first because titleView and the other injected views used below come
		// from it.
		setContentView(R.layout.activity_onekey);
		titleView.setText(getString(R.string.act_onekey_title));
		LayoutInflater inflater = LayoutInflater.from(this);
		permissionChecker = new PermissionChecker(this);
		
		//Titles
		ArrayList<String> titles = new ArrayList<String>();
		titles.add(getString(R.string.act_onekey_backup_to_sd));
		titles.add(getString(R.string.act_onekey_recover_from_sd));
		
		//Backup
		View backupView = inflater.inflate(R.layout.item_act_onekey_backup, null);
		backupButton = (Button) backupView.findViewById(R.id.btn_backup);
		PinnedHeaderExpandableListView backupList = (PinnedHeaderExpandableListView) backupView.findViewById(R.id.elv_backup_main);
		TextView backupTV = (TextView) backupView.findViewById(R.id.act_backup_tv_notify);
		// Built only when empty so the groups already loaded are kept; until loaded, each title
		// shows the loading text.
		if (backupItems.isEmpty()) {
			loadBackupItems();
		}		
		// The adapter gets the same list object, so the children LoadBackupTask adds show up after
		// refreshBackupList.
		backupAdapter = new FileListAdapter(backupItems, this, backupList);
		backupList.setAdapter(backupAdapter);
		
		// 恢复
		inflater.inflate(R.layout.item_bk_main, null);
		View recoverView = inflater.inflate(R.layout.item_act_onekey_recover, null);
		recoverList = (ListView) recoverView.findViewById(R.id.elv_backup_recover_main);
		recoverButton = (Button) recoverView.findViewById(R.id.btn_recover);
		recoverTextView = (TextView) recoverView.findViewById(R.id.act_recover_tv_notify);
		recoverAdapter = new RecoverAdapter(this, recoverFiles);
		recoverList.setAdapter(recoverAdapter);
		// The list is still empty here, so the recover button and text stay hidden until a scan
		// finds files.
		updateRecoverView(recoverFiles.size() > 0);
	
		// Pagers
		ArrayList<View> views = new ArrayList<View>();
		views.add(backupView);
		views.add(recoverView);
		// Page 0 is backup and page 1 is recover, in the same order as titles.
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
		pagerAdapter.setPageTitles(titles);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		tabStrip.setShouldExpand(true);
		tabStrip.setOnPageChangeListener(new PageChangeListener());
		
	}

	@Override
	public void initData() {
		
		scanTask = new ScanFilesTask();
		scanTask.execute();
		
		
	}

	@Override
	public void setListener() {
		backupButton.setOnClickListener(new OneKeyClickListener(this));
		recoverButton.setOnClickListener(new OneKeyRecoverListener(this));
		recoverList.setOnItemLongClickListener(new OneKeyItemLongClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// When a permission is missing, the permission screen opens; returning from it runs
		// onResume again, and the load starts then if both are granted.
		if (permissionChecker.anyPermissionDenied(PERMISSIONS)) {
			askPermissions();
		} else if (loadTask == null || loadTask.isCancelled()) {
			// 有了读取短信和联系人的权限才加载备份分组；停止时被取消的加载重新开始
			cancelSignal = new CancelFlag();
			loadTask = new LoadBackupTask();
			loadTask.execute();
		}
		// Restarts a scan that onStop cancelled.
		if (scanTask != null && scanTask.isCancelled()) {
			scanTask = new ScanFilesTask();
			scanTask.execute();
		}
	}
	/** 请求权限 */
	private void askPermissions() {
		PermissionsActivity.startForResult(this, REQUEST_PERMISSION, PERMISSIONS);
	}
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// result code 1 is returned when the permissions were not granted
		if (requestCode == REQUEST_PERMISSION && resultCode == 1) {
			finish();
		}
	}
	/**
	 * Start to recover selected files.
	 */
	final void startRecover() {
		// Only checked items go in; an empty list is still handed to RecoverThread, unlike
		// startBackup, which starts nothing.
		List<FileItem> files = new ArrayList<FileItem>();
		for(FileItem item : recoverFiles) {
			if(item.isChecked()) {
				files.add(item);
			}
		}
		// The thread is given the main looper and reports through RecoverCallback.
		transferThread = new RecoverThread(files, new RecoverCallback(), getMainLooper());
		transferThread.start();
	}
	
	
	
	/**
	 * Its own notifier field hides the activity's field of the same name.
	 */
	class RecoverCallback implements TransferThread.TransferListener {
		MediaScanner notifier;
		
		@Override
		public void onStart() {
			state = STATE_RUNNING;
			setOperateVisibility(View.VISIBLE);
			showProgress(MyApplication.getAppContext().getString(R.string.act_onekey_recovering));
		}

		@Override
		public void onFinish() {
			state = STATE_IDLE;
			setOperateVisibility(View.GONE);
			showToast(R.string.act_onekey_recover_end);
		}

		@Override
		public void onCancel() {
			state = STATE_PAUSED;
		}

		@Override
		public void onProgress(long count, long maxSize) {
			progressBar.setProgress(MyApplication.getAppContext().getString(R.string.act_onekey_recovering), count, maxSize);
		}

		@Override
		public void onError(String message) {
			// The scanner is created once per callback, on the first error, and the message string
			// is passed to scanFile as the path.
			if (notifier == null) {
				notifier = MediaScanner.getInstance(getApplicationContext());
			}
			// notify system
			notifier.scanFile(message, null);
		}

		@Override
		public void onNoSpace(String message) {
			Toast.makeText(OneKeyActivity.this, message, Toast.LENGTH_SHORT).show();

		}
		
	}
	
	/**
	 * Start to make backup for selected items.
	 */
	final void startBackup(int mode) {
		// Nothing starts when no group is selected; mode is passed to BackupThread unchanged.
		List<BackupItem> items = backupAdapter.getSelectedGroups();
		if (!items.isEmpty()) {
			transferThread = new BackupThread(items, new BackupCallback(), getMainLooper(), mode);
			transferThread.start();
		}
	}
	
	class BackupCallback implements TransferThread.TransferListener {

		@Override
		public void onStart() {
			state = STATE_RUNNING;
			setOperateVisibility(View.VISIBLE);
			showProgress(MyApplication.getAppContext().getString(R.string.act_onekey_backuping));
		}

		@Override
		public void onFinish() {
			state = STATE_IDLE;
			setOperateVisibility(View.GONE);
			showToast(R.string.act_onekey_backup_end);
		}

		@Override
		public void onCancel() {
			state = STATE_PAUSED;
		}

		@Override
		public void onProgress(long current, long all) {
			progressBar.setProgress(MyApplication.getAppContext().getString(R.string.act_onekey_backuping), current, all);
		}

		@Override
		public void onError(String message) {
			// An error ends the run: state goes back to idle, the panel is hidden and the message
			// is shown.
			state = STATE_IDLE;
			setOperateVisibility(View.GONE);
			Toast.makeText(OneKeyActivity.this, message, Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onNoSpace(String message) {
			Toast.makeText(OneKeyActivity.this, message, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Ensures the backup directory exists on the secondary storage.
	 * 
	 * @return false if there is no secondary storage.
	 */
	final boolean ensureBackupDir() {
		// Returns false only when there is no secondary storage; the result of mkdirs is not
		// checked, so true does not mean the directory was created.
		boolean result = true;
		String path = StorageUtil.getSecondaryPath();
		if (path != null) {
			File f = new File(path + StorageUtil.getBackfilePath());
			if (!f.exists()) {
				f.mkdirs();
			} else if (!f.isDirectory()) {
				// A plain file at the backup path is deleted so a directory can be made there.
				f.delete();
				f.mkdirs();
			}
		} else {
			result = false;
		}
		return result;
	}
	
	
	
	/**
	 * Resets the list to five placeholder groups at indexes 0 to 4: contacts, SMS, pictures,
	 * music, video.
	 */
	private void loadBackupItems() {
		backupItems.clear();
			
		// contacts
		BackupItem item = new BackupItem();
		item.setType(7);
		item.setIconResId(R.drawable.icon_backup_contacts);
		item.setTitle(String.format(getString(R.string.act_onekey_backup_contacts), getString(R.string.app_loading)));
		backupItems.add(item);
		// sms
		item = new BackupItem();
		item.setType(8);
		item.setIconResId(R.drawable.icon_backup_sms);
		item.setTitle(String.format(getString(R.string.act_onekey_backup_sms), getString(R.string.app_loading)));
		backupItems.add(item);
		// pictures
		item = new BackupItem();
		item.setType(2);
		item.setIconResId(R.drawable.icon_file_manager_picture);
		item.setTitle(String.format(getString(R.string.act_onekey_backup_picture), getString(R.string.app_loading)));
		backupItems.add(item);
		// music
		item = new BackupItem();
		item.setType(5);
		item.setIconResId(R.drawable.icon_file_manager_music);
		item.setTitle(String.format(getString(R.string.act_onekey_backup_music), getString(R.string.app_loading)));
		backupItems.add(item);
		// video
		item = new BackupItem();
		item.setType(3);
		item.setIconResId(R.drawable.icon_file_manager_video);
		item.setTitle(String.format(getString(R.string.act_onekey_backup_video), getString(R.string.app_loading)));
		backupItems.add(item);
		
	}

	class LoadBackupTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			
			ContentResolver resolver = MyApplication.getAppContext().getContentResolver();
			// Walks from the last index down, so with five groups video (4) loads first, then
			// music, pictures, SMS, and finally contacts at index 0 through the else branch.
			for (int i = backupItems.size() - 1; i >= 0; i--) {
				BackupItem item = backupItems.get(i);
				// The query is chosen by position, not by the item's type, so reordering
				// loadBackupItems would attach the wrong data to a group.
				if (i == 4) {
					// video
					item.setChildren(MediaStoreUtil.queryVideoMedia(resolver));
					item.setCount(item.getChildren().size());
					item.setTitle(getString(R.string.act_onekey_backup_groupitem_video) + "(" + item.getChildren().size() + ")");
				} else if (i == 3) {
					// music
					item.setChildren(MediaStoreUtil.queryAudioMedia(resolver));
					item.setCount(item.getChildren().size());
					item.setTitle(getString(R.string.act_onekey_backup_groupitem_music) + "(" + item.getChildren().size() + ")");
				} else if (i == 2) {
					// picture
					item.setChildren(MediaStoreUtil.queryImageMedia(resolver));
					item.setCount(item.getChildren().size());
					item.setTitle(getString(R.string.act_onekey_backup_groupitem_picture) + "(" + item.getChildren().size() + ")");
				} else if (i == 1) {
					// sms
					item.setChildren(MediaStoreUtil.querySmsMessages(resolver));
					// Unlike the media groups, setCount is not called for SMS or contacts here.
					item.setTitle(getString(R.string.act_onekey_backup_groupitem_sms) + "(" + item.getChildren().size() + ")");
				} else if (i == 5) {
					// apps
					item.setChildren(MediaStoreUtil.listInstalledApps(OneKeyActivity.this));
					item.setCount(item.getChildren().size());
					item.setTitle(getString(R.string.act_onekey_backup_groupitem_apps) + "(" + item.getChildren().size() + ")");
				} else {
					// contacts
					item.setChildren(MediaStoreUtil.listContacts(resolver, cancelSignal));
					item.setTitle(getString(R.string.act_onekey_backup_groupitem_contacts) + "(" + item.getChildren().size() + ")");
				}
				
				// Makes onProgressUpdate run on the UI thread, so the list redraws after each
				// group instead of once at the end.
				publishProgress();
			}
		
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			refreshBackupList();
		}

		@Override
		protected void onPostExecute(Void result) {
		}
		
	}
	
	/**
	 * Closes current activity when back button clicked.
	 */
	public void back(View v) {		
		finish();
	}
	
	/**
	 * Cancels loading backup items, and hide content of popup window when
	 * cancel button clicked.
	 */
	public void cancel(View v) {
		// The panel is hidden before anything is stopped, so it goes away even when nothing is
		// running.
		setOperateVisibility(View.GONE);
		// Stops a running scan and a running backup or recover before signalling the contacts
		// query. The panel is hidden first so it goes away even if nothing is running.
		if (scanTask != null && scanTask.getStatus() != AsyncTask.Status.FINISHED) {
			scanTask.cancel(true);
		}
		if (transferThread != null) {
			transferThread.cancel();
		}
		cancelSignal.cancel();
	}
	
	public void delete(View v) {
		// Deletes the file at selectedIndex from disk, then removes it from the list, so the list
		// and the directory stay in step.
		FileItem file = recoverFiles.get(selectedIndex);
		if (file != null) {
			FileUtil.deletePath(file.getPath(), true);
			recoverFiles.remove(selectedIndex);
		}
		// Refreshes the list, and hides the recover controls when the last file is gone.
		refreshRecoverList();
		setOperateVisibility(View.GONE);
	}
	
	private void refreshRecoverList() {
		recoverAdapter.notifyDataSetChanged();
		updateRecoverView(recoverFiles.size() > 0);
	}
	
	/**
	 * Sets the visibility of the operation panel.
	 */
	public void setOperateVisibility(int visibility) {
		operateLayout.setVisibility(visibility);
	}
	
	public void showProgress(String status) {
		// Shows the bar with the delete control hidden and resets the progress to 0 of 0 until the
		// first onProgress call.
		progressBar.setVisibility(View.VISIBLE);
		deleteLayout.setVisibility(View.GONE);
		progressBar.setProgress(status, 0, 0);		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Interrupts unfinished tasks when the activity is no longer visible. onResume starts a
		// cancelled one again.
		if (scanTask != null && scanTask.getStatus() != AsyncTask.Status.FINISHED) {
			scanTask.cancel(true);
		}
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
	}
	
	public void refreshBackupList() {
		// Passes the same backupItems list back to the adapter before redrawing.
		backupAdapter.setGroups(backupItems);
		backupAdapter.notifyDataSetChanged();
	}
	
	private void updateRecoverView(boolean hasValidRecord) {
		if (hasValidRecord) {
			recoverTextView.setVisibility(View.VISIBLE);
			recoverButton.setVisibility(View.VISIBLE);
			// Gives the adapter the current list again, needed because ScanFilesTask replaces
			// recoverFiles with a new list object.
			recoverAdapter.setItems(recoverFiles);
			recoverAdapter.notifyDataSetChanged();
		} else {
			recoverTextView.setVisibility(View.GONE);
			recoverButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Lists the backup files found in the backup directory.
	 * 
	 * @return the backup files, empty if none found.
	 */
	private List<FileItem> scanBackupFiles() {
		List<FileItem> files = new ArrayList<FileItem>();
		// The backup directory is the secondary storage root followed by the backup sub-path, as
		// in ensureBackupDir.
		String path = StorageUtil.getSecondaryPath() + 
				StorageUtil.getBackfilePath();
		if (path == null) {
			return files;
		}
		File src = new File(path);
		// Hidden files are filtered out; listFiles returns null when the path is not a readable
		// directory, and then the empty list is returned.
		File[] listFiles = src.listFiles(FileUtil.hiddenFileFilter);
		if (listFiles != null && listFiles.length != 0) {
			String fileName;
			FileItem file;
			for(File f : listFiles) {
				fileName = f.getName();
				if (fileName == null) {
					continue;
				}
				// Each entry records the file's absolute path, size, name and last-modified time.
				file = FileItem.newInstance(20);
				file.setPath(f.getAbsolutePath());
				file.setSize(f.length());
				file.setName(fileName);
				file.setLastModified(f.lastModified());
				files.add(file);
			}
		}
		
		return files;
	}
	
	/**
	 * Scans the backup directory for backup files.
	 */
	class ScanFilesTask extends AsyncTask<Object, Object, List<FileItem>> {

		@Override
		protected List<FileItem> doInBackground(Object... params) {
			// Returns the new list; onPostExecute puts it in the field on the UI thread.
			return scanBackupFiles();
		}

		@Override
		protected void onPostExecute(List<FileItem> result) {
			// Replaces the field on the UI thread so the background thread never touches the list
			// the adapter is showing.
			recoverFiles = result;
			updateRecoverView((recoverFiles.size() > 0));
			super.onPostExecute(result);
		}	
						
	}
	
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			//扫描备份记录
			new ScanFilesTask().execute();
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			
		}
		
	}
	
}
