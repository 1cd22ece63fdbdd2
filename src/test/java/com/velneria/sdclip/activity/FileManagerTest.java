/*
 * Robolectric tests for the file manager: its category tab of nine tiles, its path tab, the
 * category screen, file operations, the collected list and reloads on storage broadcasts. Each
 * test builds storage through TestStorage volumes and files with fixed sizes and modification
 * times, plus MediaStore rows in MediaProvider. It then drives the activities by clicks and idles
 * the main looper after each one. setUp runs AsyncTask bodies inline, so their results arrive on
 * the next idle. The copy and move clipboard lives in the static MyApplication.fileInfoList and
 * pasteOperation and is shared between activities, so setUp clears it; a move started on the
 * category screen is pasted in a new path tab. tearDown closes MediaProvider.db after each test.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.TestStorage;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.ClassificationItem;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.db.FileInfoDao;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.StorageUtil;
import com.velneria.sdclip.view.PagerSlidingTabStrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The file manager: both tabs, the category screen, file operations, collect and the mount refresh. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
	/**
	 * One day in milliseconds, used to spread modification times across days.
	 */
	private static final long DAY = 24 * 3600 * 1000L;
	/**
	 * Fixed base modification time in milliseconds, so sort orders and day groups do not depend on
	 * when the test runs.
	 */
	private static final long T0 = 1767000000000L;
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Application app;
	private File phone;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// AsyncTasks run their background part at once; their results arrive when the looper idles
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// The phone volume has 100000 blocks with 40000 free; the disk panel turns these into a
		// percentage.
		phone = addVolume("phone");
		// The clipboard statics outlive activities, so a copy from an earlier test would otherwise
		// leave the paste bar showing.
		MyApplication.fileInfoList.clear();
		MyApplication.pasteOperation = -1;
	}

	@After
	public void tearDown() {
		// Closes the database that MediaProvider opened during the test.
		MediaProvider.db.close();
	}

	@Test
	public void tabsTilesCountsAndDiskPanel() throws Exception {
		file(new File(phone, "Download"), "a.txt", 10, T0);
		file(new File(phone, "tencent/MicroMsg/Download"), "wx.doc", 10, T0);
		media(1, file(new File(phone, "DCIM"), "p.jpg", 2000, T0), "image/jpeg");
		// tiles count only the rows their lists show
		media(1, file(new File(phone, "tencent/MicroMsg/WeiXin"), "wx.jpg", 2000, T0), "image/jpeg");
		media(0, file(phone, "r.pdf", 2000, T0), "application/pdf");
		media(0, file(phone, "changelog.pdf", 2000, T0), "application/pdf");
		pathlessPicture();
		file(new File(phone, "DCIM/Camera/2026"), "clip.mp4", 50, T0);
		file(new File(phone, "DCIM/Camera/trip.day"), "trip.v2.MP4", 50, T0); // dots in folder and name
		FileManagerActivity a = open(FileManagerActivity.class, null);
		GridView grid = a.findViewById(R.id.act_filemanager_classification_gridview);
		// Nine tiles are shown, with their counts in the order given by the comment below.
		assertEquals(9, grid.getAdapter().getCount());
		int[] counts = new int[9];
		for (int i = 0; i < 9; i++) {
			// Counts the rows that each list shows: the two download folders give 2, only DCIM's
			// picture counts because the other picture and the pathless row are left out, and only
			// r.pdf counts as a document.
			counts[i] = ((ClassificationItem) grid.getAdapter().getItem(i)).getCount();
		}
		// download (incl. WeChat), picture, music, video, apk, document, zip, collected, record
		assertEquals("[2, 1, 0, 2, 0, 1, 0, 0, 0]", java.util.Arrays.toString(counts));
		// 40 000 of 100 000 blocks free: the panel shows 40 (% free)
		assertEquals(40, (int) ReflectionHelpers.getField(a.findViewById(R.id.disk_info_phone), "percent"));
		// Only one volume exists, so the SD card panel stays hidden.
		assertEquals(View.GONE, a.findViewById(R.id.disk_info_sd).getVisibility());

		PagerSlidingTabStrip tabs = a.findViewById(R.id.act_file_manager_pager_tab);
		// The first tab carries the category label; tab 1 is the path browser.
		assertEquals("分类", ((TextView) tabs.getChildAt(0)).getText().toString());
		// Switching to the path tab shows the right-hand menu icon, and switching back hides it.
		tabs.getChildAt(1).performClick();
		idle();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.act_file_manager_viewpager)).getCurrentItem());
		assertEquals(View.VISIBLE, a.findViewById(R.id.iv_right).getVisibility());
		tabs.getChildAt(0).performClick();
		idle();
		assertEquals(View.GONE, a.findViewById(R.id.iv_right).getVisibility());

		grid.performItemClick(null, 6, 6); // zip: empty, stays
		assertNull(shadowOf(a).getNextStartedActivity());
		// A non-empty tile starts the category screen for a result, passing the tile position as
		// the extra.
		grid.performItemClick(null, 3, 3);
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(3, next.getIntExtra("file_manager_operate_position", -1));
		FileManagerOperateActivity videos = open(FileManagerOperateActivity.class, next);
		List<String> videoNames = names(videos);
		java.util.Collections.sort(videoNames);
		// Videos are found by walking DCIM/Camera: clip.mp4 and trip.v2.MP4 match even with dots
		// in the folder and file names and an uppercase extension, without any media row.
		assertEquals("[clip.mp4, trip.v2.MP4]", videoNames.toString());
		// The item keeps the file's own modification time.
		assertEquals(T0, videos.fileList.get(0).getLastModified());
		// without a Camera folder the video list opens empty
		FileUtil.deleteRecursively(new File(phone, "DCIM/Camera"));
		assertEquals(0, names(open(FileManagerOperateActivity.class, category(3))).size());
	}

	@Test
	public void photoGridGroupsByDayOpensAndSelects() throws Exception {
		File dcim = new File(phone, "DCIM");
		// late.jpg is dated 40 days after the other two, and b.jpg one hour after a.jpg, so a and
		// b fall on the same day.
		media(1, file(dcim, "late.jpg", 2000, T0 + 40 * DAY), "image/jpeg");
		media(1, file(dcim, "a.jpg", 2000, T0), "image/jpeg");
		media(1, file(dcim, "b.jpg", 2000, T0 + 3600 * 1000L), "image/jpeg");
		pathlessPicture();
		FileManagerOperateActivity op = open(FileManagerOperateActivity.class, category(1));
		GridView grid = op.findViewById(R.id.sticky_gridview_date_list);
		assertEquals(View.VISIBLE, grid.getVisibility());
		List<FileItem> items = op.fileList;
		// The newest picture comes last, and only the first two share a day group; the pathless
		// row is left out, which leaves three items.
		assertEquals("late.jpg", new File(items.get(2).getPath()).getName());
		assertEquals(items.get(0).getGroupId(), items.get(1).getGroupId());
		assertTrue(items.get(1).getGroupId() != items.get(2).getGroupId());
		// 3 columns: each day starts a row with its header
		assertEquals(12, grid.getAdapter().getCount());
		// Outside selection mode, a tap on cell 3 opens items[0] by its file URI.
		grid.performItemClick(null, 3, 3);
		assertEquals(Uri.fromFile(new File(items.get(0).getPath())), shadowOf(app).getNextStartedActivity().getData());
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 3, 3);
		idle();
		// After the long press, a tap on cell 9 selects late.jpg, and the title counts one
		// selected out of three pictures.
		grid.performItemClick(null, 9, 9);
		idle();
		assertTrue(items.get(2).isSelected());
		assertEquals("已选择1/3", ((TextView) op.findViewById(R.id.txt_left)).getText().toString());
	}

	@Test
	public void photoCategoriesWithoutLoaderOpenEmpty() throws Exception {
		media(1, file(new File(phone, "DCIM"), "a.jpg", 2000, T0), "image/jpeg");
		// screenshots have no loader, WhatsApp no folder: both open and refresh empty
		for (int position : new int[] {10, 11}) {
			FileManagerOperateActivity op = open(FileManagerOperateActivity.class, category(position));
			// Refresh is pressed as well, so an empty category must also stay empty after a
			// reload.
			click(op, R.id.ll_file_manager_operate_refresh);
			assertEquals(0, ((GridView) op.findViewById(R.id.sticky_gridview_date_list)).getAdapter().getCount());
		}
	}

	@Test
	public void categoryListSortsSearchesOpensAndRefreshes() throws Exception {
		File download = new File(phone, "Download");
		file(download, "alpha.txt", 10, T0);
		file(download, "beta.pdf", 3000, T0 + 60 * DAY);
		file(download, "gamma.doc", 500, T0 + 30 * DAY);
		FileManagerOperateActivity op = open(FileManagerOperateActivity.class, category(0));
		assertEquals("[alpha.txt, gamma.doc, beta.pdf]", names(op).toString());
		click(op, R.id.ll_file_manager_operate_sort);
		assertEquals(View.VISIBLE, op.findViewById(R.id.file_operate_menu).getVisibility());
		// A sort choice reorders the list and closes the sort menu: by size descending, beta
		// (3000), gamma (500), alpha (10).
		click(op, R.id.tv_sort_filesize_down);
		assertEquals("[beta.pdf, gamma.doc, alpha.txt]", names(op).toString());
		assertEquals(View.GONE, op.findViewById(R.id.file_operate_menu).getVisibility());
		click(op, R.id.tv_sort_filesize_up);
		assertEquals("[alpha.txt, gamma.doc, beta.pdf]", names(op).toString());
		click(op, R.id.tv_sort_time_down);
		assertEquals("[beta.pdf, gamma.doc, alpha.txt]", names(op).toString());
		click(op, R.id.tv_sort_filename_down);
		// Name descending reverses the alphabetical order.
		assertEquals("[gamma.doc, beta.pdf, alpha.txt]", names(op).toString());

		click(op, R.id.iv_right);
		assertEquals(View.VISIBLE, op.findViewById(R.id.search_view).getVisibility());
		((EditText) op.findViewById(R.id.et_search_view)).setText("ALP");
		click(op, R.id.tv_search_view);
		ListView list = op.findViewById(R.id.lv_file_manager_operate);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(new File(download, "alpha.txt")), view.getData());
		((EditText) op.findViewById(R.id.et_search_view)).setText("txt"); // the extension is not searched
		click(op, R.id.tv_search_view);
		assertEquals(0, list.getAdapter().getCount());

		// A file added after opening only appears once the screen reloads.
		file(download, "delta.txt", 5, T0);
		click(op, R.id.ll_file_manager_operate_refresh);
		assertEquals(4, names(op).size());
	}

	@Test
	public void categorySelectShareCollectCopyDelete() throws Exception {
		File download = new File(phone, "Download");
		file(download, "one.txt", 10, T0);
		file(download, "two.txt", 20, T0 + DAY);
		FileManagerOperateActivity op = open(FileManagerOperateActivity.class, category(0));
		// Checking a row enters selection mode: the title shows the count out of the total and the
		// operation bar appears.
		checkRow(op.findViewById(R.id.lv_file_manager_operate), 0);
		TextView title = op.findViewById(R.id.txt_left);
		assertEquals("已选择1/2", title.getText().toString());
		assertEquals(View.VISIBLE, op.findViewById(R.id.file_operate).getVisibility());
		// The right-hand button selects every row and then changes its label to the deselect-all
		// text.
		click(op, R.id.tv_right);
		assertEquals("已选择2/2", title.getText().toString());
		assertEquals("取消全选", ((TextView) op.findViewById(R.id.tv_right)).getText().toString());

		click(op, R.id.ll_file_manager_operate_share);
		// Share starts a chooser that wraps an ACTION_SEND_MULTIPLE intent with one stream per
		// selected file.
		Intent chooser = shadowOf(op).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

		click(op, R.id.ll_file_manager_operate_collect);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals("collect", shadowOf(op).getResultIntent().getStringExtra("file_manager_operate_file_collect"));
		// A new category screen for the collected list (position 7) reads back both files
		// collected above.
		FileManagerOperateActivity collected = open(FileManagerOperateActivity.class, category(7));
		assertEquals("[one.txt, two.txt]", names(collected).toString());

		// Copy only fills the static clipboard and sets the paste mode; nothing is written until a
		// paste elsewhere.
		click(op, R.id.ll_file_manager_operate_copy);
		assertEquals(2, MyApplication.fileInfoList.size());
		assertEquals(FileManagerActivity.FileOperateTask.FLAG_COPY, MyApplication.pasteOperation);

		click(op, R.id.ll_file_manager_operate_delete);
		// Delete first shows the confirm button; the files are only removed when ll_delete is
		// clicked.
		assertEquals(View.VISIBLE, op.findViewById(R.id.ll_delete).getVisibility());
		click(op, R.id.ll_delete);
		assertFalse(new File(download, "one.txt").exists());
		assertEquals(0, names(op).size());
		// The result intent reports the new file count, 0 after both files are deleted.
		assertEquals(0, shadowOf(op).getResultIntent().getIntExtra("file_manager_operate_file_count", -1));
	}

	@Test
	public void pathBrowsePickerOpenNewFolderRenameSortSearch() throws Exception {
		File sd = addVolume("sdcard1");
		file(sd, "card.txt", 1, T0);
		file(new File(phone, "Docs"), "note.txt", 5, T0);
		file(phone, "big.txt", 900, T0);
		file(phone, "a.txt", 100, T0);
		file(phone, ".hidden", 1, T0);
		FileManagerActivity a = openPathTab();
		ListView list = a.findViewById(R.id.lv_path_browser);
		// The listing leaves out .hidden and puts folders before files, each sorted by name.
		assertEquals("[Docs, a.txt, big.txt]", names(list).toString());
		TextView address = a.findViewById(R.id.tv_path_browser_storage_address);
		// The address line shows the storage label, its path and the number of rows shown.
		assertEquals("手机存储(" + phone.getPath() + ")    3个", address.getText().toString());

		click(a, R.id.rl_path_browser_top);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_path_browser_select_path).getVisibility());
		// The picker panel switches the list to the card's root and closes itself.
		click(a, R.id.ll_path_browser_sd);
		assertEquals("[card.txt]", names(list).toString());
		assertEquals(View.GONE, a.findViewById(R.id.ll_path_browser_select_path).getVisibility());
		click(a, R.id.rl_path_browser_top);
		click(a, R.id.ll_path_browser_phone);

		list.performItemClick(null, 0, 0);
		assertEquals("[note.txt]", names(list).toString());
		list.performItemClick(null, 0, 0);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals("text/*", view.getType());
		click(a, R.id.iv_back);
		assertEquals(phone.getPath(), a.currentPath);

		click(a, R.id.iv_right);
		click(a, R.id.tv_create_folder);
		((EditText) a.findViewById(R.id.et_operate_folder_name)).setText("New");
		click(a, R.id.tv_ok);
		assertTrue(new File(phone, "New").isDirectory());
		// The new folder takes its place among the folders, ahead of the files.
		assertEquals("[Docs, New, a.txt, big.txt]", names(list).toString());

		checkRow(list, 2);
		click(a, R.id.iv_right);
		click(a, R.id.tv_rename_folder);
		EditText name = a.findViewById(R.id.et_rename_operate_folder_name);
		// The rename box starts with the checked row's current name.
		assertEquals("a.txt", name.getText().toString());
		// Renaming onto a name that already exists is refused with a toast, and both files stay
		// unchanged.
		name.setText("big.txt"); // a taken name keeps its file
		click(a, R.id.tv_rename_ok);
		assertEquals(900, new File(phone, "big.txt").length());
		assertTrue(new File(phone, "a.txt").exists());
		assertEquals("文件夹已存在", ShadowToast.getTextOfLatestToast());
		name.setText("z.txt");
		click(a, R.id.tv_rename_ok);
		assertTrue(new File(phone, "z.txt").exists());

		click(a, R.id.iv_right);
		click(a, R.id.tv_sort_by);
		click(a, R.id.tv_sort_size);
		List<String> bySize = names(list);
		// After sorting by size, z.txt (100) comes before big.txt (900).
		assertTrue(bySize.indexOf("z.txt") < bySize.indexOf("big.txt"));

		click(a, R.id.iv_right);
		click(a, R.id.tv_search);
		((EditText) a.findViewById(R.id.et_search_view)).setText("BIG");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals(Uri.fromFile(new File(phone, "big.txt")), shadowOf(app).getNextStartedActivity().getData());
		// Closing the search hides its bar and brings back all four rows.
		click(a, R.id.tv_search_view);
		assertEquals(View.GONE, a.findViewById(R.id.storage_search_view).getVisibility());
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void pathCopyMovePasteDeleteCollectShare() throws Exception {
		file(phone, "a.txt", 7, T0);
		file(phone, "b.txt", 8, T0);
		file(new File(phone, "Pics"), "c.jpg", 9, T0);
		new File(phone, "Out").mkdirs();
		FileManagerActivity a = openPathTab();
		ListView list = a.findViewById(R.id.lv_path_browser);
		// Rows are Out, Pics, a.txt and b.txt, so rows 1 and 2 checked below are Pics and a.txt.
		assertEquals("[Out, Pics, a.txt, b.txt]", names(list).toString());

		checkRow(list, 1);
		checkRow(list, 2);
		assertEquals(View.VISIBLE, a.findViewById(R.id.path_browser_file_operate).getVisibility());
		click(a, R.id.ll_file_manager_operate_share);
		assertEquals(2, ((Intent) shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT))
				.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
		click(a, R.id.ll_file_manager_operate_collect);
		// Collect stores one database row for each checked item, folder included.
		assertEquals(2, FileInfoDao.queryAll(app).size());
		click(a, R.id.ll_file_manager_operate_copy);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_paste).getVisibility());
		// Tapping Out while the paste bar shows enters that folder as the paste target.
		list.performItemClick(null, 0, 0);
		// Paste copies the folder with its contents and the file, leaves the originals in place
		// and empties the clipboard.
		click(a, R.id.ll_paste);
		assertEquals("[Pics, a.txt]", names(list).toString());
		assertEquals(9, new File(phone, "Out/Pics/c.jpg").length());
		assertTrue(new File(phone, "a.txt").exists());
		assertEquals(0, MyApplication.fileInfoList.size());

		click(a, R.id.iv_back);
		// 文件夹粘贴回原处：原来的文件不被清空，另得一份副本
		checkRow(list, 1);
		click(a, R.id.ll_file_manager_operate_copy);
		click(a, R.id.ll_paste);
		assertEquals(9, new File(phone, "Pics/c.jpg").length());
		// The list at root is now Out, Pics, Pics-1, a.txt, b.txt, so row 4 checked next is b.txt.
		assertEquals(9, new File(phone, "Pics-1/c.jpg").length());
		checkRow(list, 4);
		click(a, R.id.ll_file_manager_operate_move);
		// The move target is again Out; afterwards b.txt is gone from the root.
		list.performItemClick(null, 0, 0);
		click(a, R.id.ll_paste);
		assertEquals("[Pics, a.txt, b.txt]", names(list).toString());
		assertFalse(new File(phone, "b.txt").exists());

		// Inside Out, row 1 is a.txt, which is then deleted after confirming.
		checkRow(list, 1);
		click(a, R.id.ll_file_manager_operate_delete);
		click(a, R.id.ll_delete);
		assertEquals("[Pics, b.txt]", names(list).toString());
		assertFalse(new File(phone, "Out/a.txt").exists());
	}

	@Test
	public void pathDeleteChangesTheListOnTheUiThread() throws Exception {
		file(phone, "a.txt", 1, T0);
		file(phone, "b.txt", 1, T0);
		FileManagerActivity a = openPathTab();
		ListView list = a.findViewById(R.id.lv_path_browser);
		checkRow(list, 0);
		click(a, R.id.ll_file_manager_operate_delete);
		// the delete runs on a worker thread: until its result arrives, list and adapter agree
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			Thread worker = new Thread(r);
			worker.start();
			try {
				worker.join();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		a.findViewById(R.id.ll_delete).performClick();
		// Before idling, both the list and its adapter still report two rows.
		assertEquals(2, list.getCount());
		assertEquals(2, list.getAdapter().getCount());
		idle();
		// The idle delivers the result, and only then does the list drop a.txt.
		assertEquals("[b.txt]", names(list).toString());
	}

	@Test
	public void categoryCopyIsPastedInPathTab() throws Exception {
		file(new File(phone, "Download"), "d.apk", 11, T0);
		new File(phone, "Keep").mkdirs();
		FileManagerOperateActivity op = open(FileManagerOperateActivity.class, category(0));
		checkRow(op.findViewById(R.id.lv_file_manager_operate), 0);
		// The move is started on the category screen; only the static clipboard carries it to the
		// next activity.
		click(op, R.id.ll_file_manager_operate_move);
		FileManagerActivity a = openPathTab();
		// A fresh path tab sees the pending clipboard and shows the paste menu at once.
		assertEquals(View.VISIBLE, a.findViewById(R.id.path_browser_file_operate_menu).getVisibility());
		ListView list = a.findViewById(R.id.lv_path_browser);
		// The root holds Download and Keep, so row 1 enters Keep as the target.
		list.performItemClick(null, 1, 1);
		assertEquals(new File(phone, "Keep").getPath(), a.currentPath);
		click(a, R.id.ll_paste);
		assertEquals("[d.apk]", names(list).toString());
		assertFalse(new File(phone, "Download/d.apk").exists());
	}

	@Test
	public void mountBroadcastRereadsStoragesAndReloads() throws Exception {
		FileManagerActivity a = openPathTab();
		assertEquals(View.GONE, a.findViewById(R.id.disk_info_sd).getVisibility());
		File sd = addVolume("sdcard1");
		// Clearing the static list makes the activity read the storages again when the broadcast
		// arrives, which the size of 2 below confirms.
		MyApplication.storagePaths = null;
		file(phone, "new.txt", 1, T0);
		file(new File(phone, "Gone"), "x.txt", 1, T0);
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(sd)));
		idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.disk_info_sd).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_path_browser_sd).getVisibility());
		assertEquals(2, MyApplication.storagePaths.size());
		ListView list = a.findViewById(R.id.lv_path_browser);
		// The reload also picks up files created after the tab was first shown.
		assertEquals("[Gone, new.txt]", names(list).toString());

		// the card goes while the path tab shows it: back to the phone's root
		click(a, R.id.rl_path_browser_top);
		click(a, R.id.ll_path_browser_sd);
		assertEquals(sd.getPath(), a.currentPath);
		// Clears every shadow volume and adds back only the phone, so the card is gone when the
		// unmount arrives.
		shadowOf(app.getSystemService(StorageManager.class)).resetStorageVolumeList();
		TestStorage.addVolume(phone, 100000, 40000);
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(sd)));
		idle();
		// The card path no longer exists, so the tab falls back to the phone root and reloads it.
		assertEquals(phone.getPath(), a.currentPath);
		assertEquals("[Gone, new.txt]", names(list).toString());
		assertEquals("手机存储(" + phone.getPath() + ")    2个",
				((TextView) a.findViewById(R.id.tv_path_browser_storage_address)).getText().toString());
		// a folder that is gone shows no rows after the next refresh
		list.performItemClick(null, 0, 0);
		assertEquals("[x.txt]", names(list).toString());
		FileUtil.deleteRecursively(new File(phone, "Gone"));
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(phone)));
		idle();
		// The refresh rereads the current folder, which was deleted, so the list lays out no rows.
		assertEquals(0, list.getChildCount());
		// an OTG drive and no card: the picker opens the drive, and a refresh keeps it
		File usb = addVolume("usb1");
		file(usb, "a.txt", 1, T0);
		file(usb, "b.txt", 1, T0);
		file(usb, ".hidden", 1, T0);
		click(a, R.id.rl_path_browser_top);
		// With a USB volume but no card, the picker hides the SD entry and offers the OTG one.
		assertEquals(View.GONE, a.findViewById(R.id.ll_path_browser_sd).getVisibility());
		click(a, R.id.ll_path_browser_otg);
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)));
		idle();
		// The refresh after the mount keeps the drive open and lists it without the hidden file.
		assertEquals("[a.txt, b.txt]", names(list).toString());
		assertEquals("OTG存储(" + usb.getPath() + ")    2个",
				((TextView) a.findViewById(R.id.tv_path_browser_storage_address)).getText().toString());
	}

	private File addVolume(String name) throws Exception {
		// Each volume has 100000 blocks with 40000 free, and the static storage list is rebuilt so
		// the new volume is included.
		File dir = TestStorage.addVolume(tmp.newFolder(name), 100000, 40000);
		MyApplication.storagePaths = StorageUtil.getStoragePaths(app);
		return dir;
	}

	private static File file(File dir, String name, int size, long modified) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Writes size zero bytes, so the file length equals the requested size.
			out.write(new byte[size]);
		}
		// The modification time is set after the stream is closed, so the write does not replace
		// it.
		f.setLastModified(modified);
		return f;
	}

	/** A MediaStore row for f: mediaType 1 image, 2 audio, 0 other file. */
	private static void media(int mediaType, File f, String mime) {
		MediaProvider.add(mediaType, f, f.length(), mime);
	}

	/** An image row without a path: lists and tiles leave it out. */
	private static void pathlessPicture() {
		// The row has no _data column, so it has no path on disk.
		MediaProvider.db.execSQL("insert into files (_size, mime_type, media_type) values (2000, 'image/jpeg', 1)");
	}

	private static Intent category(int position) {
		// The tile position passed as the extra selects the category: 0 downloads, 1 pictures, 3
		// videos, 7 collected, and 10 and 11 the photo categories without a loader.
		return new Intent().putExtra("file_manager_operate_position", position);
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start and resume; the idle then delivers the results of AsyncTasks
		// whose bodies already ran inline.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	private FileManagerActivity openPathTab() {
		FileManagerActivity a = open(FileManagerActivity.class, null);
		((PagerSlidingTabStrip) a.findViewById(R.id.act_file_manager_pager_tab)).getChildAt(1).performClick();
		idle();
		return a;
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Taps the check box of a row, as the row the list shows. */
	private static void checkRow(ListView list, int position) {
		// getView with a null convertView builds a fresh row for that position; the checkbox id
		// depends on which list is passed.
		list.getAdapter().getView(position, null, list).findViewById(list.getId() == R.id.lv_path_browser
				? R.id.rl_path_browser_checkbox : R.id.rl_file_manager_operate_checkbox).performClick();
		idle();
	}

	private static List<String> names(AdapterView<?> list) {
		List<String> names = new ArrayList<String>();
		// Names are read from the adapter's items rather than from row views, so no layout is
		// needed.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((FileItem) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	private static List<String> names(FileManagerOperateActivity op) {
		return names((ListView) op.findViewById(R.id.lv_file_manager_operate));
	}

	private static void idle() {
		// Advances the paused main looper clock by three seconds, so messages posted with a delay
		// of up to three seconds also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}
}
