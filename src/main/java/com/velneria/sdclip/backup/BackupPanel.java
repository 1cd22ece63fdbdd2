/*
 * Builds the one-key backup view: it inflates the layout, fills a list of five backup category
 * groups and wires the backup button to a BackupClickListener. A tap checks isBackupDirReady and
 * then calls startBackup, which hands the adapter's selected groups to a BackupThread. That thread
 * reports back through the TransferListener methods here, which update the hosting activity and
 * the static state field. Most of those callbacks cast the context to OneKeyActivity, so it must
 * be one.
 */
package com.velneria.sdclip.backup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.activity.OneKeyActivity;
import com.velneria.sdclip.bean.BackupItem;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.util.StorageUtil;
import com.velneria.sdclip.view.PinnedHeaderExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupPanel implements TransferThread.TransferListener {

	private View rootView;
	/**
	 * Package-private so BackupClickListener can reach the activity through the panel.
	 */
	Context context;
	/**
	 * Handed to the adapter and also returned by getBackupItems.
	 */
	private List<BackupItem> backupItems = new ArrayList<BackupItem>();
	private FileListAdapter adapter;
	private Button backupButton;
	private PinnedHeaderExpandableListView listView;

	/**
	 * Static, so one value is shared by every panel; it starts as STATE_IDLE, onStart sets
	 * running, onCancel sets calculating, and onFinish and onError set idle.
	 */
	public static int state = 1;
	public static final int STATE_IDLE = 1;
	public static final int STATE_RUNNING = 2;
	public static final int STATE_CALCULATING = 3;

	private CancelFlag cancelFlag = new CancelFlag();

	private TextView noticeView;

	public BackupPanel(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.item_act_onekey_backup, null);
		backupButton = (Button) rootView.findViewById(R.id.btn_backup);
		listView = (PinnedHeaderExpandableListView) rootView.findViewById(R.id.elv_backup_main);
		noticeView = (TextView) rootView.findViewById(R.id.act_backup_tv_notify);

		// The list is freshly created by its initializer, so this branch always runs on
		// construction.
		if (backupItems.isEmpty()) {
			initItems();
		}
		// The adapter is built over backupItems, so initItems must run before this line.
		adapter = new FileListAdapter(backupItems, context, listView);
		listView.setAdapter(adapter);

		inflater.inflate(R.layout.item_bk_main, null);
		backupButton.setOnClickListener(new BackupClickListener(this));
	}

	/**
	 * Gives true only when the secondary path is known and that path plus the backup-file path
	 * names an existing directory; a null path or a plain file there gives false.
	 */
	final boolean isBackupDirReady() {
		String secondaryDir = StorageUtil.getSecondaryPath();
		if (secondaryDir != null) {
			File backupDir = new File(secondaryDir + StorageUtil.getBackfilePath());
			if (backupDir.exists() && backupDir.isDirectory()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With nothing selected no thread is started; otherwise the thread gets the main looper, this
	 * panel as listener and the mode, which picks where app packages go.
	 */
	void startBackup(int mode) {
		List<BackupItem> selecteds = adapter.getSelectedGroups();
		if (!selecteds.isEmpty()) {
			final BackupThread thread = new BackupThread(selecteds, this, context.getMainLooper(), mode);
			thread.start();
		}
	}

	// 类型 7: 联系人, 8: 短信, 2: 图片, 5: 音乐, 3: 视频
	private void initItems() {
		// Clearing first keeps the list at exactly five groups even on a repeat call; each group
		// gets a type, an icon and a title whose format argument is the app_loading text.
		backupItems.clear();
		BackupItem contactsGroup = new BackupItem();
		contactsGroup.setType(7);
		contactsGroup.setIcon(R.drawable.icon_backup_contacts);
		contactsGroup.setTitle(String.format(context.getString(R.string.act_onekey_backup_contacts), context
				.getString(R.string.app_loading)));

		backupItems.add(contactsGroup);

		BackupItem smsGroup = new BackupItem();
		smsGroup.setType(8);
		smsGroup.setIcon(R.drawable.icon_backup_sms);
		smsGroup.setTitle(String.format(context.getString(R.string.act_onekey_backup_sms), context
				.getString(R.string.app_loading)));
		backupItems.add(smsGroup);

		BackupItem pictureGroup = new BackupItem();
		pictureGroup.setType(2);
		pictureGroup.setIcon(R.drawable.icon_file_manager_picture);
		pictureGroup.setTitle(String.format(context.getString(R.string.act_onekey_backup_picture), context
				.getString(R.string.app_loading)));
		backupItems.add(pictureGroup);
		
		BackupItem musicGroup = new BackupItem();
		musicGroup.setType(5);
		musicGroup.setIcon(R.drawable.icon_file_manager_music);
		musicGroup.setTitle(String.format(context.getString(R.string.act_onekey_backup_music), context
				.getString(R.string.app_loading)));
		backupItems.add(musicGroup);
		
		BackupItem videoGroup = new BackupItem();
		videoGroup.setType(3);
		videoGroup.setIcon(R.drawable.icon_file_manager_video);
		videoGroup.setTitle(String.format(context.getString(R.string.act_onekey_backup_video), context
				.getString(R.string.app_loading)));
		backupItems.add(videoGroup);
	}

	/**
	 * The view is inflated with no parent, so the caller must add it to a hierarchy.
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * Unlike onNoSpace, this also resets state and hides the operate area.
	 */
	@Override
	public void onError(String msg) {
		state = STATE_IDLE;
		((OneKeyActivity) context).setOperateVisibility(View.GONE);
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Passes the raw transferred and total counts, not a percentage, with the backing-up label.
	 */
	@Override
	public void onProgress(long transferred, long total) {
		((OneKeyActivity) context).progressBar.setProgress(
				MyApplication.getAppContext().getString(R.string.act_onekey_backuping), transferred, total);
	}

	/**
	 * Only closes the dialog and shows the message; state is left as it was.
	 */
	@Override
	public void onNoSpace(String msg) {
		((OneKeyActivity) context).cancelProgressDialog();
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only resets state; no UI is touched here.
	 */
	@Override
	public void onFinish() {
		state = STATE_IDLE;
	}

	/**
	 * Moves state to STATE_CALCULATING, not idle, and opens the calculate-space progress dialog.
	 */
	@Override
	public void onCancel() {
		((OneKeyActivity) context).showProgressDialog(0, R.string.act_onekey_backup_calculate_space);
		state = STATE_CALCULATING;
	}

	/**
	 * Closes any open progress dialog, such as the one onCancel opens, before marking the backup
	 * running.
	 */
	@Override
	public void onStart() {
		((OneKeyActivity) context).cancelProgressDialog();
		state = STATE_RUNNING;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<BackupItem> getBackupItems() {
		return backupItems;
	}
}
