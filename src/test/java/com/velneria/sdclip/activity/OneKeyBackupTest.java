/*
 * Robolectric tests of one-key backup and restore run against PhoneProvider, which answers the
 * sms, contacts and media authorities from SQLite tables. setUp runs AsyncTasks inline, registers
 * the provider once per authority and makes a phone volume the only storage path. The sd folder
 * becomes a volume only when a test calls addVolume("sd"), so every test starts with no SD card.
 * Backups and restores run on a TransferThread that awaitTransfer joins before idling the main
 * looper. The class's h800dp qualifier gives a tall screen, so group and picture rows are laid out
 * as list children that getChildAt can reach.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.TestStorage;
import com.velneria.sdclip.backup.TransferThread;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.model.ContactInfo;
import com.velneria.sdclip.model.SmsInfo;
import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.MediaScanner;
import com.velneria.sdclip.util.MediaStoreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** One-key backup and restore: permissions, backup set, restore, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class OneKeyBackupTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Application app;
	private ContentResolver resolver;
	/**
	 * The SD folder, created in setUp, seen by the app only after addVolume("sd") makes it a
	 * volume.
	 */
	private File sd;

	/** Phone data: SMS, contacts and media rows in one in-memory database per authority. */
	public static class PhoneProvider extends ContentProvider {
		/**
		 * Static so the test can read scan requests made to any provider instance; a copy-on-write
		 * list because the test reads it while scans may still be adding paths.
		 */
		static final List<String> scanned = new CopyOnWriteArrayList<String>();
		SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			// SQLiteDatabase.create(null) gives an in-memory database, so each provider instance
			// starts empty.
			db = SQLiteDatabase.create(null);
			db.execSQL("create table sms(_id integer primary key, address, body, date integer, type integer, read)");
			db.execSQL("create table raw_contacts(_id integer primary key, x)");
			db.execSQL("create table data(_id integer primary key, raw_contact_id integer, mimetype, data1, data2, data4, data7, data9, data10)");
			// One media table per kind, so a media uri selects its table by its second path
			// segment.
			for (String t : new String[] { "images", "audio", "video" }) {
				db.execSQL("create table " + t + "(title, _data, _size, album_id)");
			}
			return true;
		}

		private String table(Uri uri) {
			if ("sms".equals(uri.getAuthority())) {
				return "sms";
			}
			return "media".equals(uri.getAuthority()) ? uri.getPathSegments().get(1) : uri.getPathSegments().get(0);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The phones uri has no table of its own, so it reads data rows of the phone mimetype
			// and replaces any selection passed in.
			if (uri.getPath().endsWith("/phones")) {
				selection = "mimetype='vnd.android.cursor.item/phone_v2'";
			}
			return db.query(table(uri), projection, selection, args, null, null, sort);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// "_id" as the null-column hack lets an empty ContentValues still insert a row, as
			// addContact does for raw_contacts; the new row id is appended to the uri.
			return ContentUris.withAppendedId(uri, db.insert(table(uri), "_id", values));
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return db.delete(table(uri), selection, args);
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/** The media scanner's requests: each scanned path is kept. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Records the path passed as arg so the test can see that a restored file was handed
			// to the scanner.
			scanned.add(arg);
			return new Bundle();
		}
	}

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		resolver = app.getContentResolver();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.setupContentProvider(PhoneProvider.class, "sms");
		Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
		Robolectric.setupContentProvider(PhoneProvider.class, "media");
		File phone = addVolume("phone");
		// Only the phone volume is listed, so the app finds no SD card until a test adds one.
		MyApplication.storagePaths = Arrays.asList(phone.getPath());
		sd = tmp.newFolder("sd");
	}

	@After
	public void tearDown() {
		// the scanner keeps the first context it is given
		ReflectionHelpers.setStaticField(MediaScanner.class, "instance", null);
	}

	private File addVolume(String name) throws Exception {
		// Both volumes get 100000 blocks with 50000 free; "sd" reuses the folder from setUp, so
		// paths built from sd stay valid.
		return TestStorage.addVolume(name.equals("sd") ? sd : tmp.newFolder(name), 100000, 50000);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the backup or restore thread, then runs what it posted. */
	private static void awaitTransfer() throws InterruptedException {
		// Joins every live TransferThread, or none if no transfer is running, then idles so the UI
		// updates it posted are applied.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof TransferThread) {
				t.join();
			}
		}
		idle();
	}

	private void addContact(String name, String... numbers) {
		// The raw contact's id, parsed from the returned uri, links the name and phone rows.
		long id = ContentUris.parseId(resolver.insert(Uri.parse("content://com.android.contacts/raw_contacts"), new ContentValues()));
		Uri data = Uri.parse("content://com.android.contacts/data");
		ContentValues v = new ContentValues();
		v.put("raw_contact_id", id);
		v.put("mimetype", "vnd.android.cursor.item/name");
		v.put("data1", name);
		resolver.insert(data, v);
		// Reuses v, so raw_contact_id carries over and only the mimetype changes; data2 2 is the
		// phone type.
		v.put("mimetype", "vnd.android.cursor.item/phone_v2");
		v.put("data2", 2);
		// One phone row per number: Li Na gets two data rows but remains one contact.
		for (String number : numbers) {
			v.put("data1", number);
			resolver.insert(data, v);
		}
	}

	private void addSms(String address, String body, long date) {
		ContentValues v = new ContentValues();
		v.put("address", address);
		v.put("body", body);
		v.put("date", date);
		v.put("type", 1);
		resolver.insert(Uri.parse("content://sms/"), v);
	}

	/** A picture the media store lists, under the phone root the app takes its media from. */
	private File addPicture(String name) throws Exception {
		String root = ReflectionHelpers.getStaticField(MediaStoreUtil.class, "rootPath");
		File picture = new File(root, "DCIM/" + name + ".jpg");
		picture.getParentFile().mkdirs();
		// The file holds its own name as bytes, so a restored "a.jpg" can be checked to read "a".
		Files.write(picture.toPath(), name.getBytes());
		ContentValues v = new ContentValues();
		v.put("title", name);
		v.put("_data", picture.getPath());
		v.put("_size", picture.length());
		resolver.insert(Uri.parse("content://media/external/images/media"), v);
		return picture;
	}

	/** The rows without their ids. */
	private String dump(String uri) {
		// Sorted by _id, so rows come out in insertion order.
		Cursor c = resolver.query(Uri.parse(uri), null, null, null, "_id");
		StringBuilder rows = new StringBuilder();
		while (c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				// Columns ending in "_id", such as _id and raw_contact_id, are skipped, so dumps
				// taken before backup and after restore match even though restored rows get new
				// ids.
				rows.append(c.getColumnName(i).endsWith("_id") ? "" : c.getString(i) + ",");
			}
			rows.append('\n');
		}
		c.close();
		return rows.toString();
	}

	private OneKeyActivity open() {
		OneKeyActivity activity = Robolectric.buildActivity(OneKeyActivity.class).setup().get();
		idle();
		return activity;
	}

	private static View row(ListView list, int position) {
		// getChildAt counts only visible children, so the first visible position is subtracted.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void backupThenRestore() throws Exception {
		shadowOf(app).grantPermissions(OneKeyActivity.PERMISSIONS);
		addContact("张三", "13800000001");
		// 两个号码的人只备份一次
		addContact("Li Na", "13800000002", "13800000003");
		addSms("10086", "话费余额", 1700000000000L);
		File picture = addPicture("a");
		// 没有路径的一行不挡住后面的图片
		ContentValues pathless = new ContentValues();
		pathless.put("_size", 5);
		resolver.insert(Uri.parse("content://media/external/images/media"), pathless);
		addPicture("b");
		// Snapshots taken before backup, compared with the phone data after the restore.
		String contacts = dump("content://com.android.contacts/data");
		String sms = dump("content://sms/");

		OneKeyActivity activity = open();
		ExpandableListView groups = (ExpandableListView) activity.findViewById(R.id.elv_backup_main);
		// Three phone rows but two contacts, 张三 and Li Na, so the group reads "联系人(2)".
		assertEquals("联系人(2)", ((TextView) groups.getChildAt(0).findViewById(R.id.txt_backup_name)).getText().toString());
		// 没有 SD 卡：提示
		activity.findViewById(R.id.btn_backup).performClick();
		assertEquals(activity.getString(R.string.act_onekey_no_sd), ShadowToast.getTextOfLatestToast());

		// From here the SD volume exists, so the backup can go ahead.
		addVolume("sd");
		groups.getChildAt(0).findViewById(R.id.ll_backup_select).performClick();
		groups.getChildAt(1).findViewById(R.id.ll_backup_select).performClick();
		// 整组图片勾选后取消第二张
		groups.getChildAt(2).findViewById(R.id.ll_backup_select).performClick();
		groups.expandGroup(2);
		idle();
		// With groups at children 0 to 2, picture a at 3 and b at 4, this unchecks b, which is why
		// the set holds only a.
		groups.getChildAt(4).findViewById(R.id.rl_checkbox).performClick();
		activity.findViewById(R.id.btn_backup).performClick();
		awaitTransfer();
		assertEquals(activity.getString(R.string.act_onekey_backup_end), ShadowToast.getTextOfLatestToast());
		// 开始时显示的是“正在备份”
		assertEquals(activity.getString(R.string.act_onekey_backuping),
				ReflectionHelpers.getField(activity.progressBar, "title"));
		File set = new File(sd, "Android/data/com.velneria.sdclip/backfile/backfile1");
		HashSet<String> names = new HashSet<String>();
		for (File f : set.listFiles()) {
			// File names in the set are encrypted with AesUtils.KEY; decrypting gives "constact",
			// "sms" and the original picture path.
			names.add(AesUtils.decrypt(AesUtils.KEY, f.getName()));
		}
		assertEquals(new HashSet<String>(Arrays.asList("constact", "sms", picture.getPath())), names);

		// 手机上的数据都没了，从备份恢复
		picture.delete();
		// Empties phone data so that only the restore can bring it back.
		resolver.delete(Uri.parse("content://com.android.contacts/raw_contacts"), null, null);
		resolver.delete(Uri.parse("content://com.android.contacts/data"), null, null);
		resolver.delete(Uri.parse("content://sms/"), null, null);
		((ViewGroup) activity.findViewById(R.id.backup_pager_tabs)).getChildAt(1).performClick();
		idle();
		ListView sets = (ListView) activity.findViewById(R.id.elv_backup_recover_main);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_recover).getVisibility());
		assertEquals("backfile1", ((TextView) row(sets, 0).findViewById(R.id.tv_1)).getText().toString());
		// The set's date row is the folder's last-modified time in yyyy/MM/dd HH:mm.
		assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(set.lastModified())),
				((TextView) row(sets, 0).findViewById(R.id.tv_2)).getText().toString());
		row(sets, 0).findViewById(R.id.ll_btn_check).performClick();
		activity.findViewById(R.id.btn_recover).performClick();
		awaitTransfer();
		assertEquals(activity.getString(R.string.act_onekey_recover_end), ShadowToast.getTextOfLatestToast());
		assertEquals("a", new String(Files.readAllBytes(picture.toPath())));
		// 恢复的图片交给媒体库扫描
		for (int i = 0; i < 50 && !PhoneProvider.scanned.contains(picture.getPath()); i++) {
			Thread.sleep(100);
		}
		assertTrue(PhoneProvider.scanned.contains(picture.getPath()));
		// Equal dumps show every contact and message came back without duplicates.
		assertEquals(contacts, dump("content://com.android.contacts/data"));
		assertEquals(sms, dump("content://sms/"));
	}

	@Test
	public void refusedPermissionsCloseTheScreen() {
		ActivityController<OneKeyActivity> controller = Robolectric.buildActivity(OneKeyActivity.class).setup();
		// Without granted permissions, OneKeyActivity starts PermissionsActivity for a result.
		ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
		PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, request.intent).setup().get();
		ShadowActivity.PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
		assertEquals(Arrays.asList(OneKeyActivity.PERMISSIONS), Arrays.asList(asked.requestedPermissions));
		// One refusal for each of the two permissions asked for.
		int[] refused = { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED };
		permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
		// 重新申请
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// A new request object proves the retry asked again instead of reusing the first request.
		assertNotSame(asked, shadowOf(permissions).getLastRequestedPermission());
		permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
		// 退出
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Choosing exit finishes PermissionsActivity with result code 1, and that result passed
		// back closes OneKeyActivity as well.
		assertEquals(1, shadowOf(permissions).getResultCode());
		assertTrue(permissions.isFinishing());
		shadowOf(controller.get()).receiveResult(request.intent, 1, null);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void grantedPermissionsLoadTheGroups() {
		addSms("10086", "话费余额", 1700000000000L);
		ActivityController<OneKeyActivity> controller = Robolectric.buildActivity(OneKeyActivity.class).setup();
		idle();
		ExpandableListView groups = (ExpandableListView) controller.get().findViewById(R.id.elv_backup_main);
		// 没有权限时不读取短信和联系人
		assertEquals("短信(加载中)", ((TextView) groups.getChildAt(1).findViewById(R.id.txt_backup_name)).getText().toString());
		ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
		PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, request.intent).setup().get();
		// Pausing and stopping models OneKeyActivity leaving the screen while the permission
		// screen is on top.
		controller.pause().stop();
		shadowOf(app).grantPermissions(OneKeyActivity.PERMISSIONS);
		int[] granted = { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED };
		permissions.onRequestPermissionsResult(0, OneKeyActivity.PERMISSIONS, granted);
		assertTrue(permissions.isFinishing());
		// The permission screen's own result code is passed back, and restart with resume must
		// load the groups that were skipped.
		shadowOf(controller.get()).receiveResult(request.intent, shadowOf(permissions).getResultCode(), null);
		controller.restart().resume();
		idle();
		assertEquals("短信(1)", ((TextView) groups.getChildAt(1).findViewById(R.id.txt_backup_name)).getText().toString());
	}

	@Test
	public void longPressDeletesASet() throws Exception {
		shadowOf(app).grantPermissions(OneKeyActivity.PERMISSIONS);
		addVolume("sd");
		File set = new File(sd, "Android/data/com.velneria.sdclip/backfile/backfile1");
		// A set folder holding one file gives one row in the restore list.
		set.mkdirs();
		new File(set, "x").createNewFile();
		OneKeyActivity activity = open();
		ListView sets = (ListView) activity.findViewById(R.id.elv_backup_recover_main);
		// Calls the listener directly, as a long press on row 0 would.
		sets.getOnItemLongClickListener().onItemLongClick(sets, row(sets, 0), 0, 0);
		assertEquals(View.VISIBLE, activity.operateLayout.getVisibility());
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		activity.deleteLayout.performClick();
		// Deleting removes the folder and empties the list; with no sets left the restore button
		// hides.
		assertFalse(set.exists());
		assertEquals(0, sets.getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_recover).getVisibility());
		assertEquals(View.GONE, activity.operateLayout.getVisibility());
	}

	@Test
	public void contactsAndSmsSurviveTheJsonRoundTrip() {
		ContactInfo contact = new ContactInfo();
		contact.nickname = "李四";
		ContactInfo.PhoneEntry phone = new ContactInfo.PhoneEntry();
		phone.setNumber("13800000002");
		phone.setType(2);
		contact.phones.add(phone);
		ContactInfo.EmailEntry email = new ContactInfo.EmailEntry();
		email.setAddress("li@example.com");
		contact.emails.add(email);
		ContactInfo.AddressEntry address = new ContactInfo.AddressEntry();
		address.setCity("北京");
		address.setPostcode("100000");
		address.setType(1);
		contact.addresses.add(address);
		SmsInfo sms = new SmsInfo();
		sms.setAddress("10086");
		sms.setBody("话费余额");
		sms.setDate("1700000000000");
		sms.setType("2");
		assertEquals(Arrays.asList(contact),
				MediaStoreUtil.parseContactsJson(MediaStoreUtil.contactsToJson(Arrays.<FileItem>asList(contact))));
		assertEquals(Arrays.asList(sms), MediaStoreUtil.parseSmsJson(MediaStoreUtil.smsToJson(Arrays.<FileItem>asList(sms))));
	}

	@Test
	public void restoreSkipsWhatThePhoneHas() {
		addContact("张三", "13800000001");
		addSms("10086", "话费余额", 1700000000000L);
		// 第二个只有电话类型不同，第二条短信只有时间不同
		MediaStoreUtil.saveContacts(resolver, MediaStoreUtil.parseContactsJson("{\"ContactInfo\":["
				+ "{\"Nick\":\"张三\",\"JennPhone\":[{\"number\":\"13800000001\",\"type\":2}]},"
				+ "{\"Nick\":\"张三\",\"JennPhone\":[{\"number\":\"13800000001\",\"type\":1}]}]}"));
		MediaStoreUtil.saveSms(MediaStoreUtil.parseSmsJson("{\"SMS\":["
				+ "{\"body\":\"话费余额\",\"phoneNumber\":\"10086\",\"date\":\"1700000000000\",\"type\":\"1\"},"
				+ "{\"body\":\"话费余额\",\"phoneNumber\":\"10086\",\"date\":\"1700000000001\",\"type\":\"1\"}]}"),
				resolver);
		// The first two lines are the original contact; only the copy with phone type 1 is added,
		// and the type-2 duplicate is skipped.
		assertEquals("vnd.android.cursor.item/name,张三,null,null,null,null,null,\n"
				+ "vnd.android.cursor.item/phone_v2,13800000001,2,null,null,null,null,\n"
				+ "vnd.android.cursor.item/name,张三,null,null,null,null,null,\n"
				+ "vnd.android.cursor.item/phone_v2,13800000001,1,null,null,null,null,\n",
				dump("content://com.android.contacts/data"));
		// The message with the same date is skipped; the one a millisecond later is added, giving
		// two rows.
		assertEquals("10086,话费余额,1700000000000,1,null,\n10086,话费余额,1700000000001,1,null,\n", dump("content://sms/"));
	}

	@Test
	public void aFailedBackupSaysSoAndLoadingCutByStopStartsAgain() throws Exception {
		shadowOf(app).grantPermissions(OneKeyActivity.PERMISSIONS);
		addVolume("sd");
		addSms("10086", "话费余额", 1700000000000L);
		List<Runnable> later = new ArrayList<Runnable>();
		// AsyncTasks are queued instead of run, so the SMS group stays unloaded.
		ShadowPausedAsyncTask.overrideExecutor(later::add);
		ActivityController<OneKeyActivity> controller = Robolectric.buildActivity(OneKeyActivity.class).setup();
		idle();
		ExpandableListView groups = (ExpandableListView) controller.get().findViewById(R.id.elv_backup_main);
		// 短信还没读出来就备份：失败要告诉用户
		groups.getChildAt(1).findViewById(R.id.ll_backup_select).performClick();
		controller.get().findViewById(R.id.btn_backup).performClick();
		// Backing up before SMS has loaded fails; there must be a toast and the operate bar must
		// hide again.
		awaitTransfer();
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, controller.get().operateLayout.getVisibility());
		// 加载中离开再回来，重新加载
		controller.pause().stop().restart().resume();
		// Runs queued tasks one at a time in order, idling after each, including the reload queued
		// on restart.
		while (!later.isEmpty()) {
			later.remove(0).run();
			idle();
		}
		assertEquals("短信(1)", ((TextView) groups.getChildAt(1).findViewById(R.id.txt_backup_name)).getText().toString());
	}

	@Test
	public void cancelStopsTheRunningBackup() throws Exception {
		shadowOf(app).grantPermissions(OneKeyActivity.PERMISSIONS);
		addVolume("sd");
		// 管道让备份停在这张图片上，直到按下取消
		File pipe = addPicture("a");
		pipe.delete();
		// mkfifo turns the picture path into a named pipe whose reads block until data is written,
		// holding the backup thread on this file.
		assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
		OneKeyActivity activity = open();
		((ExpandableListView) activity.findViewById(R.id.elv_backup_main)).getChildAt(2)
				.findViewById(R.id.ll_backup_select).performClick();
		// Opening a FIFO for writing blocks until a reader opens it, so writer.get returns only
		// once the backup thread has started reading the picture.
		FutureTask<FileOutputStream> writer = new FutureTask<FileOutputStream>(() -> new FileOutputStream(pipe));
		Thread opener = new Thread(writer);
		// A daemon thread, so it cannot keep the JVM alive if the pipe is never opened for
		// reading.
		opener.setDaemon(true);
		opener.start();
		activity.findViewById(R.id.btn_backup).performClick();
		try (FileOutputStream out = writer.get(30, TimeUnit.SECONDS)) {
			idle();
			assertEquals(View.VISIBLE, activity.operateLayout.getVisibility());
			activity.cancelLayout.performClick();
			// Cancel is pressed while the read is blocked; writing 10 bytes and closing the pipe
			// lets the read return, so the thread can see the cancel.
			out.write(new byte[10]);
		}
		awaitTransfer();
		// The static state must end as paused after the cancel, and the operate bar must hide.
		assertEquals(OneKeyActivity.STATE_PAUSED, OneKeyActivity.state);
		assertEquals(View.GONE, activity.operateLayout.getVisibility());
	}
}
