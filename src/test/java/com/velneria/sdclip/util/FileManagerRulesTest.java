/*
 * Robolectric tests pin down how FileComparator orders files for sort codes 64 to 71, how
 * FileInfoDao stores collected files, and how FileUtil copies and moves files into folders. The
 * item helper backs each FileItem with a real empty file under the temporary folder, so the DAO
 * test can delete one and see its row drop. sorted sorts a fresh copy for each code, so every
 * assertion starts from the same order. openFilesUnder lists this process's open descriptors,
 * which lets the paste test check that copies close their files.
 */
package com.velneria.sdclip.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.db.FileInfoDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the file manager rests on: sort codes, the collect DB, pasting into a folder. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerRulesTest {
	/**
	 * The L suffix makes the product long, so 30 * DAY (2,592,000,000 ms) and 60 * DAY stay exact.
	 */
	private static final long DAY = 24 * 3600 * 1000L;
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void sortCodesMatchTheMenus() {
		// 30 days apart: more than an int of milliseconds
		List<FileItem> items = Arrays.asList(item("b.txt", 17, 300, 30 * DAY), item("A.txt", 17, 100, 60 * DAY),
				item("c.txt", 17, 200, 0), item("Dir", 18, 4096, 10 * DAY));
		// Ascending time traced: c at 0, Dir at 10 days, b at 30, A at 60.
		assertEquals("[c.txt, Dir, b.txt, A.txt]", sorted(items, 64)); // time up
		assertEquals("[A.txt, b.txt, Dir, c.txt]", sorted(items, 65)); // time down
		assertEquals("[A.txt, b.txt, c.txt, Dir]", sorted(items, 66)); // name up, case ignored
		assertEquals("[Dir, c.txt, b.txt, A.txt]", sorted(items, 67)); // name down
		// Size ranks the folder like any file here: 100, 200, 300, then Dir at 4096.
		assertEquals("[A.txt, c.txt, b.txt, Dir]", sorted(items, 68)); // size up
		assertEquals("[Dir, b.txt, c.txt, A.txt]", sorted(items, 69)); // size down
		assertEquals("[Dir, A.txt, b.txt, c.txt]", sorted(items, 70)); // folders first, then name
		// by type with several file types: folders, then each type with its names in order
		List<FileItem> mixed = Arrays.asList(item("c.txt", 17, 1, 0), item("b.mp4", 3, 1, 0),
				item("a.txt", 17, 1, 0), item("Dir", 18, 1, 0));
		// Type 18 comes first, then type 3 before type 17, with names ascending inside type 17: a
		// before c.
		assertEquals("[Dir, b.mp4, a.txt, c.txt]", sorted(mixed, 70));
		// Code 71 reverses only the names inside a type; folders and the type order stay put.
		assertEquals("[Dir, b.mp4, c.txt, a.txt]", sorted(mixed, 71));
	}

	@Test
	public void collectDbKeepsOneRowPerPathAndDropsGoneFiles() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FileItem a = item("a.txt", 17, 1, DAY);
		FileItem b = item("b.txt", 17, 2, DAY);
		assertTrue(FileInfoDao.insertAll(context, Arrays.asList(a, b)));
		// Inserting a again must leave two rows, not three.
		assertTrue(FileInfoDao.insertAll(context, Arrays.asList(a)));
		List<FileItem> rows = FileInfoDao.queryAll(context);
		assertEquals(2, rows.size());
		// The test expects a's row first, with its path and modified time intact.
		assertEquals("a.txt", rows.get(0).getName());
		assertEquals(a.getPath(), rows.get(0).getPath());
		assertEquals(DAY, rows.get(0).getLastModified());
		// Once b's file is gone, queryAll must leave its row out.
		new File(b.getPath()).delete();
		assertEquals(1, FileInfoDao.queryAll(context).size());
		// An empty list makes insertAll answer false.
		assertFalse(FileInfoDao.insertAll(context, new ArrayList<FileItem>()));
	}

	@Test
	public void pasteIntoFolderKeepsBothOnNameClashAndMoveRemovesSource() throws Exception {
		File src = write(new File(tmp.getRoot(), "src/a.txt"), 3);
		write(new File(tmp.getRoot(), "src/sub/deep.txt"), 4);
		File dest = tmp.newFolder("dest");
		FileUtil.copyFileToDirectory(src.getPath(), dest.getPath(), false);
		// The second copy meets a.txt already in dest, so it lands as a-1.txt and keeps the 3
		// bytes.
		FileUtil.copyFileToDirectory(src.getPath(), dest.getPath(), false);
		assertEquals(3, new File(dest, "a-1.txt").length());
		FileUtil.copyFolder(src.getParent(), dest.getPath() + "/src", false);
		assertEquals(4, new File(dest, "src/sub/deep.txt").length());
		// an existing file is kept when the copy may not override it
		assertFalse(FileUtil.copyFileTo(src.getPath(), new File(dest, "src/sub/deep.txt").getPath(), false));
		assertEquals(4, new File(dest, "src/sub/deep.txt").length());
		// no file stays open after a copy, nor after one into a missing folder
		FileUtil.copyFileToDirectory(src.getPath(), dest.getPath() + "/missing", false);
		assertEquals("[]", openFilesUnder(tmp.getRoot()).toString());
		// With the last argument true the file is moved: it arrives in dest/src/sub and the source
		// is gone.
		FileUtil.copyFileToDirectory(src.getPath(), dest.getPath() + "/src/sub", true);
		assertFalse(src.exists());
		assertEquals(3, new File(dest, "src/sub/a.txt").length());
	}

	private FileItem item(String name, int type, long size, long modified) {
		FileItem item = new FileItem();
		item.setName(name);
		item.setType(type);
		item.setSize(size);
		item.setLastModified(modified);
		item.setPath(new File(tmp.getRoot(), name).getPath());
		try {
			// The file must exist on disk, because the DAO test deletes it to make its row
			// disappear.
			new File(item.getPath()).createNewFile();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return item;
	}

	@SuppressWarnings("unchecked")
	private static String sorted(List<FileItem> items, int code) {
		List<FileItem> copy = new ArrayList<FileItem>(items);
		Collections.sort(copy, new FileComparator(code));
		List<String> names = new ArrayList<String>();
		for (FileItem item : copy) {
			names.add(item.getName());
		}
		return names.toString();
	}

	private static List<String> openFilesUnder(File dir) throws Exception {
		List<String> open = new ArrayList<String>();
		// Each entry of /proc/self/fd is a symbolic link to a file the process holds open; this
		// works only where /proc exists, as on Linux.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				String target = Files.readSymbolicLink(fd.toPath()).toString();
				// The canonical root is used because the link targets are resolved paths.
				if (target.startsWith(dir.getCanonicalPath())) {
					open.add(target);
				}
			} catch (IOException e) {
				// closed while listed
			}
		}
		return open;
	}

	private static File write(File f, int size) throws Exception {
		// mkdirs makes src and src/sub before the first write into them.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(new byte[size]);
		}
		return f;
	}
}
