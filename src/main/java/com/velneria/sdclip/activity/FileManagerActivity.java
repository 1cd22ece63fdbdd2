/*
 * Runs a two-tab file manager screen. The first tab is a grid of file categories whose counts are
 * filled in by background tasks; the second tab lists the folder held in currentPath. Selecting
 * entries in the list shows an operate bar. Copy or move puts the selected items in the app-wide
 * MyApplication.fileInfoList and records the operation in MyApplication.pasteOperation; a later
 * paste runs FileOperateTask into whatever folder is current at that moment. A receiver for mount
 * and unmount broadcasts is registered for the activity's lifetime. onStop cancels running tasks
 * and onStart restarts the count tasks.
 */
package com.velneria.sdclip.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.hqb.autolayout.AutoLinearLayout;
import com.velneria.sdclip.adapter.FileTypeAdapter;
import com.velneria.sdclip.adapter.PathBrowserAdapter;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.base.ViewPagerAdapter;
import com.velneria.sdclip.bean.ClassificationItem;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.bean.StorageInfo;
import com.velneria.sdclip.db.FileInfoDao;
import com.velneria.sdclip.receiver.StorageReceiver;
import com.velneria.sdclip.util.FileComparator;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.MediaStoreUtil;
import com.velneria.sdclip.util.StorageUtil;
import com.velneria.sdclip.view.DiskInfoView;
import com.velneria.sdclip.view.PagerSlidingTabStrip;
import com.velneria.sdclip.view.SearchView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Also serves as the click listener for the path browser's own views and as the adapter's
 * selection callback. Most state lives in plain fields that are read and written on the UI thread.
 * The exceptions are classificationItems, which the count tasks update from their worker threads,
 * and fileItems, which deleteSelected reads from FileOperateTask's worker thread.
 */
public class FileManagerActivity extends FinalActivity implements View.OnClickListener, PathBrowserAdapter.OnSelectChangeListener {
    /**
     * Volume name passed to MediaStore getContentUri, so the picture, music, APK, document and zip
     * counts query the shared external storage.
     */
    public static final String EXTERNAL_VOLUME = "external";
    /**
     * Tab strip bound to viewPager in initView. Its page listener decides what the title-bar menu
     * shows for each tab.
     */
    @ViewInject(id = R.id.act_file_manager_pager_tab)
    PagerSlidingTabStrip pagerTabs;
    private List<View> pageViews;
    /**
     * Page indexes. They must match the order in which initView adds classificationView and
     * pathBrowserView to pageViews.
     */
    private static final int TAB_CATEGORY = 0;
    private static final int TAB_PATH = 1;
    /**
     * The path browser page and its children are inflated by hand in initPathBrowser rather than
     * injected, because they belong to a page layout and not to the activity layout.
     */
    private View pathBrowserView;
    private RelativeLayout pathBrowserTop;
    private ImageView arrowView;
    private TextView storageAddressView;
    private LinearLayout selectPathLayout;
    private LinearLayout phoneLayout;
    private LinearLayout otgLayout;
    private LinearLayout sdLayout;
    private ListView pathListView;
    /**
     * The category page and its views are inflated in initClassification. The sd and otg disk
     * panels start hidden, and updateStorageVisibility shows them only when those storage paths
     * exist.
     */
    private View classificationView;
    private GridView classificationGrid;
    private DiskInfoView phoneDiskInfo;
    private DiskInfoView sdDiskInfo;
    private DiskInfoView otgDiskInfo;
    private LinearLayout deleteLayout;
    private LinearLayout copyLayout;
    private LinearLayout moveLayout;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;
    private RelativeLayout operateBar;
    private LinearLayout deleteMenuLayout;
    private LinearLayout sortLayout;
    private LinearLayout sortCancelLayout;
    private LinearLayout pasteLayout;
    private RelativeLayout operateMenu;
    /**
     * Paste and delete each get their own field, so onClick can refuse to start a second task of a
     * kind while one is still unfinished.
     */
    private FileOperateTask pasteTask;
    private FileOperateTask deleteTask;

	private LinearLayout extraLayout;
    AutoLinearLayout searchContainer;
	SearchView searchView;
	private TextView searchCancelView;
    /**
     * The click attribute names the public method taking a View that handles taps on this view.
     * The same pattern holds for every injected field below that has a click value.
     */
    @ViewInject(click = "back", id = R.id.iv_back)
    ImageView backView;
    @ViewInject(click = "folderOperate", id = R.id.iv_right)
    ImageView menuView;
    @ViewInject(id = R.id.act_file_manager_viewpager)
    ViewPager viewPager;
 
    @ViewInject(click = "close", id = R.id.iv_close)
    ImageView closeView;
    @ViewInject(click = "closeSort", id = R.id.iv_sort_close)
    ImageView sortCloseView;

    @ViewInject(id = R.id.operate_folder)
    RelativeLayout operateFolderView;
    
    @ViewInject(click = "colseOperateFolder", id = R.id.view_operate_folder)
    View operateFolderCloseView;
    
    @ViewInject(click = "closeSort", id = R.id.view_sort_by)
    View sortByView;
    
    @ViewInject(click = "closeSort", id = R.id.sort_by)
    RelativeLayout sortByLayout;
    
    @ViewInject(click = "colseCreateNewFolder", id = R.id.create_new_folder)
    ScrollView createFolderView;

    @ViewInject(click = "colseRenameFolder", id = R.id.rename_folder)
    ScrollView renameFolderView;

    
    @ViewInject(id = R.id.et_operate_folder_name)
    EditText folderNameEdit;
    
    @ViewInject(id = R.id.et_rename_operate_folder_name)
    EditText renameEdit;
    
    @ViewInject(click = "openSearchView", id = R.id.tv_search)
    TextView searchTextView;
    
    @ViewInject(click = "openCreateNewFolder", id = R.id.tv_create_folder)
    TextView createFolderTextView;
    
    @ViewInject(click = "openRenameFolder", id = R.id.tv_rename_folder)
    TextView renameFolderTextView;
    
    @ViewInject(click = "cannelCreateNewFolder", id = R.id.tv_cannel)
    TextView cancelCreateTextView;
    
    @ViewInject(click = "ok", id = R.id.tv_ok)
    TextView okTextView;

    @ViewInject(click = "cannelRenameFolder", id = R.id.tv_rename_cannel)
    TextView renameCancelTextView;
    
    @ViewInject(click = "renameOK", id = R.id.tv_rename_ok)
    TextView renameOkTextView;
    
    @ViewInject(click = "sortBy", id = R.id.tv_sort_by)
    TextView sortByTextView;
    
    @ViewInject(click = "sortByName", id = R.id.tv_sort_name)
    TextView sortNameTextView;
    
    @ViewInject(click = "sortBySize", id = R.id.tv_sort_size)
    TextView sortSizeTextView;
    

    @ViewInject(click = "sortByDate", id = R.id.tv_sort_date)
    TextView sortDateTextView;
    
    @ViewInject(click = "sortByType", id = R.id.tv_sort_type)
    TextView sortTypeTextView;

   
    @ViewInject(id = R.id.txt_title)
    TextView titleView;

    /**
     * One entry per category. The count tasks write into it by fixed index 0 through 8, so its
     * order must match the name array and classificationIcons.
     */
    List<ClassificationItem> classificationItems = new ArrayList<ClassificationItem>();
    /**
     * This is the same list object handed to PathBrowserAdapter. Clearing it or sorting it changes
     * what the list shows, and notifyFileListChanged must follow each change.
     */
    List<FileItem> fileItems = new ArrayList<FileItem>();
    private FileTypeAdapter classificationAdapter;
    PathBrowserAdapter fileAdapter;
    /**
     * Icons paired by index with R.array.file_manager_classification_name in
     * loadClassificationItems. That array may have at most nine entries.
     */
    private int[] classificationIcons = new int[] { R.drawable.icon_file_manager_download,
            R.drawable.icon_file_manager_picture, R.drawable.icon_file_manager_music,
            R.drawable.icon_file_manager_video, R.drawable.icon_file_manager_apk,
            R.drawable.icon_file_manager_document, R.drawable.icon_file_manager_zip,
            R.drawable.icon_file_manager_collected, R.drawable.icon_file_manager_record };
    private String[] classificationNames;
    /**
     * Folder shown by the path tab and the target of paste and create-folder. Storage taps,
     * navigateUp and RefreshTask change it, and initPathBrowser resets it.
     */
    String currentPath = StorageUtil.getPrimaryPath();
    /**
     * Toggled by togglePathBrowser. It tracks whether the storage chooser row below the path
     * header is open.
     */
    boolean pathExpanded;
    /**
     * Set by updateRenameEnabled to the last selected item in list order. Rename uses it as its
     * source, and the cancel buttons check it to decide whether the operate bar comes back.
     */
    private FileItem selectedFolder;
    /**
     * Last page index reported to PageChangeListener, starting at TAB_CATEGORY. navigateUp uses it
     * to choose between finishing and going up a folder.
     */
    private int currentPage;
    private StorageReceiver storageReceiver = new FileManagerStorageReceiver(this);
    private FileComparator sortComparator;
    /**
     * Background count tasks started by startBackgroundTasks, kept so that onStop can cancel them
     * and onStart can tell whether any were cancelled.
     */
    private List<AsyncTask> asyncTasks = new ArrayList<AsyncTask>();
    /**
     * Scratch list that share and CollectTask both refill from the current selection.
     */
    List<FileItem> shareItems = new ArrayList<FileItem>();
    /**
     * Scratch list refilled with the selection by deleteSelected and cleared by copy and move. It
     * is not the clipboard; the clipboard is MyApplication.fileInfoList.
     */
    List<FileItem> pasteItems = new ArrayList<FileItem>();

    /**
     * Builds both pages before wiring the pager. initClassification must run before
     * initPathBrowser, because initPathBrowser calls updateStorageVisibility, and that touches the
     * sd and otg disk panels created in initClassification. Titles and views are added in the same
     * order, so tab 0 is categories and tab 1 is paths.
     */
    @Override
    public void initView() {
        // The layout is set first, since titleView and the other activity-level views are used
        // only after this.
        setContentView(R.layout.activity_filemanager);
        titleView.setText(this.getString(R.string.act_file_manager_title));
        List<String> pageTitles = new ArrayList<String>();
        pageTitles.add(this.getString(R.string.act_file_manager_category));
        pageTitles.add(this.getString(R.string.act_file_manager_path));
        initClassification();
        initPathBrowser();
        pageViews = new ArrayList<View>();
        pageViews.add(classificationView);
        pageViews.add(pathBrowserView);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pageViews);
        viewPagerAdapter.setPageTitles(pageTitles);
        viewPager.setAdapter(viewPagerAdapter);
        pagerTabs.setViewPager(viewPager);
        pagerTabs.setShouldExpand(true);
        pagerTabs.setOnPageChangeListener(new PageChangeListener());
        registerStorageReceiver();

    }

    /**
     * Creates the placeholder category items, starts their count tasks on the thread pool, and
     * then lists currentPath into the path tab.
     */
    @Override
    public void initData() {
        startBackgroundTasks();
        reloadFiles();
    }

    /**
     * Every view wired here is created in initView or initPathBrowser, so this must run after
     * them. The path header, storage rows and operate buttons all share onClick, which switches on
     * the view id.
     */
    @Override
    public void setListener() {
        pathBrowserTop.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        otgLayout.setOnClickListener(this);
        sdLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        moveLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        deleteMenuLayout.setOnClickListener(this);
        sortCancelLayout.setOnClickListener(this);
        pasteLayout.setOnClickListener(this);
        folderNameEdit.setOnFocusChangeListener(new FileManagerPathFocusListener(this));
        renameEdit.setOnFocusChangeListener(new FileManagerNameFocusListener(this));
        pathListView.setOnItemClickListener(new FileManagerItemClickListener(this));
        classificationGrid.setOnItemClickListener(new FileManagerOperateOpenListener(this));
        searchView.addTextChangedListener(new FileManagerSearchWatcher(this));
        searchCancelView.setOnClickListener(new FileManagerSearchClearListener(this));
    }

    /**
     * Mount and unmount broadcasts carry a file-scheme data URI for the mount point. Without
     * addDataScheme("file") the filter would match none of them. onDestroy unregisters the
     * receiver.
     */
    private void registerStorageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addDataScheme("file");
        registerReceiver(storageReceiver, filter);

    }

    /**
     * Handles only request code 129 with RESULT_OK. A non-empty collect extra means the collection
     * may have changed, so the collected count is reloaded on the thread pool. Otherwise the
     * result names a grid position and a new count for it. For example, position 3 with count 12
     * sets item 3's count to 12, and the grid is then refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && 129 == requestCode) {
            if(data.getStringExtra("file_manager_operate_file_collect")!=null && 
            		!"".equals(data.getStringExtra("file_manager_operate_file_collect"))){
            	new CollectedCountTask().executeOnExecutor(MyApplication.threadPool, null);
            } else {
	        	int position = data.getIntExtra("file_manager_operate_position", -1);
	            int count = data.getIntExtra("file_manager_operate_file_count", 0);
	            ClassificationItem item = classificationItems.get(position);
	            if (item != null) {
	                item.setCount(count);
	            }
	            notifyClassificationChanged();
            }
        }
    }

    /**
     * A restart happens only if at least one task was cancelled. The list is emptied first,
     * because a task object cannot be executed twice. If every task finished before onStop, the
     * counts are not recomputed; only the collected count below is reloaded, and that happens on
     * every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // count tasks that onStop cancelled run again
        for (AsyncTask task : asyncTasks) {
            if (task.isCancelled()) {
                asyncTasks.clear();
                startBackgroundTasks();
                break;
            }
        }
        loadCategoryCounts();
    }

    /**
     * Opens the folder menu in place of the operate bar and recomputes whether rename is available
     * for the current selection.
     */
    public void folderOperate(View view) {
        operateFolderView.setVisibility(View.VISIBLE);
        operateBar.setVisibility(View.GONE);
        updateRenameEnabled();
    }

    /**
     * Counts selected items in fileItems. Rename is enabled only when exactly one is selected.
     * With two or more selected, selectedFolder still ends up as the last selected one, but the
     * rename entry is greyed out and not clickable. With none selected, selectedFolder is set to
     * null.
     */
    public void updateRenameEnabled() {
    	int count = 0;
        for (FileItem item : fileItems) {
            if (item.isSelected()) {
            	count++;
                selectedFolder = item;
            }
        }
        if (count == 0 ) {
            selectedFolder = null;
        }
        if(count == 1){
        	 renameFolderTextView.setTextColor(this.getResources().getColor(R.color.white));
        	 renameFolderTextView.setClickable(true);
        } else {
        	 renameFolderTextView.setTextColor(this.getResources().getColor(R.color.classification_folder_operate_unclick));
        	 renameFolderTextView.setClickable(false);
        }
    }

    public void close(View view) {
        operateFolderView.setVisibility(View.GONE);
    }

    public void openCreateNewFolder(View view) {
        operateFolderView.setVisibility(View.GONE);
        createFolderView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the operate bar only if updateRenameEnabled last found a selection, since
     * folderOperate hid the bar when this flow began.
     */
    public void cannelCreateNewFolder(View view) {
        createFolderView.setVisibility(View.GONE);
        operateBar.setVisibility(selectedFolder != null ? View.VISIBLE : View.GONE);
    }

    public void colseOperateFolder(View view) {
        operateFolderView.setVisibility(View.GONE);
    }

    public void colseCreateNewFolder(View view) {
        createFolderView.setVisibility(View.GONE);
    }

    public void colseRenameFolder(View view) {
        renameFolderView.setVisibility(View.GONE);
    }

    public void openSearchView(View view) {
        searchContainer.setVisibility(View.VISIBLE);
        operateFolderView.setVisibility(View.GONE);
    }
    
    /**
     * Creation is allowed only under the primary storage path; any other storage only gets the
     * faild_by_android toast. An empty name and an existing name are refused before mkdirs. On
     * success the folder is re-listed and the dialog closes. On failure the dialog stays open.
     */
    public void ok(View view) {
    	if(currentPath.startsWith(StorageUtil.getPrimaryPath())){
	        String folderName = folderNameEdit.getText().toString();
	        if (TextUtils.isEmpty(folderName)) {
	            Toast.makeText(this, this.getString(R.string.act_file_manager_folder_name_not_empty), Toast.LENGTH_SHORT).show();
	        } else {
	            File newFile = new File(currentPath, folderName);
	            if (newFile.exists()) {
	                Toast.makeText(this, this.getString(R.string.act_file_manager_folder_exists), Toast.LENGTH_SHORT).show();
	            } else {
	                boolean ok = newFile.mkdirs();
	                if (ok) {
	                    Toast.makeText(this, this.getString(R.string.act_file_manager_create_new_folder_success), Toast.LENGTH_SHORT).show();
	                    reloadFiles();
	                    createFolderView.setVisibility(View.GONE);
	                } else {
	                    Toast.makeText(this, this.getString(R.string.act_file_manager_create_new_folder_unknown), Toast.LENGTH_SHORT).show();
	                }
	            }
	        }
    	} else {
    		Toast.makeText(this, this.getString(R.string.act_file_manager_create_new_folder_faild_by_android), Toast.LENGTH_SHORT).show();
    	}
    }

    /**
     * Prefills the new name with the selected item's current name, then replaces the operate bar
     * and folder menu with the rename dialog.
     */
    public void openRenameFolder(View view) {
        if (selectedFolder != null) {
            renameEdit.setText(selectedFolder.getName());
        }
        operateBar.setVisibility(View.GONE);
        operateFolderView.setVisibility(View.GONE);
        renameFolderView.setVisibility(View.VISIBLE);
    }

    public void cannelRenameFolder(View view) {
        renameFolderView.setVisibility(View.GONE);
        operateBar.setVisibility(selectedFolder != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks run in order: empty name, unchanged name, then storage. For example, renaming
     * "Photos" to "photos" skips the exists check because only case differs, so renameTo decides
     * the result. Renaming "Photos" to "Music" when "Music" already exists stops before renameTo.
     * Both paths are built from currentPath, so the selected item must sit in the listed folder.
     */
    public void renameOK(View view) {
        String newName = renameEdit.getText().toString();
        String oldName = selectedFolder.getName();
        if (TextUtils.isEmpty(newName)) {
            Toast.makeText(this, this.getString(R.string.act_file_manager_rename_folder_name_not_empty), Toast.LENGTH_SHORT).show();
        } else if(oldName.equals(newName)) {
        	   Toast.makeText(this, this.getString(R.string.act_file_manager_rename_folder_faild_same_name), Toast.LENGTH_SHORT).show();
        } else if (currentPath.startsWith(StorageUtil.getPrimaryPath())) {
            File selectedFolderFile = new File(currentPath + File.separator + selectedFolder.getName());
            File newFile = new File(currentPath + File.separator + newName);
            // a taken name stays with its file, and a failed rename keeps the dialog open
            if ((newFile.exists() && !newName.equalsIgnoreCase(oldName)) || !selectedFolderFile.renameTo(newFile)) {
                Toast.makeText(this, this.getString(R.string.act_file_manager_folder_exists), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, this.getString(R.string.act_file_manager_rename_folder_success), Toast.LENGTH_SHORT).show();
            reloadFiles();
            renameFolderView.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, this.getString(R.string.act_file_manager_rename_folder_faild_by_android), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the sort options in place of the folder menu. Each option below closes this panel
     * itself once it has applied.
     */
    public void sortBy(View view) {
        sortByLayout.setVisibility(View.VISIBLE);
        operateFolderView.setVisibility(View.GONE);
    }
    
    public void closeSort(View view) {
        sortByLayout.setVisibility(View.GONE);
    }
    
    /**
     * Re-lists the folder instead of sorting in place. reloadFiles sorts with FileComparator(70),
     * and the selection is dropped because every FileItem is rebuilt.
     */
    public void sortByName(View view) {
        reloadFiles();
        sortByLayout.setVisibility(View.GONE);
    }

    /**
     * Each sort button passes its own comparator code to sortFiles. The codes are interpreted by
     * FileComparator.
     */
    public void sortBySize(View view) {
        sortFiles(68);
    }
    public void sortByDate(View view) {
        sortFiles(64);
    }
    public void sortByType(View view) {
        sortFiles(70);
    }
    
    /**
     * Codes 64 through 71 each build a comparator with that same code, and any other value falls
     * back to 66. The list is sorted in place and the adapter notified. With fewer than two items
     * nothing happens at all, and the sort panel stays open.
     */
    @SuppressWarnings("unchecked")
	private void sortFiles(int orderBy) {
        if (fileItems != null && fileItems.size() > 1) {
	        switch (orderBy) {
	            case 64:
	                sortComparator = new FileComparator(64);
	                break;
	            case 65:
	                sortComparator = new FileComparator(65);
	                break;
	            case 66:
	                sortComparator = new FileComparator(66);
	                break;
	            case 67:
	                sortComparator = new FileComparator(67);
	                break;
	            case 68:
	                sortComparator = new FileComparator(68);
	                break;
	            case 69:
	                sortComparator = new FileComparator(69);
	                break;
	            case 70:
	                sortComparator = new FileComparator(70);
	                break;
	            case 71:
	                sortComparator = new FileComparator(71);
	                break;
	            default:
	                sortComparator = new FileComparator(66);
	                break;
	        }
	        Collections.sort(fileItems, sortComparator);
	        notifyFileListChanged();
	        sortByLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Uses plain execute, so this CollectedCountTask runs on AsyncTask's serial executor and is
     * not added to asyncTasks. onStop therefore never cancels it.
     */
    public void loadCategoryCounts() {
        CollectedCountTask task = new CollectedCountTask();
        task.execute();
    }

    /**
     * storageReceiver is assigned where it is declared, so here it is always registered and is
     * unregistered once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (storageReceiver != null) {
            unregisterReceiver(storageReceiver);
        }
    }

    /**
     * Unfinished tasks are cancelled with interruption; onStart starts the count tasks again. A
     * cancelled AsyncTask does not run onPostExecute. Paste and delete
     * are held in their own fields, not in asyncTasks, so they are cancelled separately.
     */
    @Override
    protected void onStop() {
        super.onStop();
        for (AsyncTask task : asyncTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        if (pasteTask != null && pasteTask.getStatus() != AsyncTask.Status.FINISHED) {
            pasteTask.cancel(true);
        }
        if (deleteTask != null && deleteTask.getStatus() != AsyncTask.Status.FINISHED) {
            deleteTask.cancel(true);
        }

    }

    /**
     * The list is cleared first, so a null, missing, unreadable or non-directory path leaves it
     * empty. Entries rejected by FileUtil.hiddenFileFilter are left out, and each entry is typed 18 for a
     * directory or 17 for anything else.
     */
    final void reloadFiles() {
        // The adapter is notified right after clearing, so every early return below leaves the
        // list visibly empty rather than showing the previous folder.
        fileItems.clear();
        notifyFileListChanged();
    	if(currentPath == null) return;
        File currentFile = new File(currentPath);
        if (!currentFile.exists()) 
        	return;
        if ( !currentFile.isDirectory())
        	return;
        // listFiles returns null when the folder cannot be read, and in that case the list stays
        // empty.
        File[] files = currentFile.listFiles(FileUtil.hiddenFileFilter);
        if (files == null)
        	return;
	    for (File file : files) {
	            // Entries that vanish between listing and this check are skipped.
	            if (file.exists()) {
	                FileItem item = new FileItem();
	                if (file.isDirectory()) {
	                    item.setType(18);
	                } else {
	                    item.setType(17);
	                }
	                item.setName(file.getName());
	                item.setSize(file.length());
	                item.setPath(file.getPath());
	                item.setLastModified(file.lastModified());
	                fileItems.add(item);
	            }
	        }
        // Every reload ends with FileComparator(70), so a size, date or other order chosen earlier
        // is replaced whenever the folder is re-listed.
        Collections.sort(fileItems, new FileComparator(70));
        notifyFileListChanged();
    }

    /**
     * 文件浏览器
     */
    private void initPathBrowser() {
        // Inflated without a parent, because the ViewPagerAdapter receives this view as one of its
        // pages.
        pathBrowserView = LayoutInflater.from(this).inflate(R.layout.item_act_file_manager_path_browser, null);
        pathBrowserTop = (RelativeLayout) pathBrowserView.findViewById(R.id.rl_path_browser_top);
        arrowView = (ImageView) pathBrowserView.findViewById(R.id.iv_path_browser_arrow);
        storageAddressView = (TextView) pathBrowserView.findViewById(R.id.tv_path_browser_storage_address);
        pathListView = (ListView) pathBrowserView.findViewById(R.id.lv_path_browser);
        selectPathLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_path_browser_select_path);
        phoneLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_path_browser_phone);
        otgLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_path_browser_otg);
        sdLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_path_browser_sd);
        // The search box lives inside the path page. openSearchView shows it, and back or the
        // cancel text hides it again.
        searchContainer = (AutoLinearLayout) pathBrowserView.findViewById(R.id.storage_search_view);
        searchView = (SearchView) pathBrowserView.findViewById(R.id.et_search_view);
        searchView.setHint(this.getString(R.string.act_file_manager_search_all_files));
        searchCancelView = (TextView) pathBrowserView.findViewById(R.id.tv_search_view);
        searchCancelView.setText(this.getString(R.string.act_file_manager_cancel));

        operateBar = (RelativeLayout) pathBrowserView.findViewById(R.id.path_browser_file_operate);
        deleteLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_file_manager_operate_delete);
        copyLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_file_manager_operate_copy);
        moveLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_file_manager_operate_move);
        collectLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_file_manager_operate_collect);
        shareLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_file_manager_operate_share);
        
        operateMenu = (RelativeLayout) pathBrowserView.findViewById(R.id.path_browser_file_operate_menu);
        sortLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_sort);
        deleteMenuLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_delete);
        sortCancelLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_sort_cancel);
        pasteLayout = (LinearLayout) pathBrowserView.findViewById(R.id.ll_paste);
        // Sets the label and storage rows before the adapter exists, so the first list shown is
        // the primary storage root once initData reloads it.
        currentPath = StorageUtil.getPrimaryPath();
        updatePathLabel();
        updateStorageVisibility();
        // The adapter gets fileItems itself, and the activity registers for its selection
        // callbacks so that onCheckChanged can toggle the operate bar.
        fileAdapter = new PathBrowserAdapter(this, fileItems);
        fileAdapter.setListener(this);
        pathListView.setAdapter(fileAdapter);
    }

    /**
     * The primary path is checked first and wins over any other prefix match. Paths under no known
     * root keep the phone label. The label has the form name(path), four spaces, then the count of
     * entries the list shows (hidden ones left out) followed by act_file_manager_ge.
     */
    protected void updatePathLabel() {
        // Starts from the phone label. For example, a currentPath under the secondary path (when
        // one exists) gets the sd label, and one under the USB path gets the otg label.
        int storageName = R.string.act_file_manager_phone;
        if (!currentPath.startsWith(StorageUtil.getPrimaryPath())) {
            String secondPath = StorageUtil.getSecondaryPath();
            if (secondPath != null && currentPath.startsWith(secondPath)) {
                storageName = R.string.act_file_manager_sd;
            } else if (currentPath.startsWith(StorageUtil.getUsbPath())) {
                storageName = R.string.act_file_manager_otg;
            }
        }
        File file = new File(currentPath);
        // When currentPath does not exist, the label keeps its previous text.
        if (file.exists()) {
            File[] files = file.listFiles(FileUtil.hiddenFileFilter);
            storageAddressView.setText(this.getResources().getString(storageName) + "(" +currentPath + ")" + "    " + (files == null ? 0 : files.length) + this.getResources().getString(R.string.act_file_manager_ge));
        }
    }

    /**
     * Each storage gets a row in the path chooser and a disk panel on the category page. Both are
     * shown only when StorageUtil reports a path for that storage. The phone row and panel are
     * never hidden here.
     */
    private void updateStorageVisibility() {
        String secondPath = StorageUtil.getSecondaryPath();
        sdLayout.setVisibility(secondPath != null ? View.VISIBLE : View.GONE);
        sdDiskInfo.setVisibility(secondPath != null ? View.VISIBLE : View.GONE);

        String usbPath = StorageUtil.getUsbPath();
        otgLayout.setVisibility(usbPath != null ? View.VISIBLE : View.GONE);
        otgDiskInfo.setVisibility(usbPath != null ? View.VISIBLE : View.GONE);

    }

    /**
     * 初始化分类浏览
     */
    private void initClassification() {
        // The sd and otg panels are hidden until StorageLoadTask reports those storages and
        // updateStorageVisibility runs.
        classificationView = LayoutInflater.from(this).inflate(R.layout.item_act_file_manager_classification, null);
        classificationGrid = (GridView) classificationView.findViewById(R.id.act_filemanager_classification_gridview);
        phoneDiskInfo = (DiskInfoView) classificationView.findViewById(R.id.disk_info_phone);
        sdDiskInfo = (DiskInfoView) classificationView.findViewById(R.id.disk_info_sd);
        otgDiskInfo = (DiskInfoView) classificationView.findViewById(R.id.disk_info_otg);
        sdDiskInfo.setVisibility(View.GONE);
        otgDiskInfo.setVisibility(View.GONE);
        classificationAdapter = new FileTypeAdapter(this, classificationItems);
        classificationGrid.setAdapter(classificationAdapter);
    }

    /**
     * 默认加载分类浏览
     */
    private void loadClassificationItems() {
        // Rebuilds the items from the name array. Each item is paired with the icon at the same
        // index and starts with count -1 until its task sets a real value.
        classificationItems.clear();
        classificationNames = this.getResources().getStringArray(R.array.file_manager_classification_name);
        for (int i = 0; i < classificationNames.length; i++) {
            ClassificationItem item = new ClassificationItem();
            item.setName(classificationNames[i]);
            item.setIcon(classificationIcons[i]);
            item.setCount(-1);
            classificationItems.add(item);
        }
        notifyClassificationChanged();
    }

    /**
     * Hands the same list back to the adapter before notifying it, so the adapter always works on
     * classificationItems.
     */
    private void notifyClassificationChanged() {
        classificationAdapter.setItems(classificationItems);
        classificationAdapter.notifyDataSetChanged();
    }

    private void notifyFileListChanged() {
        fileAdapter.setItems(fileItems);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 后台加载各类文件数目
     */
    private void startBackgroundTasks() {
        // The items are created before any task is built, since each task writes to
        // classificationItems by index once it runs.
        loadClassificationItems();
        StorageLoadTask storageLoadTask = new StorageLoadTask();
        DownloadCountTask downloadCountTask = new DownloadCountTask();
        PictureCountTask pictureCountTask = new PictureCountTask();
        MusicCountTask musicCountTask = new MusicCountTask();
        VideoCountTask videoCountTask = new VideoCountTask();
        ApkCountTask apkCountTask = new ApkCountTask();
        DocumentCountTask documentCountTask = new DocumentCountTask();
        ZipCountTask zipCountTask = new ZipCountTask();
        CollectedCountTask collectedCountTask = new CollectedCountTask();
        RecordCountTask recordCountTask = new RecordCountTask();
        asyncTasks.add(storageLoadTask);
        asyncTasks.add(downloadCountTask);
        asyncTasks.add(pictureCountTask);
        asyncTasks.add(musicCountTask);
        asyncTasks.add(videoCountTask);
        asyncTasks.add(apkCountTask);
        asyncTasks.add(documentCountTask);
        asyncTasks.add(zipCountTask);
        asyncTasks.add(collectedCountTask);
        asyncTasks.add(recordCountTask);
        // Each call appends ten more tasks to asyncTasks, which onStart empties before calling
        // this again (a task runs only once); onStop skips tasks once they are FINISHED.
        for (AsyncTask task : asyncTasks) {
            if (task != null) {
                // executeOnExecutor on the shared pool lets all ten tasks run at the same time
                // instead of one by one on AsyncTask's serial executor.
                task.executeOnExecutor(MyApplication.threadPool, null);
            }
        }
    }

    /**
     * The category tab hides the menu and reloads the collected count. The path tab shows the
     * menu, and it shows the paste-only menu when the shared clipboard holds items, so a copy made
     * earlier can be pasted after switching tabs.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int index) {
            currentPage = index;
            switch (currentPage) {
	            case TAB_CATEGORY:
	                menuView.setVisibility(View.GONE);
	                loadCategoryCounts();
	                break;
	            case TAB_PATH:
	                menuView.setImageResource(R.drawable.selector_act_main_menu);
	                menuView.setVisibility(View.VISIBLE);
	                if (MyApplication.fileInfoList.size() > 0) {
	                    operateMenu.setVisibility(View.VISIBLE);
	                    sortLayout.setVisibility(View.GONE);
	                    deleteMenuLayout.setVisibility(View.GONE);
	                    pasteLayout.setVisibility(View.VISIBLE);

	                } else {
	                    operateMenu.setVisibility(View.GONE);
	                    pasteLayout.setVisibility(View.GONE);

	                }
	                break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 统计下载目录中的文件数目
     */
    class DownloadCountTask extends AsyncTask<Object, Integer, Object> {
        /**
         * Counts files in the download folders that MediaStoreUtil reports and stores the total at
         * category index 0.
         */
        @Override
        protected Object doInBackground(Object... arg0) {
            String[] downloadDirs = MediaStoreUtil.getDownloadDirs();
            int downloadCount = MediaStoreUtil.countFilesIn(downloadDirs);
            classificationItems.get(0).setCount(downloadCount);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class PictureCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
            // Queries the images content URI of the external volume with code 2 and stores the
            // result at index 1. The following tasks differ only in the URI, the code and the
            // index.
            Uri uri = MediaStore.Images.Media.getContentUri(EXTERNAL_VOLUME);
            int count = MediaStoreUtil.countMediaFiles(2, uri, FileManagerActivity.this);
            classificationItems.get(1).setCount(count);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class MusicCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
            // Audio URI with code 5, stored at index 2.
            Uri uri = MediaStore.Audio.Media.getContentUri(EXTERNAL_VOLUME);
            int count = MediaStoreUtil.countMediaFiles(5, uri, FileManagerActivity.this);
            classificationItems.get(2).setCount(count);
            return count;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class VideoCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
        	 // Counts the entries listFilesRecursive returns for the DCIM/Camera folder under
        	 // primary storage. A null result counts as 0. The total goes to index 3.
        	 List<FileItem> fileInfos = MediaStoreUtil.listFilesRecursive(StorageUtil.getPrimaryPath() + "/DCIM/Camera/" );
        	 int count = 0;
        	 if(fileInfos!=null){
        		 count =  fileInfos.size();
        	 }
            classificationItems.get(3).setCount(count);
            return count;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class ApkCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
            // Files URI with code 6, stored at index 4.
            Uri uri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME);
            int count = MediaStoreUtil.countMediaFiles(6, uri, FileManagerActivity.this);
            classificationItems.get(4).setCount(count);
            return count;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class DocumentCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
            // Files URI with code 1, stored at index 5.
            Uri uri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME);
            int count = MediaStoreUtil.countMediaFiles(1, uri, FileManagerActivity.this);
            classificationItems.get(5).setCount(count);
            return count;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class ZipCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
            // Files URI with code 9, stored at index 6.
            Uri uri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME);
            int count = MediaStoreUtil.countMediaFiles(9, uri, FileManagerActivity.this);
            classificationItems.get(6).setCount(count);
            return count;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class CollectedCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
        	// Counts the rows FileInfoDao.queryAll returns. A null or empty result gives 0. The
        	// count goes to index 7.
        	int count = 0;
        	List<FileItem> list = FileInfoDao.queryAll(FileManagerActivity.this);
        	if(list!=null && list.size() > 0){
        		count = list.size();
        	}
            classificationItems.get(7).setCount(count);
            return count;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }
    class RecordCountTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
            // Count from MediaStoreUtil.countChatFiles, stored at index 8.
            int count = MediaStoreUtil.countChatFiles();
            classificationItems.get(8).setCount(count);
            return count;
        }

        @Override
        protected void onPostExecute(Object result) {
            notifyClassificationChanged();
            super.onPostExecute(result);
        }
    }

    class StorageLoadTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
            // Builds one StorageInfo for each path that is the primary, secondary or USB path,
            // labelled with the phone, sd or otg string. Paths that match none of these are left
            // out. The result is null when no paths are reported.
            List<StorageInfo> infos = null;
            List<String> paths = StorageUtil.getStoragePaths(MyApplication.getAppContext());
            if (paths != null && paths.size() > 0) {
                infos = new ArrayList<StorageInfo>();
                for (String path : paths) {
                    if (path.equals(StorageUtil.findPrimaryPath(paths))) {
                        infos.add(StorageUtil.createStorageInfo(path, FileManagerActivity.this.getString(R.string.act_file_manager_phone)));
                    } else if (path.equals(StorageUtil.findSecondaryPath(paths))) {
                        infos.add(StorageUtil.createStorageInfo(path, FileManagerActivity.this.getString(R.string.act_file_manager_sd)));
                    } else if (path.equals(StorageUtil.findUsbPath(paths))) {
                        infos.add(StorageUtil.createStorageInfo(path, FileManagerActivity.this.getString(R.string.act_file_manager_otg)));
                    }
                }
            }
            return infos;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Object result) {
            if (MyApplication.isDebug) {
                Toast.makeText(FileManagerActivity.this, "result:" + result.toString(), Toast.LENGTH_LONG).show();
            }
            updateDiskInfo((List<StorageInfo>) result);
            updateStorageVisibility();
            super.onPostExecute(result);

        }
    }

    /**
     * 存储挂载或卸载后刷新：重新读取存储列表和容量面板，再重新加载当前目录
     */
    class RefreshTask extends StorageLoadTask {
        /**
         * Refreshes the app-wide storagePaths list before building the disk info, so the chooser
         * and navigateUp see the storages that are currently mounted.
         */
        @Override
        protected Object doInBackground(Object... arg0) {
            MyApplication.storagePaths = StorageUtil.getStoragePaths(MyApplication.getAppContext());
            return super.doInBackground(arg0);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            boolean onStorage = false;
            for (String root : MyApplication.storagePaths) {
                onStorage |= currentPath.startsWith(root);
            }
            if (!onStorage) {
                currentPath = StorageUtil.getPrimaryPath();
            }
            updatePathLabel();
            reloadFiles();
        }
    }

    /**
     * Dispatches every tap wired in setListener by view id. Storage rows change folder. The
     * operate buttons act on the items currently selected in fileItems. The menu buttons run
     * delete, paste or cancel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_path_browser_top:
                // With fewer than two storages there is nothing to choose from, so the chooser
                // stays closed and pathExpanded is not toggled.
                if (MyApplication.storagePaths.size() < 2) {
                    selectPathLayout.setVisibility(View.GONE);
                } else {
                    selectPathLayout.setVisibility(View.VISIBLE);
                    togglePathBrowser();
                }
                break;
            case R.id.ll_path_browser_phone:
                changeDirectory(StorageUtil.getPrimaryPath());
                break;
            case R.id.ll_path_browser_sd:
                changeDirectory(StorageUtil.getSecondaryPath());
                break;
            case R.id.ll_path_browser_otg:
                changeDirectory(StorageUtil.getUsbPath());
                break;
            case R.id.ll_file_manager_operate_delete:
            	// Delete does not act straight away. It opens the operate menu with the
            	// confirm-delete entry, and ll_delete starts the task.
            	operateMenu.setVisibility(View.VISIBLE);
             	 deleteLayout.setVisibility(View.VISIBLE);
                 sortLayout.setVisibility(View.GONE);
                 deleteMenuLayout.setVisibility(View.VISIBLE);
                 pasteLayout.setVisibility(View.GONE);
            	 break;
            case R.id.ll_file_manager_operate_copy:
                // Replaces the clipboard with the current selection and records the copy
                // operation. showPasteBoard then reports an empty clipboard if nothing was
                // selected.
                pasteItems.clear();
                MyApplication.fileInfoList.clear();
                for (FileItem mItem : fileItems) {
                    if (mItem.isSelected()) {
                        MyApplication.fileInfoList.add(mItem);
                    }
                }
                MyApplication.pasteOperation = FileOperateTask.FLAG_COPY;
                showPasteBoard();
                break;
            case R.id.ll_file_manager_operate_move:
                pasteItems.clear();
                MyApplication.fileInfoList.clear();
                for (FileItem mItem : fileItems) {
                    if (mItem.isSelected()) {
                        MyApplication.fileInfoList.add(mItem);
                    }
                }
                MyApplication.pasteOperation = FileOperateTask.FLAG_MOVE;
                showPasteBoard();
                break;
            case R.id.ll_file_manager_operate_collect:
            	// Plain execute runs CollectTask on the serial executor. CollectTask reads the
            	// selection itself in doInBackground.
            	CollectTask cTask = new CollectTask();
            	cTask.execute();
                break;
            case R.id.ll_file_manager_operate_share:
                shareItems.clear();
                for (FileItem item : fileItems) {
                    if (item.isSelected()) {
                        shareItems.add(item);
                    }
                }
                ArrayList<String> paths = new ArrayList<String>();
                for (int i = 0; i < shareItems.size(); i++) {
                    paths.add(shareItems.get(i).getPath());
                }
                FileUtil.shareFiles(this, paths, "*/*");
                break;
            case R.id.ll_delete:
                // At most one delete task runs at a time. A new task object is needed once the old
                // one has FINISHED, because an AsyncTask cannot be executed twice.
                if (deleteTask == null || deleteTask.getStatus() == AsyncTask.Status.FINISHED) {
                    deleteTask = new FileOperateTask();
                    deleteTask.execute(FileOperateTask.FLAG_DELETE);
                } else {
                    showToast(R.string.act_file_manager_has_delete_task);
                }
                break;
            case R.id.ll_paste:
            	// The same one-at-a-time rule applies to paste, and the toast reused here is the
            	// has_delete_task string.
            	if (pasteTask == null || pasteTask.getStatus() == AsyncTask.Status.FINISHED) {
	                // The operation comes from the shared MyApplication.pasteOperation set by copy
	                // or move. With FLAG_NONE no task starts, but the operate bar is still hidden.
	                switch (MyApplication.pasteOperation) {
	                    case FileOperateTask.FLAG_COPY:
	                        startPaste(FileOperateTask.FLAG_COPY);
	                        break;
	                    case FileOperateTask.FLAG_MOVE:
	                        startPaste(FileOperateTask.FLAG_MOVE);
	                        break;
	                }
	                hideOperateBar();
                } else {
                    showToast(R.string.act_file_manager_has_delete_task);
                }
                break;
            case R.id.ll_sort_cancel:
                // Cancelling empties the clipboard and resets the operation, then shows the
                // operate bar again if items are still selected.
                MyApplication.pasteOperation = FileOperateTask.FLAG_NONE;
                MyApplication.fileInfoList.clear();
                operateMenu.setVisibility(View.GONE);
                updateOperateBarVisibility();
                break;
            default:
                break;

        }

    }
    /**
     * A null path returns before anything changes, so tapping a storage that has gone missing
     * neither moves nor closes the chooser. Otherwise the chooser is toggled, which closes it,
     * because these rows can only be tapped while it is open.
     */
    private void changeDirectory(String path) {
    	if(path == null) return;
        togglePathBrowser();
        currentPath = path;
        updatePathLabel();
        reloadFiles();
    }

    /**
     * The arrow takes the old value before the flag flips. For example, opening from false shows
     * the chooser, leaves the arrow unselected and sets pathExpanded to true; closing again
     * selects the arrow.
     */
    private void togglePathBrowser() {
        if (!pathExpanded) {
            selectPathLayout.setVisibility(View.VISIBLE);
        } else {
            selectPathLayout.setVisibility(View.GONE);
        }
        arrowView.setSelected(pathExpanded);
        pathExpanded = !pathExpanded;

    }

    /**
     * Used after a paste starts, so neither the paste menu nor the operate bar stays on screen
     * while the task runs.
     */
    private void hideOperateBar() {
        operateMenu.setVisibility(View.GONE);
        operateBar.setVisibility(View.GONE);
    }

    /**
     * 文件操作Task
     */
    public class FileOperateTask extends AsyncTask<Object, Void, Object> {
        /**
         * MyApplication.pasteOperation holds one of these values. FLAG_NONE is set by the cancel
         * button to mark an empty clipboard.
         */
        public static final int FLAG_COPY = 40;
        public static final int FLAG_MOVE = 41;
        public static final int FLAG_DELETE = 48;
        public static final int FLAG_NONE = -1;

        @Override
        protected Object doInBackground(Object... params) {
            List<FileItem> mList;
            File destFile = null;
            mList = new ArrayList<FileItem>();
            switch ((Integer) params[0]) {
                case FLAG_COPY:
                    File fromFile = null;
                    new File(currentPath);
                    // Iterates over a copy of the clipboard taken at the start. Entries whose
                    // source no longer exists are skipped.
                    mList.addAll(MyApplication.fileInfoList);
                    for (FileItem from : mList) {
                        String fromFilePath = from.getPath();
                        fromFile = new File(fromFilePath);
                        if (fromFile.exists()) {
                            if (fromFile.isFile()) {
                                boolean isMove = false;
                                FileUtil.copyFileToDirectory(fromFilePath, currentPath, isMove);
                            } else if (fromFile.isDirectory()) {
                                boolean isMove = false;
                                // The folder keeps its last path segment under the destination.
                                // For example, "/storage/emulated/0/DCIM" pasted into
                                // "/sdcard/Backup" targets "/sdcard/Backup/DCIM". That folder is
                                // created if missing; if it already exists, the contents go into
                                // it. Pasted where it is, the folder is copied beside itself
                                // under a new name, as a file is, instead of onto itself.
                                int pos = fromFilePath.lastIndexOf("/");
                                if (pos != -1) {
                                    String dirName = fromFilePath.substring(pos + 1,
                                            fromFilePath.length());
                                    destFile = new File(currentPath + File.separator + dirName);
                                    if (destFile.equals(fromFile)) {
                                        destFile = new File(FileUtil.getUniquePath(destFile.getPath()));
                                    }
                                    if (!destFile.exists()) {
                                        destFile.mkdirs();
                                    }

                                }
                                FileUtil.copyFolder(fromFilePath,destFile.getAbsolutePath(), isMove);
                            }
                        }
                    }
                    break;
                case FLAG_MOVE:
                    File formFile = null;
                    // Files go through copyFileToDirectory with the move flag set. Folders are
                    // copied with the move flag set into currentPath plus the folder's last
                    // segment, created if missing. For example, "/sdcard/Music" moved into
                    // "/sdcard/Old" targets "/sdcard/Old/Music". Unlike copy, no check is made for
                    // a destination equal to the source.
                    mList.addAll(MyApplication.fileInfoList);
                    for (FileItem from : mList) {
                        String currentFilePath = from.getPath();
                        formFile = new File(currentFilePath);
                        if (formFile.exists()) {
                            if (formFile.isFile()) {
                                boolean isMove = true;
                                FileUtil.copyFileToDirectory(currentFilePath, currentPath, isMove);
                            } else if (formFile.isDirectory()) {
                                // probe whether the source folder is writable
                                File f = new File(formFile.getAbsoluteFile() + File.separator + "aaa");
                                boolean dirWrite = f.mkdirs();
                                if (formFile.canWrite() && dirWrite) {
                                    if (f != null && f.exists()) {
                                        f.delete();
                                    }
                                } else {
                                    showToast(R.string.act_file_manager_dir_no_premise);
                                }

                                boolean isMove = true;
                                int pos = currentFilePath.lastIndexOf("/");
                                if (pos != -1) {
                                    String dirName = currentFilePath.substring(pos + 1,
                                            currentFilePath.length());
                                    destFile = new File(currentPath + File.separator + dirName);
                                    if (!destFile.exists()) {
                                        destFile.mkdirs();
                                    }

                                }
                                FileUtil.copyFolder(currentFilePath, destFile.getAbsolutePath(), isMove);
                            }
                        }
                    }
                    break;
                case FLAG_DELETE:
                    deleteSelected();
                    break;
                default:
                    break;
            }
            // The flag is returned unchanged, so onPostExecute receives the Integer that was
            // passed in.
            return params[0];
        }

        @Override
        protected void onPostExecute(Object result) {
            switch ((Integer) result) {
                case FLAG_COPY:
                    MyApplication.fileInfoList.clear();
                    reloadFiles();// reload
                    break;
                case FLAG_MOVE:
                    MyApplication.fileInfoList.clear();// clear
                    reloadFiles();// reload
                    operateMenu.setVisibility(View.GONE);
                    break;
                case FLAG_DELETE:
                    operateMenu.setVisibility(View.GONE);
                    reloadFiles();// reload
                    break;
                default:
                    break;
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Checks run in order before any task starts: the target folder exists, the summed clipboard
     * sizes fit in its free space, and it is writable. For example, three items of 1 MB each need
     * 3 MB free. The first failed check shows its toast, and no task is started.
     */
    private void startPaste(int mPasteFlag) {
        long fileSize = 0;
        for (FileItem info : MyApplication.fileInfoList) {
            fileSize += info.getSize();
        }
        File pasteFile = new File(currentPath);
        if (!pasteFile.exists()) {
            showToast(R.string.act_file_manager_dir_no_exits);
            return;
        }
        if (fileSize > pasteFile.getFreeSpace()) {
            showToast(R.string.act_file_manager_dir_no_size);
            return;
        }
        if (!pasteFile.canWrite()) {
            showToast(R.string.act_file_manager_dir_no_premise);
            return;
        }

        pasteTask = new FileOperateTask();
        pasteTask.execute(mPasteFlag);
    }

    /**
     * Switches from the operate bar to the operate menu with only paste visible, so the user can
     * browse to a target folder and paste there.
     */
    private void showPasteBoard() {
        if (MyApplication.fileInfoList.size() < 1) {
            showToast(R.string.act_file_manager_paste_board_emtry);
        } else {
            showToast(R.string.act_file_manager_add_to_paste_board);
            operateBar.setVisibility(View.GONE);
            operateMenu.setVisibility(View.VISIBLE);
            pasteLayout.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.GONE);
            deleteMenuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Closes an open search box and empties its text first. A second back then navigates.
     */
    public void back(View view){
    	if(searchView.isShown()){
    		searchContainer.setVisibility(View.GONE);
    		searchView.setText("");
    	} else {
    		navigateUp();
    	}
    }
    
    /**
     * On the category tab this finishes. On the path tab, a currentPath equal to any storage root
     * also finishes. Otherwise the last segment is cut off; for example,
     * "/storage/emulated/0/DCIM/Camera" becomes "/storage/emulated/0/DCIM". The label, the list
     * and the operate bar are then recomputed for the parent folder.
     */
    private void navigateUp() {
    	if(currentPage == TAB_CATEGORY){
    		finish();
    	} else {
	        if (MyApplication.storagePaths != null && MyApplication.storagePaths.size() > 0) {
	            for (String mPath : MyApplication.storagePaths) {
	                if (mPath.equals(currentPath)) {
	                    finish();
	                    return;
	                }
	            }
	
	        }
	        currentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
	        updatePathLabel();
	        reloadFiles();
	        updateOperateBarVisibility();
    	}
    }

    /**
     * Back is marked handled and routed to the search box or navigateUp instead of the default
     * finish; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchView.isShown()) {
                searchContainer.setVisibility(View.GONE);
                searchView.setText("");
            } else {
                navigateUp();
            }
        }
        // Returning true for back consumes the event.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Null entries are skipped, and infos whose names match none of the three labels update no
     * panel.
     */
    private void updateDiskInfo(List<StorageInfo> infos) {
        if (infos != null) {
            for (StorageInfo info : infos) {
                if (info != null) {
                    if (this.getString(R.string.act_file_manager_phone).equals(info.getName())) {
                        bindDiskInfo(phoneDiskInfo, info);
                    } else if (this.getString(R.string.act_file_manager_sd).equals(info.getName())) {
                        bindDiskInfo(sdDiskInfo, info);
                    } else if (this.getString(R.string.act_file_manager_otg).equals(info.getName())) {
                        bindDiskInfo(otgDiskInfo, info);
                    }

                }

            }
        }
    }

    /**
     * The disk view receives a label made of "%", four spaces, the storage name and the residue
     * string, along with the used, free and total values from the StorageInfo.
     */
    private void bindDiskInfo(DiskInfoView diskInfoView, StorageInfo storageInfo) {
        diskInfoView.setUsage("%    " + storageInfo.getName() + this.getString(R.string.act_file_manager_residue_disk), storageInfo.getUsed(), storageInfo.getFree(),
                storageInfo.getTotal());
    }

    /**
     * 当文件列表中的选中文件更改时，更新  删除 复制 移动 分享 按钮栏的显示
     */
    @Override
    public void onCheckChanged() {
        updateOperateBarVisibility();
    }

    /**
     * The bar is shown if any non-null item in fileItems is selected. All items are scanned, with
     * no early exit.
     */
    final void updateOperateBarVisibility() {
    	boolean hasCheckedItem = false;
        for (FileItem item : fileItems) {
            if (item != null && item.isSelected()) {
                hasCheckedItem = true;
            }
        }
        if (hasCheckedItem) {
            operateBar.setVisibility(View.VISIBLE);
        } else {
            operateBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called on FileOperateTask's worker thread. Items whose recursive delete throws stay in the
     * list. The items that succeeded are removed from fileItems on the UI thread once all
     * deletions have run.
     */
    private void deleteFiles(List<FileItem> mItems) {
        List<FileItem> mSuccessItems = new ArrayList<FileItem>();
        File file = null;
        if (mItems != null && mItems.size() > 0) {
            for (FileItem mItem : mItems) {
                if (mItem == null) {
                    continue;
                }
                file = new File(mItem.getPath());
                try {
                    FileUtil.deleteRecursively(file);
                    mSuccessItems.add(mItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // fileItems backs the list's adapter, so it changes on the UI thread
        runOnUiThread(() -> {
            fileItems.removeAll(mSuccessItems);
            notifyFileListChanged();
        });
    }

    /**
     * 删除当前选中文件
     */
    public void deleteSelected() {
        // Gathers the selected items into pasteItems, which is used here only as a scratch list.
        pasteItems.clear();
        for (FileItem mTempItem : fileItems) {
            if (mTempItem.isSelected()) {
                pasteItems.add(mTempItem);
            }
        }
        deleteFiles(pasteItems);
    }
    
    /**
     * 收藏
     */
    class CollectTask extends AsyncTask<Object, Integer, Object> {
        @Override
        protected Object doInBackground(Object... arg0) {
        	// Runs off the UI thread and fills shareItems with the selection before inserting it.
        	// insertAll's result must be a Boolean, because onPostExecute casts it to pick the
        	// success or failure toast.
        	shareItems.clear();
            for (FileItem item : fileItems) {
                if (item.isSelected()) {
                	shareItems.add(item);
                }
            }
            return FileInfoDao.insertAll(FileManagerActivity.this, shareItems);
        }

        @Override
        protected void onPostExecute(Object result) {
            Boolean b = (Boolean) result;
            if (b) {
            	showToast(R.string.act_file_manager_collect_success);
            } else {
            	showToast(R.string.act_file_manager_collect_failed);
            }
            super.onPostExecute(result);
        }
    }
  
    
}
