/*
 * Robolectric tests for the file encryption screens. They cover the password keypad, the home
 * tiles, the per-type list of encrypted files, the add screen that encrypts picked media rows,
 * tap-to-decrypt, delete, and the AES name and content helpers. setUp registers a fresh storage
 * volume, resets the PreferenceHelper singleton to an empty password, installs MediaProvider under
 * the "media" authority and queues every AsyncTask body in tasks instead of running it. Tests then
 * run the queue with runTasks. Work that runs on plain threads, such as encryptThread and
 * PasswordForwardThread, is joined before the main looper is idled, so its posted UI updates are
 * delivered.
 */
package com.velneria.sdclip.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.TestStorage;
import com.velneria.sdclip.FreshSingletons;
import com.velneria.sdclip.backup.CancelFlag;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.filetask.FileLoader;
import com.velneria.sdclip.util.AesUtils;
import com.velneria.sdclip.util.FileCryptoUtils;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.PreferenceHelper;
import com.velneria.sdclip.util.StorageUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** File encryption: password, encrypted lists, encrypt, view and delete, and the crypto helpers. */
@RunWith(RobolectricTestRunner.class)
public class FileEncryptTest {
	/**
	 * Each test gets a fresh temporary directory, so the volume, the encrypt folders and the files
	 * written under it never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Root of the storage volume registered in setUp; the source files that tests encrypt are
	 * written under it.
	 */
	private File root;
	/**
	 * Queued AsyncTask bodies in submission order; nothing in it runs until runTasks drains it.
	 */
	private final List<Runnable> tasks = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// Registers tmp/sd as a storage volume with the two sizes given to TestStorage.addVolume.
		root = TestStorage.addVolume(tmp.newFolder("sd"), 100000, 50000);
		// The static storage list is read again after the volume exists, so it is built from the
		// volume list that now holds the fresh volume.
		MyApplication.storagePaths = StorageUtil.getStoragePaths(RuntimeEnvironment.getApplication());
		// A fresh singleton keeps a password saved by an earlier test out of this one; the empty
		// password then stands for none set, so the first home tile starts the password screen.
		FreshSingletons.reset(PreferenceHelper.class);
		PreferenceHelper.getInstance().setEncryptPassword("");
		// MediaStore URIs use the "media" authority, so media queries from the screens reach
		// MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// Background parts are only queued, which lets a test press Cancel before a decrypt or
		// load task has run.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
	}

	@Test
	public void setPasswordTwiceMismatchStartsOverAndDeleteRemovesTheLastDigit() throws Exception {
		// Type 32 with no old password is the set-new flow: four digits, then the same four again
		// to confirm.
		PasswordActivity activity = password(32, null);
		// 1234 followed by 1235 does not match, so a toast is shown and the prompt goes back to
		// asking for a new password.
		press(activity, "12341235");
		assertEquals(activity.getString(R.string.act_file_encrypt_input_new_check_password_error),
				ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.act_file_encrypt_input_new_password), tip(activity));
		// 1, 2, 1, delete, 3, 4: the delete drops the second 1, leaving 1234, and the prompt moves
		// on to the confirm step.
		press(activity, "121d34");
		assertEquals(activity.getString(R.string.act_file_encrypt_input_new_check_password), tip(activity));
		// 9 is typed and then cleared by reset, so the confirm entry is 1234 and the password is
		// saved.
		press(activity, "9r1234");
		assertEquals("1234", PreferenceHelper.getInstance().getEncryptPassword());
		assertForwarded(activity);
	}

	@Test
	public void changeNeedsTheOldPasswordAndCheckForwardsOnlyTheRightOne() throws Exception {
		PreferenceHelper.getInstance().setEncryptPassword("0123");
		// Type 33 is the change flow, which first requires the old password passed in the extra.
		PasswordActivity change = password(33, "0123");
		press(change, "1230");
		assertEquals(change.getString(R.string.act_file_encrypt_password_error), ShadowToast.getTextOfLatestToast());
		press(change, "0123");
		assertEquals(change.getString(R.string.act_file_encrypt_input_new_password), tip(change));
		press(change, "56785678");
		assertEquals("5678", PreferenceHelper.getInstance().getEncryptPassword());
		assertForwarded(change);

		// Type 34 only checks the password; a wrong entry shows the error toast and starts no
		// screen.
		PasswordActivity check = password(34, "5678");
		press(check, "5677");
		assertEquals(check.getString(R.string.act_file_encrypt_password_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(check).getNextStartedActivity());
		press(check, "5678");
		assertForwarded(check);
	}

	@Test
	public void homeOpensTypeScreensWithAPasswordAndThePasswordScreenWithout() {
		FileEncryptActivity home = Robolectric.buildActivity(FileEncryptActivity.class).setup().get();
		// With no password set, the button still shows the set-password label.
		assertEquals(home.getString(R.string.act_file_encrypt_btn_set_password), text(home, R.id.btn_set_password));
		home.findViewById(R.id.act_file_encrypt_1).performClick();
		// With no password, tile 1 starts the password screen for a result with request code 131
		// instead of opening the type screen.
		assertEquals(131, shadowOf(home).getNextStartedActivityForResult().requestCode);

		PreferenceHelper.getInstance().setEncryptPassword("1234");
		home = Robolectric.buildActivity(FileEncryptActivity.class).setup().get();
		int[] tiles = { R.id.act_file_encrypt_1, R.id.act_file_encrypt_2, R.id.act_file_encrypt_3, R.id.act_file_encrypt_4 };
		// The tiles do not map to types in order: tiles 1 to 4 open types 1, 3, 2 and 4.
		int[] types = { 1, 3, 2, 4 };
		for (int i = 0; i < 4; i++) {
			home.findViewById(tiles[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(FileEncryptOperateActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(types[i], next.getIntExtra("file_encrypt_type", 0));
		}
		// The button now reopens the password screen in change mode (33), passing the current
		// password so the old one can be checked.
		home.findViewById(R.id.btn_set_password).performClick();
		Intent reset = shadowOf(home).getNextStartedActivity();
		assertEquals(33, reset.getIntExtra("file_encrypt_type", 0));
		assertEquals("1234", reset.getStringExtra("file_encrypt_password"));
	}

	@Test
	public void typeScreenListsItsEncryptedFilesByRealName() throws Exception {
		encrypted(3, "旅行 video", "v".getBytes());
		// A plain name in the type folder that does not decrypt is left out of the list, and the
		// type 4 file lives in another folder, so the video list holds exactly one row.
		new File(FileUtil.getEncryptDir(3), "readme.txt").createNewFile();
		encrypted(4, "memo", "m".getBytes());
		FileEncryptOperateActivity video = operate(3);
		ListView list = (ListView) video.findViewById(R.id.file_encrypt_add_listview);
		assertEquals(1, list.getCount());
		assertEquals("旅行 video", ((TextView) rows(list).get(0).findViewById(R.id.txt_encrypt_name)).getText().toString());
		// The description row is hidden on the video screen (type 3) but shown on the picture
		// screen (type 2).
		assertEquals(View.GONE, video.findViewById(R.id.operate_descript1).getVisibility());

		FileEncryptOperateActivity picture = operate(2);
		assertEquals(View.VISIBLE, picture.findViewById(R.id.operate_descript1).getVisibility());
	}

	@Test
	public void videoAndRecordScreensOfferTheirOwnMedia() {
		Application app = RuntimeEnvironment.getApplication();
		// MediaProvider.lastUri records the URI of the latest query, which shows which table each
		// type reads.
		FileLoader.queryMedia(app, 3);
		assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaProvider.lastUri);
		FileLoader.queryMedia(app, 4);
		assertEquals(MediaStore.Files.getContentUri("external"), MediaProvider.lastUri);
	}

	@Test
	public void addEncryptsTheCheckedFilesIntoTheTypeFolder() throws Exception {
		File a = write(new File(root, "Documents/a.txt"), "alpha");
		File b = write(new File(root, "Documents/b.doc"), "beta");
		// Both files are registered as media rows with mediaType 0 on the type 1 (documents) add
		// screen.
		FileEncryptOperateAddFileActivity add = add(a, b);
		// The same button starts encryption here; with nothing checked it only shows the
		// no-selection toast.
		add.findViewById(R.id.btn_set_password).performClick();
		assertEquals(add.getString(R.string.act_file_encrypt_operate_no_selected_file), ShadowToast.getTextOfLatestToast());

		View row = rows((ListView) add.findViewById(R.id.file_encrypt_add_listview)).get(0);
		// Row 0 is a.txt: the asserts below expect a deleted and b kept.
		row.findViewById(R.id.ll_checkbox).performClick();
		assertTrue(row.findViewById(R.id.iv_checkbox).isSelected());
		add.findViewById(R.id.btn_set_password).performClick();
		// Encryption runs on encryptThread; the test joins it and then idles so the dialog, the
		// toast and the result it posted are delivered.
		add.encryptThread.join(5000);
		idle();
		assertEquals(add.getString(R.string.act_file_encrypt_operate_encrypting),
				shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		assertEquals(add.getString(R.string.act_file_encrypt_operate_encrypt_successed), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// The original of each encrypted file is removed, while the unchecked b.doc stays.
		assertFalse(a.exists());
		assertTrue(b.exists());
		// The output is named by the AES name of the media title, which is the file name without
		// its extension ("a" for a.txt).
		File out = new File(FileUtil.getEncryptDir(1) + AesUtils.encrypt(AesUtils.KEY, "a"));
		File back = new File(root, "back");
		assertTrue(FileCryptoUtils.decryptFile(out, back, null, null));
		assertEquals("alpha", new String(Files.readAllBytes(back.toPath()), "UTF-8"));
	}

	@Test
	public void cancelStopsEncryptionAndKeepsTheOriginals() throws Exception {
		// A pipe holds the thread at its first file until the test has pressed Cancel.
		File pipe = new File(root, "c.txt");
		// mkfifo must exit with 0; a named pipe needs a system that provides that command.
		assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
		File d = write(new File(root, "d.txt"), "delta");
		FileEncryptOperateAddFileActivity add = add(pipe, d);
		ListView list = (ListView) add.findViewById(R.id.file_encrypt_add_listview);
		for (View row : rows(list)) {
			row.findViewById(R.id.ll_checkbox).performClick();
		}
		// Opening the pipe to write returns once the thread has opened it to read, after posting its progress.
		FutureTask<FileOutputStream> writer = new FutureTask<>(() -> new FileOutputStream(pipe));
		Thread opener = new Thread(writer);
		opener.setDaemon(true);
		opener.start();
		// Starts encryption; the thread reaches the pipe first and blocks opening it until the
		// opener thread's write side is open.
		add.findViewById(R.id.btn_set_password).performClick();
		try (FileOutputStream out = writer.get(30, TimeUnit.SECONDS)) {
			// Delivers the progress dialog that the thread posted before opening the pipe.
			idle();
			((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			// Ten bytes and the close at the end of the try give the blocked read data and then
			// end of file, so the thread can move on and see the cancel.
			out.write(new byte[10]);
		}
		add.encryptThread.join(5000);
		idle();
		// After cancel both originals stay: the pipe was never finished and d.txt was never
		// reached.
		assertTrue(pipe.exists());
		assertTrue(d.exists());
		// No output file is left in the documents folder, not even a partial one for the pipe.
		assertEquals(0, new File(FileUtil.getEncryptDir(1)).list().length);
	}

	@Test
	public void tapDecryptsIntoTheDecryptFolderAndOpensItAndCancelStopsIt() throws Exception {
		byte[] photo = new byte[20000];
		Arrays.fill(photo, (byte) 7);
		encrypted(2, "photo", photo);
		FileEncryptOperateActivity screen = operate(2);
		ListView list = (ListView) screen.findViewById(R.id.file_encrypt_add_listview);
		// A tap on a row decrypts that file; the decrypt runs as a queued AsyncTask.
		list.performItemClick(rows(list).get(0), 0, 0);
		// Running the queued decrypt lets its result start the viewer.
		runTasks();
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("image/*", view.getType());
		File copy = new File(view.getData().getPath());
		assertEquals(new File(FileUtil.getDetryptDir(), "photo"), copy);
		assertArrayEquals(photo, Files.readAllBytes(copy.toPath()));

		// The second tap queues another decrypt and shows its progress dialog at once.
		list.performItemClick(rows(list).get(0), 0, 0);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		((ProgressDialog) progress).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Cancel is pressed before the queued task runs, so the task runs with the cancel already
		// set.
		idle();
		runTasks();
		assertNull(shadowOf(screen).getNextStartedActivity());
		// After the cancelled decrypt, no viewer is started and the copy from the first tap no
		// longer exists.
		assertFalse(copy.exists());
	}

	@Test
	public void deleteRemovesTheSelectedEncryptedFile() throws Exception {
		File gone = encrypted(1, "gone", "g".getBytes());
		File kept = encrypted(1, "kept", "k".getBytes());
		FileEncryptOperateActivity screen = operate(1);
		screen.findViewById(R.id.file_operate_delete).performClick();
		assertEquals(screen.getString(R.string.act_file_encrypt_operate_no_selected_file), ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) screen.findViewById(R.id.file_encrypt_add_listview);
		// The list order is not fixed by the test, so the row holding "gone" is looked up from the
		// adapter.
		int at = ((FileItem) list.getItemAtPosition(0)).getName().equals("gone") ? 0 : 1;
		// The per-row delete button marks the row and switches the bottom bar from the add button
		// to the delete bar.
		rows(list).get(at).findViewById(R.id.ll_btn_delete).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_file_operate_view).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.btn_set_password).getVisibility());
		// The second press deletes the marked file and hides the delete bar again.
		screen.findViewById(R.id.file_operate_delete).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.ll_file_operate_view).getVisibility());
		assertFalse(gone.exists());
		assertTrue(kept.exists());
		assertEquals(1, list.getCount());
	}

	@Test
	public void namesRoundTripAndForeignNamesOrAnotherKeyAreRefused() throws Exception {
		String path = "/storage/emulated/0/DCIM/相机/IMG_0001.jpg";
		String name = AesUtils.encrypt(AesUtils.KEY, path);
		// Encryption of names is deterministic: the same path always gives the same name, so a
		// stored name can be found again by encrypting the real name.
		assertEquals(name, AesUtils.encrypt(AesUtils.KEY, path));
		// Names are lowercase hex only, which keeps them valid as file names.
		assertTrue(name.matches("[0-9a-f]+"));
		assertEquals(path, AesUtils.decrypt(AesUtils.KEY, name));
		// Each pair must throw on decrypt: a plain name, an empty name, a name whose first two
		// characters are not hex, and the right name decrypted with another 16-character key.
		for (String[] refused : new String[][] { { AesUtils.KEY, "readme.txt" }, { AesUtils.KEY, "" },
				{ AesUtils.KEY, "zz" + name.substring(2) }, { "0000111122223333", name } }) {
			try {
				AesUtils.decrypt(refused[0], refused[1]);
				fail("decrypted " + refused[1]);
			} catch (Exception expected) {
			}
		}
	}

	@Test
	public void contentRoundTripsChunkByChunkAndCancelOrATruncatedFileFails() throws Exception {
		// The byte values run 0 to 255 over and over, so a mix-up in the order of chunks would
		// show in the comparison.
		byte[] data = new byte[20000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		File plain = new File(root, "plain");
		Files.write(plain.toPath(), data);
		File enc = new File(root, "enc");
		File dec = new File(root, "dec");
		long[] seen = new long[1];
		// The progress callback is fed plain bytes while encrypting: the counts add up to the
		// 20000 input bytes.
		assertTrue(FileCryptoUtils.encryptFile(plain, enc, new CancelFlag(), n -> seen[0] += n));
		assertEquals(data.length, seen[0]);
		// The output bytes after its first 16 must not equal the plain data, so the content is not
		// stored unchanged.
		assertFalse(Arrays.equals(data, Arrays.copyOfRange(Files.readAllBytes(enc.toPath()), 16, 16 + data.length)));
		seen[0] = 0;
		assertTrue(FileCryptoUtils.decryptFile(enc, dec, new CancelFlag(), n -> seen[0] += n));
		// While decrypting, the callback counts the bytes of the encrypted input, so the total is
		// enc.length() and not 20000.
		assertEquals(enc.length(), seen[0]);
		assertArrayEquals(data, Files.readAllBytes(dec.toPath()));
		// copyFile copies bytes unchanged, and the string helpers round-trip non-ASCII text; a
		// null flag and a null callback are accepted.
		assertTrue(FileCryptoUtils.copyFile(enc, dec, null, null));
		assertArrayEquals(Files.readAllBytes(enc.toPath()), Files.readAllBytes(dec.toPath()));
		assertTrue(FileCryptoUtils.writeStringToFile("通讯录 {}", dec, null, null));
		assertEquals("通讯录 {}", FileCryptoUtils.readFileToString(dec, null));

		CancelFlag cancelled = new CancelFlag();
		cancelled.cancel();
		// An already cancelled flag makes every helper give up: the boolean helpers return false
		// and readFileToString returns null.
		assertFalse(FileCryptoUtils.decryptFile(enc, dec, cancelled, null));
		assertFalse(FileCryptoUtils.encryptFile(plain, enc, cancelled, null));
		assertFalse(FileCryptoUtils.copyFile(plain, dec, cancelled, null));
		assertNull(FileCryptoUtils.readFileToString(plain, cancelled));
		// Five zero bytes are too short to be an encrypted file, so decrypting them fails with
		// false.
		Files.write(enc.toPath(), new byte[5]);
		assertFalse(FileCryptoUtils.decryptFile(enc, dec, null, null));
	}

	/**
	 * Builds PasswordActivity with the flow type and the old password as extras; the caller passes
	 * null when there is none.
	 */
	private PasswordActivity password(int type, String password) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class)
				.putExtra("file_encrypt_type", type).putExtra("file_encrypt_password", password);
		return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
	}

	/** Presses keypad keys: digits, r = reset, d = delete. */
	private static void press(Activity activity, String keys) {
		int[] lines = { R.id.line1, R.id.line2, R.id.line3, R.id.line4 };
		int[] columns = { R.id.key_view_1, R.id.key_view_2, R.id.key_view_3 };
		for (char c : keys.toCharArray()) {
			int key = c == 'r' ? 9 : c == '0' ? 10 : c == 'd' ? 11 : c - '1';
			// key / 3 picks the keypad line and key % 3 picks the column within it.
			activity.findViewById(lines[key / 3]).findViewById(columns[key % 3]).performClick();
		}
	}

	private static String tip(Activity activity) {
		return text(activity, R.id.encrypt_input_tip);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits for the forwarding thread, then checks it opened the encryption home and finished. */
	private static void assertForwarded(PasswordActivity activity) throws InterruptedException {
		// Each PasswordForwardThread alive at this moment is joined for up to five seconds, so its
		// forward to the home screen has been posted.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof PasswordForwardThread) {
				thread.join(5000);
			}
		}
		// Idling then delivers the posted start and finish on the main thread.
		idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FileEncryptActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	private FileEncryptOperateActivity operate(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileEncryptOperateActivity.class)
				.putExtra("file_encrypt_type", type);
		FileEncryptOperateActivity activity = Robolectric.buildActivity(FileEncryptOperateActivity.class, intent).setup().get();
		// The encrypted-file list loads in a queued task; running the queue fills it before the
		// screen is returned.
		runTasks();
		return activity;
	}

	/** Opens the add screen for documents with the given files as the media rows (title = name without extension). */
	private FileEncryptOperateAddFileActivity add(File... files) {
		for (File file : files) {
			// Each file becomes a media row of mediaType 0 with size 10 and a text/plain MIME
			// type.
			MediaProvider.add(0, file, 10L, "text/plain");
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileEncryptOperateAddFileActivity.class)
				.putExtra("file_encrypt_type", 1);
		FileEncryptOperateAddFileActivity activity = Robolectric.buildActivity(FileEncryptOperateAddFileActivity.class, intent).setup().get();
		runTasks();
		return activity;
	}

	private File encrypted(int type, String name, byte[] data) throws Exception {
		File plain = tmp.newFile();
		Files.write(plain.toPath(), data);
		// Stores the file in the same form the app uses: the content encrypted and the name
		// replaced by its AES name in the type folder.
		File out = new File(FileUtil.getEncryptDir(type) + AesUtils.encrypt(AesUtils.KEY, name));
		// The type folder may not exist yet in a fresh volume.
		out.getParentFile().mkdirs();
		assertTrue(FileCryptoUtils.encryptFile(plain, out, null, null));
		return out;
	}

	private static File write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	/** Lays the list out and returns its row views. */
	private static List<View> rows(ListView list) {
		// A ListView creates row views only during layout, so the list is measured and laid out at
		// 480 by 800 before its children are read.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(list.getChildAt(i));
		}
		return rows;
	}

	private void runTasks() {
		// Idling first lets posted work queue its tasks before the loop checks the queue.
		idle();
		// The loop drains in submission order and idles after each task, because a task's result
		// on the main thread may queue another.
		while (!tasks.isEmpty()) {
			tasks.remove(0).run();
			idle();
		}
	}

	private static void idle() {
		// Runs every message already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
