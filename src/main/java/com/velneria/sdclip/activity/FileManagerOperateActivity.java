/*
 * Shows one file category, chosen by an integer position passed in the launching Intent, and lets
 * the user select, delete, collect, share, sort, search and queue entries for copy or move.
 * initView reads the position and picks a list or a photo date grid; initData starts a matching
 * AsyncTask, which replaces fileList in the background and then hands it to the visible adapter
 * through refreshList. Adapters call back through TaskListener.onComplete to enter select mode,
 * and updateSelectionUi then drives the title, toolbars and select-all label from the selection
 * flags on the items in fileList. Delete and collect report back to the caller with setResult.
 */
package com.velneria.sdclip.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.FileOperateAdapter;
import com.velneria.sdclip.adapter.PhotoGridAdapter;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.db.FileInfoDao;
import com.velneria.sdclip.listener.TaskListener;
import com.velneria.sdclip.util.AppLog;
import com.velneria.sdclip.util.FileComparator;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.MediaStoreUtil;
import com.velneria.sdclip.util.StorageUtil;
import com.velneria.sdclip.view.SearchView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.io.File;
import java.text.DateFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FileManagerOperateActivity extends FinalActivity implements TaskListener {
	private static final String TAG = FileManagerActivity.class.getSimpleName();
	
	@ViewInject(id = R.id.txt_title)
	TextView titleView;
	@ViewInject(id = R.id.txt_left)
	TextView leftView;
	@ViewInject(id = R.id.tv_right,click = "ivRight")
	TextView rightView;
	@ViewInject(id = R.id.iv_back,click = "back")
	ImageView backView;
	@ViewInject(id = R.id.iv_right, click = "openSearchView")
	ImageView rightIconView;	
	
	@ViewInject(id = R.id.iv_switch_type)	
	ImageView switchTypeIcon;
	
	@ViewInject(id = R.id.lv_file_manager_operate)
	ListView listView;
	
	@ViewInject(id = R.id.sticky_gridview_date_list)
	StickyGridHeadersGridView gridView;
	
	@ViewInject(id = R.id.ll_file_manager_operate_sort,click= "sort")
	LinearLayout sortLayout;
	@ViewInject(id = R.id.ll_file_manager_operate_refresh,click = "refresh")
	LinearLayout refreshLayout;
	@ViewInject(id = R.id.ll_file_manager_operate_switch,click = "switchType")
	LinearLayout switchLayout;
	@ViewInject(id = R.id.ll_file_manager_operate_delete ,click = "delete")
	LinearLayout deleteLayout;
	@ViewInject(id = R.id.ll_file_manager_operate_copy ,click = "copy")
	LinearLayout copyLayout;
	@ViewInject(id = R.id.ll_file_manager_operate_move ,click = "move")
	LinearLayout moveLayout;
	@ViewInject(id = R.id.ll_file_manager_operate_collect ,click = "collect")
	LinearLayout collectLayout;
	@ViewInject(id = R.id.ll_file_manager_operate_share ,click = "share")
	LinearLayout shareLayout;
	@ViewInject(id = R.id.file_operate_sort_refresh_selectall)
	LinearLayout selectBarLayout;
	
	@ViewInject(id = R.id.file_operate)
	RelativeLayout fileOperateLayout;
	
	@ViewInject(id = R.id.search_view)
	LinearLayout searchBarLayout;
	
	@ViewInject(id = R.id.et_search_view)
	SearchView searchEditView;
	
	@ViewInject(id = R.id.tv_search_view,click = "search")
	TextView searchTextView;
	
	@ViewInject(id = R.id.file_operate_menu)
	RelativeLayout fileOperateMenu;
	
	@ViewInject(id = R.id.ppw_menu_top_view, click = "dismissPpwMenu")
	View ppwMenuTopView;
	
	@ViewInject(id = R.id.ll_sort_cancel, click = "dismissPpwMenu")
	LinearLayout sortCancelView;	
	
	@ViewInject(id = R.id.ll_delete,click = "deleteFile")
	LinearLayout deleteConfirmLayout;
	
	@ViewInject(id = R.id.ll_sort)
	LinearLayout sortMenuLayout;
	
	@ViewInject(id = R.id.tv_sort_time_up, click = "sortTimeUp")
	TextView sortTimeUpView;

	@ViewInject(id = R.id.tv_sort_time_down, click = "sortTimeDown")
	TextView sortTimeDownView;

	@ViewInject(id = R.id.tv_sort_filename_up, click = "sortFilenameUp")
	TextView sortFilenameUpView;

	@ViewInject(id = R.id.tv_sort_filename_down, click = "sortFilenameDown")
	TextView sortFilenameDownView;
	
	@ViewInject(id = R.id.tv_sort_filesize_up, click = "sortFilesizeUp")
	TextView sortFilesizeUpView;

	@ViewInject(id = R.id.tv_sort_filesize_down, click = "sortFilesizeDown")
	TextView sortFilesizeDownView;
	
	@ViewInject(id = R.id.ll_paste)
	LinearLayout pasteLayout;
	
	
	/**
	 * Read from the "file_manager_operate_position" extra, -1 when absent, which matches no case
	 * anywhere; it selects the loader, the title string and whether the date grid is available.
	 */
	private int operatePosition;
	
	/**
	 * Each loader assigns a new list here rather than filling this one, so adapters only see new
	 * data when refreshList passes the current reference through setItems.
	 */
	List<FileItem> fileList = new ArrayList<FileItem>();
	private FileOperateAdapter listAdapter;
	private FileOperateAdapter secondListAdapter;
	private PhotoGridAdapter gridAdapter;
	
	/**
	 * Value the next select-all tap applies to every item; updateSelectionUi recomputes it from
	 * the counts.
	 */
	boolean selectAll = true;
	boolean selectMode;
	
	private boolean searching;
	private boolean searchVisible;
	/**
	 * Static, so group ids keep growing across reloads and across instances of this activity,
	 * while dateIndexMap belongs to one instance.
	 */
	private static int dateGroupCounter = 1;
	
	/**
	 * switchType refuses to change layout while this is false.
	 */
	boolean isScrollIdle = true;
	/**
	 * Starts false, so photo categories open in the grid and refreshList feeds gridAdapter until
	 * the user switches.
	 */
	private boolean isListMode;
	private Uri mediaUri;
	/**
	 * Only load tasks are kept here; onStop cancels it if still running.
	 */
	private AsyncTask currentTask;
	
	private FileComparator sortComparator;
	private String folderPath;
	public static final String EXTERNAL_VOLUME = "external";
	
	/**
	 * Maps a formatted date string to its group id, for assignDateGroups.
	 */
	private Map<String, Integer> dateIndexMap = new HashMap<String, Integer>();
	private static final int STATE_ONE = 1;
	private static final int STATE_TWO = 2;
	private static final int STATE_THREE = 3;
	
    @Override
	public void initView() {
		setContentView(R.layout.activity_file_manager_operate);
		titleView.setVisibility(View.GONE);
		leftView.setVisibility(View.VISIBLE);
		// Must be set before setTitleText and showListOrGrid, which both branch on it.
		operatePosition = getIntent().getIntExtra("file_manager_operate_position", -1);
		// An empty title leaves the category string chosen by position in place.
		setTitleText("");		
		rightIconView.setImageResource(R.drawable.icon_search);
		rightIconView.setVisibility(View.VISIBLE);
		// Positions 1, 9, 10 and 11 are the photo categories, shown as a date grid
		showListOrGrid(!(operatePosition == 1 
						|| operatePosition == 9
						|| operatePosition == 10
						|| operatePosition == 11));
	}
	
	
	/**
	 * Adapters are built lazily on first use and then reused, each sharing fileList at creation;
	 * for positions other than 1, 9, 10 and 11 the argument is ignored and the list is always
	 * shown.
	 */
	private void showListOrGrid(boolean showList) {
		if (operatePosition == 1 || operatePosition == 9 || operatePosition == 10 || operatePosition == 11) {
			if (showList) {
				if (listAdapter == null) {
					listAdapter = new FileOperateAdapter(this, fileList, operatePosition);
					listAdapter.setListener(this);
					listView.setAdapter(listAdapter);
				}
				rightIconView.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			} else {
				if (gridAdapter == null) {
					gridAdapter = new PhotoGridAdapter(this, fileList, gridView);
					gridAdapter.setListener(this);
					gridView.setAdapter(gridAdapter);
				}
				gridView.setVisibility(View.VISIBLE);
				// The layout switch control is only made visible on the grid path.
				switchLayout.setVisibility(View.VISIBLE);
				rightIconView.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
			}
		} else {
			if (listAdapter == null) {
				listAdapter = new FileOperateAdapter(this, fileList, operatePosition);
				listAdapter.setListener(this);
				listView.setAdapter(listAdapter);
			}
			rightIconView.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}
    @Override
	public void initData() {
    	// Case 11 only loads when folderPath is non-null; otherwise no task is created and
    	// currentTask stays null.
    	switch (operatePosition) {
		case 0:
			currentTask = new LoadDownloadFilesTask();
			break;
		case 1:
			currentTask = new LoadPhotoFilesTask();
			break;
		case 2:
			currentTask = new LoadAudioFilesTask();
			break;
		case 3:
			currentTask = new LoadCameraFilesTask();
			break;
		case 4:
			currentTask = new LoadApkFilesTask();
			break;
		case 5:
			currentTask = new LoadDocumentFilesTask();
			break;
		case 6:
			currentTask = new LoadZipFilesTask();
			break;
		case 7:
			currentTask = new LoadCollectedFilesTask();
			break;
		case 8:
			currentTask = new LoadRecordFilesTask();
			break;
		case 11:
			if (folderPath != null) {
				currentTask = new LoadFolderFilesTask(folderPath);
			}
			break;
		default:
			break;
		}
    	// Loads run on the application's shared pool rather than AsyncTask's default serial
    	// executor. Delete and collect use execute() instead. Positions without a loader (9, 10,
    	// 11 without a folder, or none given) keep the list empty.
    	if (currentTask != null) {
    		currentTask.executeOnExecutor(MyApplication.threadPool, (Object[]) null);
    	}
	}
	
    /**
     * Loads the collected entries stored through FileInfoDao, the same store CollectFilesTask
     * writes to.
     */
    class LoadCollectedFilesTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object... params) {
			fileList = FileInfoDao.queryAll(MyApplication.getAppContext());
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			refreshList();
			super.onPostExecute(result);
		}
    }
    
    class LoadDownloadFilesTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object... params) {
			fileList = MediaStoreUtil.listDirectoryFiles(MediaStoreUtil.getDownloadDirs());
			// Uses the same comparator code as the sortTimeUp button, so downloads open in that
			// order.
			Collections.sort(fileList, new FileComparator(64));
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			refreshList();
			super.onPostExecute(result);
		}
    }


	class LoadZipFilesTask extends AsyncTask {
    	@Override
    	protected Object doInBackground(Object... params) {
    		// Stores the URI in the shared field as well as using it, unlike the apk and document
    		// loaders that keep it local.
    		mediaUri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME);
    		fileList = MediaStoreUtil.queryRecentMedia(9, mediaUri, MyApplication.getAppContext());
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Object result) {
    		refreshList();
    		super.onPostExecute(result);
    	}
	}

	class LoadRecordFilesTask extends AsyncTask {
    	@Override
    	protected Object doInBackground(Object... params) {
    		mediaUri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME);
    		fileList = MediaStoreUtil.queryRecentMedia(4, mediaUri, MyApplication.getAppContext());
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Object result) {
    		refreshList();
    		super.onPostExecute(result);
    	}
	}
	
	class LoadApkFilesTask extends AsyncTask {
    	@Override
    	protected Object doInBackground(Object... params) {
    		Uri uri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME);
    		fileList = MediaStoreUtil.queryRecentMedia(6, uri, MyApplication.getAppContext());
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Object result) {
    		refreshList();
    		super.onPostExecute(result);
    	}
	}  
	
	class LoadDocumentFilesTask extends AsyncTask {
    	@Override
    	protected Object doInBackground(Object... params) {
    		Uri uri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME);
    		fileList = MediaStoreUtil.queryRecentMedia(1, uri, MyApplication.getAppContext());
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Object result) {
    		refreshList();
    		super.onPostExecute(result);
    	}		
	}

	class LoadCameraFilesTask extends AsyncTask {
    	@Override
    	protected Object doInBackground(Object... params) {
    		String path = StorageUtil.getPrimaryPath() + "/DCIM/Camera/";
    		 fileList = MediaStoreUtil.listFilesRecursive(path);
    		 // A null result becomes an empty list so refreshList and the sorts never see null.
    		 if (fileList == null) fileList = new ArrayList<FileItem>();
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Object result) {
    		refreshList();
    		super.onPostExecute(result);
    	}		
	}
	
	
	class LoadAudioFilesTask extends AsyncTask {
    	@Override
    	protected Object doInBackground(Object... params) {
    		Uri audioUri = MediaStore.Audio.Media.getContentUri(EXTERNAL_VOLUME);
    		MediaStoreUtil.countMediaFiles(5, audioUri, MyApplication.getAppContext());
    		fileList = MediaStoreUtil.queryAudioByType(5, audioUri, MyApplication.getAppContext());
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Object result) {
    		refreshList();
    		super.onPostExecute(result);
    	}		
	}
    
	class LoadFolderFilesTask extends AsyncTask {
    	private String folderPath;
		public LoadFolderFilesTask(String folderPath){
    		this.folderPath = folderPath;
    	}
		
    	@Override
    	protected Object doInBackground(Object... params) {
    		// The stored path must contain "/": for "/sdcard/DCIM/a.jpg" this keeps "/sdcard/DCIM"
    		// and loads every image found there.
    		int index = folderPath.lastIndexOf("/");
    		String path = folderPath.substring(0, index);
    		fileList = MediaStoreUtil.queryImagesByPath(path);
    		// Groups are assigned before onPostExecute so the grid receives items that already
    		// carry their date ids.
    		assignDateGroups();
    		return null;
    	}
    	
    	@Override
    	protected void onPostExecute(Object result) {
    		refreshList();
    		super.onPostExecute(result);
    	}		
	}	
    class LoadPhotoFilesTask extends AsyncTask {
    	@Override
    	protected Object doInBackground(Object... params) {
    		Uri imageUri = MediaStore.Images.Media.getContentUri(EXTERNAL_VOLUME);
    		fileList = MediaStoreUtil.queryMediaByType(2, imageUri, MyApplication.getAppContext());
    		assignDateGroups();
    		return null;
    	}

		@Override
		protected void onPostExecute(Object result) {
			refreshList();
			super.onPostExecute(result);
		}
    }
    

    
    @Override
	public void setListener() {
    	// Only the ListView gets these listeners; grid items reach this activity through the
    	// adapter's setListener callback.
    	listView.setOnItemClickListener(new FileManagerOperateItemClickListener(this));	
    	listView.setOnScrollListener(new FileManagerOperateScrollListener(this));

    }
	
	/**
	 * Sets the category label by position, then overrides it only with a non-empty title;
	 * resetSelectionUi passes null to restore the category label after select mode.
	 */
	private void setTitleText(String title) {
		switch (operatePosition) {
		case 0:
			leftView.setText(R.string.act_manager_operate_all_download);
			break;
		case 1:
			leftView.setText(R.string.act_manager_operate_all_photo);
			break;
		case 2:
			leftView.setText(R.string.act_manager_operate_all_music);
			break;
		case 3:
			leftView.setText(R.string.act_manager_operate_all_video);
			break;
		case 4:
			leftView.setText(R.string.act_manager_operate_all_apk);
			break;
		case 5:
			leftView.setText(R.string.act_manager_operate_all_document);
			break;
		case 6:
			leftView.setText(R.string.act_manager_operate_all_zip);
			break;
		case 7:
			leftView.setText(R.string.act_manager_operate_all_collect);
			break;
		case 8:
			leftView.setText(R.string.act_manager_operate_all_record);
			break;
		case 9:
			leftView.setText(R.string.act_file_photo_category_carmera);
			break;
		case 10:
			leftView.setText(R.string.act_file_photo_category_screenshot);
			break;
		case 11:
			leftView.setText(R.string.act_file_photo_category_whatsapp);
			break;

		default:
			break;
		}
		
		if (!TextUtils.isEmpty(title)) {
			leftView.setText(title);
		}
	}
	
	/**
	 * In select mode the first back press only leaves it, and updateSelectionUi clears every
	 * selection; outside it the activity finishes.
	 */
	public void back(View view) {
		if (selectMode) {
			selectMode = false;
			updateSelectionUi();
		}  else {
			finish();
		}
	}

	/**
	 * Filters synchronously on the UI thread, matching the key case-insensitively against the file
	 * name without its extension; the searching flag stops a second tap from re-entering during
	 * the loop.
	 */
	public void search(View v) {
		if (!searching) {
			searching = true;
			List<FileItem> targetList = new ArrayList<FileItem>();
			
			String key = searchEditView.getText().toString();
			if (key == null || key.equals("")) {
				// An empty key restores the full list in the list adapter.
				listAdapter.setItems(fileList);
			} else {
				for (FileItem temp : fileList) {
					String path = temp.getPath();
					// For "/sd/v1.2/readme" the last dot lies before the last slash, so nameEnd
					// falls back to the path length and "readme" is tested; for "/sd/Song.MP3"
					// only "Song" is tested, so the key "mp3" does not match.
					int nameStart = path.lastIndexOf("/") + 1;
					int nameEnd = path.lastIndexOf(".");
					// Names without an extension are matched as a whole
					if (nameEnd < nameStart) {
						nameEnd = path.length();
					}
					String fileName = (String)path.subSequence(nameStart, nameEnd);
					if (fileName.toLowerCase().contains(key.toLowerCase())) {
						targetList.add(temp);
					}
				}
				listAdapter.setItems(targetList);
			}
			searching = false;
		}

	}
	
	/**
	 * Clearing and refreshing first empties the visible list; initData then starts a fresh task
	 * that replaces fileList and currentTask.
	 */
	public void refresh(View v) {

		fileList.clear();
		refreshList();
		initData();

	}
	
	public void ivRight(View v) {
		toggleSelectAll();
		updateSelectionUi();
	}

	/**
	 * Applies selectAll to every item before flipping it; the flip runs after updateSelectionUi,
	 * which in select mode has already reset selectAll from the counts.
	 */
	private void toggleSelectAll() {
		for (FileItem fileItem : fileList) {
			if (fileItem != null) {
				fileItem.setSelected(selectAll);
			}
		}
		updateSelectionUi();
		selectAll = !selectAll;
	}

	/**
	 * Adapters call this when the user starts selecting, switching the screen into select mode.
	 */
	@Override
	public void onComplete() {
		selectMode = true;
		updateSelectionUi();
	}
	
	/**
	 * Recounts the selection from the item flags on every call rather than tracking it, so any
	 * change to fileList or to item flags is reflected the next time this runs.
	 */
	public void updateSelectionUi() {
		if (selectMode) {
			boolean hasSelected = false;
			int selectItemCount = 0;
			for (FileItem fileItem : fileList) {
				if (fileItem != null) {
					if (fileItem.isSelected()) {
						hasSelected = true;
						selectItemCount++;
					}
				}
			}
			if (hasSelected) {
				fileOperateLayout.setVisibility(View.VISIBLE);
				selectBarLayout.setVisibility(View.GONE);
				// Label is the prefix string, the selected count, "/" and the total, e.g. 3 of 10
				// selected gives prefix + "3/10".
				leftView.setText(getString(R.string.act_file_manager_select_item_num) + selectItemCount +  File.separator + fileList.size());
				rightIconView.setVisibility(View.GONE);
				rightView.setVisibility(View.VISIBLE);
				// When all items are selected the right button offers cancel-all and the next tap
				// clears every item.
				if (selectItemCount == fileList.size()) {
					rightView.setText(R.string.act_file_manager_cancel_all);
					selectAll = false;
				} else {
					rightView.setText(R.string.act_file_manager_select_all);
					selectAll = true;
				}
			} else {
				fileOperateLayout.setVisibility(View.GONE);
				selectBarLayout.setVisibility(View.VISIBLE);
				leftView.setText(getString(R.string.act_file_manager_select_item_num) + selectItemCount+  File.separator+fileList.size());
				rightView.setText(R.string.act_file_manager_select_all);
				selectAll = true;
			}
		} else {
			// Leaving select mode deselects every item so later getSelectedFiles calls return
			// nothing stale.
			for (FileItem fileItem : fileList) {
				if (fileItem != null) {
					fileItem.setSelected(false);
				}
			}
			resetSelectionUi();
		}
		refreshList();
	}

	private void resetSelectionUi() {
		fileOperateLayout.setVisibility(View.GONE);
		selectBarLayout.setVisibility(View.VISIBLE);
		setTitleText(null);		
		rightIconView.setVisibility(View.VISIBLE);
		rightView.setVisibility(View.GONE);
	}
	
	/**
	 * Only opens the confirmation panel; deletion starts when deleteConfirmLayout is tapped, which
	 * calls deleteFile.
	 */
	public void delete(View view) {
		fileOperateMenu.setVisibility(View.VISIBLE);
		deleteConfirmLayout.setVisibility(View.VISIBLE);
		sortMenuLayout.setVisibility(View.GONE);
		
	}
	
	public void deleteFile(View v) {
		new DeleteFilesTask().execute();
	}


	/**
	 * Started with execute(), so it runs on AsyncTask's default executor instead of the shared
	 * pool the loaders use.
	 */
	class DeleteFilesTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object... params) {
			// The selection is read from fileList on the background thread, before any removal.
			List<FileItem> selItems = getSelectedFiles();
			deleteFiles(selItems);
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			refreshList();
			fileOperateMenu.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("file_manager_operate_position", operatePosition);
			// Reports the category position and the remaining count to the caller, read after the
			// removal posted by deleteFiles.
			intent.putExtra("file_manager_operate_file_count", fileList.size());
			setResult(Activity.RESULT_OK, intent);
			// Runs after the removal so the counts and select-all state match the shrunken list.
			updateSelectionUi();
			super.onPostExecute(result);
		}
	}

	public void copy(View view) {
		// Copy and move differ only in the flag stored for the later paste.
		pasteToBoard(FileManagerActivity.FileOperateTask.FLAG_COPY);
	}
	
	public void move(View view) {
		pasteToBoard(FileManagerActivity.FileOperateTask.FLAG_MOVE);
		
	}
	
	/**
	 * Replaces the whole paste board, so earlier entries are dropped. pasteOperation records
	 * whether a later paste copies or moves.
	 */
	private void pasteToBoard(int operationType) {
		MyApplication.fileInfoList.clear();
		MyApplication.fileInfoList.addAll(getSelectedFiles());				
		MyApplication.pasteOperation = operationType;
		showToast(R.string.act_file_manager_add_to_paste_board);
	}
	
	/**
	 * Stores the selected items through FileInfoDao off the UI thread; the result is shown in
	 * onPostExecute.
	 */
	public void collect(View view) {
		new CollectFilesTask().execute();
	}
	
	public void share(View view) {
		List<FileItem> allSelectedFileList = getSelectedFiles();
		ArrayList<String> pathList = new ArrayList<String>();
		for (int i = 0; i < allSelectedFileList.size(); i++) {
			pathList.add(allSelectedFileList.get(i).getPath());
		}
		String shareType = "*/*";
		
		
		FileUtil.shareFiles(this, pathList, shareType);		
	}	
	
	/**
	 * Toggles the search bar; both branches flip searchVisible, so each tap alternates between
	 * showing and hiding it.
	 */
	public void openSearchView(View v) {
		if (!searchVisible) {
			searchVisible = !searchVisible ? true : false;
			searchBarLayout.setVisibility(View.VISIBLE);
		} else {
			searchBarLayout.setVisibility(View.GONE);
			searchVisible = !searchVisible ? true : false;
		}
	}
	public void sort(View view) {
		fileOperateMenu.setVisibility(View.VISIBLE);
		sortMenuLayout.setVisibility(View.VISIBLE);
		deleteConfirmLayout.setVisibility(View.GONE);
		// The sort panel shares fileOperateMenu with the delete and paste panels, so those are
		// hidden first.
		pasteLayout.setVisibility(View.GONE);
	}

	class CollectFilesTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object... params) {
			List<FileItem> collectFileList = getSelectedFiles();
			// insertAll's return value is passed to onPostExecute, which casts it to Boolean to
			// choose the toast.
			return FileInfoDao.insertAll(FileManagerOperateActivity.this, collectFileList);			
		}

		@Override
		protected void onPostExecute(Object result) {
			if ((Boolean) result) {
				showToast(R.string.act_file_manager_collect_success);
			} else {
				showToast(R.string.act_file_manager_collect_failed);
			}
			Intent intent = new Intent();
			// Tells the caller that collected entries changed, independent of whether the insert
			// succeeded.
			intent.putExtra("file_manager_operate_file_collect", "collect");
			setResult(Activity.RESULT_OK, intent);			
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Only items whose recursive delete throws nothing are removed from fileList; null items and
	 * failures stay in place.
	 */
	private void deleteFiles(List<FileItem> selItems) {
		List<FileItem> successDeletedFiles = new ArrayList<FileItem>(); 
		if (selItems != null && selItems.size() > 0) {
			for (FileItem item : selItems) {
				if (item == null) {
					continue;
				}
				File file = new File(item.getPath());
				try {
					FileUtil.deleteRecursively(file);				
					successDeletedFiles.add(item);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} 
			
		}		
		// fileList backs the adapter, so it changes on the UI thread
		runOnUiThread(() -> fileList.removeAll(successDeletedFiles));
	}
	
	/**
	 * Shared by the sort cancel, top area and sort buttons to hide whichever panel is open.
	 */
	public void dismissPpwMenu(View view) {
		fileOperateMenu.setVisibility(View.GONE);
	}
	/**
	 * Each sort button sorts fileList in place, hides the menu and then pushes the list to the
	 * visible adapter.
	 */
	public void sortTimeUp(View view) {
		sortFiles(64);
		dismissPpwMenu(view);
		refreshList();
	}

	public void sortTimeDown(View view) {
		sortFiles(65);
		dismissPpwMenu(view);
		refreshList();
	}

	public void sortFilenameUp(View view) {
		sortFiles(66);
		dismissPpwMenu(view);
		refreshList();
	}

	public void sortFilenameDown(View view) {
		sortFiles(67);
		dismissPpwMenu(view);
		refreshList();
	}	
	
	public void sortFilesizeUp(View view) {
		sortFiles(68);
		dismissPpwMenu(view);
		refreshList();
	}

	public void sortFilesizeDown(View view) {
		sortFiles(69);
		dismissPpwMenu(view);
		refreshList();
	}	
	
	/**
	 * Flips between list and grid only while scrolling is idle; otherwise a toast explains why
	 * nothing happened.
	 */
	public void switchType(View view) {
		AppLog.info(TAG, "isScrollStateIdle" + isScrollIdle);
		if (isScrollIdle) {
			isListMode = isListMode ? false : true;
			showListOrGrid(isListMode);
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.act_file_manager_no_idle_notify),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Lists of zero or one item are left as they are.
	 */
	private void sortFiles(int sortType) {
		if (fileList == null ||  fileList.size() <= 1) {
			return;
		}
		// 64-69: time, file name and file size, each ascending then descending
		switch (sortType) {
		case 64:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		// Codes 70 and 71 are accepted too; any other code falls back to 66, the
		// file-name-ascending sort.
		case 70:
		case 71:
			sortComparator = new FileComparator(sortType);
			break;
		default:
			sortComparator = new FileComparator(66);
			break;
		}
		
		Collections.sort(fileList, sortComparator);
		
	}
	
	
	/**
	 * cancel(true) may interrupt the running load, and a cancelled AsyncTask does not call
	 * onPostExecute, so no stale list is pushed after the activity stops.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (currentTask != null && currentTask.getStatus() != AsyncTask.Status.FINISHED) {
			currentTask.cancel(true);
		}
	}

	/**
	 * The grid adapter is used only for photo positions outside list mode; every other case goes
	 * to listAdapter.
	 */
	private void refreshList() {
		if (operatePosition == 1 || operatePosition == 9 || operatePosition == 10 || operatePosition == 11) {
			if (!isListMode) {
				gridAdapter.setItems(fileList);
				return;
			}
		}
		listAdapter.setItems(fileList);
	}

	/**
	 * Runs on the load task's background thread and mutates both fileList and dateIndexMap.
	 */
	private void assignDateGroups() {
		
		// Sets the system property that selects the legacy merge sort, which does not throw when a
		// comparator breaks the Comparator contract.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true"); 
		Collections.sort(fileList, new FileComparator(64));
		
		Format dateFormatter = DateFormat.getDateInstance(DateFormat.DEFAULT);
		
		ListIterator<FileItem> iter = fileList.listIterator();
		while (iter.hasNext()) {
			FileItem item = iter.next();
			// Items whose last-modified times format to the same date string share one id; with
			// the counter at 1, two files from one day and one from the next get 1, 1 and 2.
			String date = dateFormatter.format(new Date(item.getLastModified()));
			if (!dateIndexMap.containsKey(date)) {
				item.setDateGroup(dateGroupCounter);
				dateIndexMap.put(date, dateGroupCounter);
				dateGroupCounter++;
			} else {
				item.setDateGroup(dateIndexMap.get(date));
			}
		}
	}
	
	/**
	 * Returns selected items in their current fileList order; called from both the UI thread and
	 * the delete and collect background tasks.
	 */
	private List<FileItem> getSelectedFiles() {
		List<FileItem> selectedFiles = new ArrayList<FileItem>();
		for (FileItem item : fileList) {
			if (item.isSelected()) {
				selectedFiles.add(item);
			}
		}	
		return selectedFiles;
	}
	
}
