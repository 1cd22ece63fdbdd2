/*
 * Static data-access methods for the fileInfo table. Each call opens a new CollectDbHelper, runs
 * one statement or query and closes the database in a finally block. Every method synchronizes on
 * the interned "lock_db" string, so calls from different threads run one at a time. Java monitors
 * are reentrant, so insertAll can call existsByPath and queryAll can call deleteByPath on the same
 * thread. Failures come back as false, 0 or null rather than as exceptions.
 */
package com.velneria.sdclip.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.sdclip.bean.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作集合类
 *
 */
public class FileInfoDao {

	/**
	 * 插入列表
	 */
	public static boolean insertAll(Context context, List<FileItem> fileInfoList) {
		boolean success = false;
		if (context != null) {
			// A null context or a null or empty list returns false without opening the database.
			if (fileInfoList != null && fileInfoList.size() != 0) {
				synchronized ("lock_db") {
					SQLiteDatabase db = null;
					try {
						CollectDbHelper dbHelper = new CollectDbHelper(context);
						db = dbHelper.getWritableDatabase();
						for (FileItem fileInfo : fileInfoList) {
							ContentValues values = new ContentValues();
							// Items whose path already has a row are skipped. Each check opens and
							// closes its own connection under the same lock.
							if (!FileInfoDao.existsByPath(context, fileInfo.getPath())) {
								values.put("path", fileInfo.getPath());
								values.put("motifyTime", fileInfo.getModifyTime());
								values.put("size", fileInfo.getSize());
								values.put("filename", fileInfo.getFileName());
								values.put("source", fileInfo.getSource());
								db.insert("fileInfo", null, values);
							}
						}
						// Success only means the loop finished. db.insert returns -1 instead of
						// throwing, so a row that fails to insert still leaves this true.
						success = true;
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						closeDatabase(db);
					}
				}
			}
		}
		return success;
	}

	/**
	 * 根据路径删除
	 * 
	 * @param context
	 * @param path
	 */
	public static boolean deleteByPath(Context context, String path) {
		boolean success = false;
		if (context != null) {
			synchronized ("lock_db") {
				SQLiteDatabase db = null;
				try {
					CollectDbHelper dbHelper = new CollectDbHelper(context);
					db = dbHelper.getWritableDatabase();

					StringBuffer sb = new StringBuffer();
					sb.append("DELETE ").append(" FROM ").append(CollectDbHelper.TABLE_NAME).append(" WHERE ")
							.append(CollectDbHelper.COLUMN_PATH).append(" = ?");
					// The path is bound as an argument rather than joined into the SQL text.
					db.execSQL(sb.toString(), new Object[] { path });
					// True even when no row matched, because execSQL does not report how many rows
					// it removed. Exceptions are swallowed and give false.
					success = true;
				} catch (Exception e) {
				} finally {
					closeDatabase(db);
				}
			}
		}
		return success;
	}

	/**
	 * 全部删除
	 * 
	 * @param context
	 */
	public static boolean deleteAll(Context context) {
		boolean success = false;
		if (context != null) {
			synchronized ("lock_db") {
				SQLiteDatabase db = null;
				try {
					CollectDbHelper dbHelper = new CollectDbHelper(context);
					db = dbHelper.getWritableDatabase();

					StringBuffer sb = new StringBuffer();
					sb.append("delete from ").append(CollectDbHelper.TABLE_NAME);

					// Removes every row but keeps the table.
					db.execSQL(sb.toString());
					success = true;
				} catch (Exception e) {
				} finally {
					closeDatabase(db);
				}
			}
		}
		return success;
	}

	/**
	 * 查询全部
	 * 
	 * @param context
	 */
	public static ArrayList<FileItem> queryAll(Context context) {
		// Result is empty for an empty table, and null for a null context or any exception.
		ArrayList<FileItem> list = new ArrayList<FileItem>();
		if (context != null) {
			synchronized ("lock_db") {
				Cursor cursor = null;
				SQLiteDatabase db = null;
				try {
					CollectDbHelper dbHelper = new CollectDbHelper(context);
					db = dbHelper.getReadableDatabase();

					StringBuffer sb = new StringBuffer();
					sb.append(" select ").append(CollectDbHelper.COLUMN_PATH).append(" , ")
							.append(CollectDbHelper.COLUMN_MODIFY_TIME).append(" , ").append(CollectDbHelper.COLUMN_SIZE)
							.append(" , ").append(CollectDbHelper.COLUMN_SOURCE).append(" , ")
							.append(CollectDbHelper.COLUMN_FILENAME).append(" from ")
							.append(CollectDbHelper.TABLE_NAME);

					cursor = db.rawQuery(sb.toString(), null);
					if (cursor != null && cursor.getCount() > 0) {
						while (cursor.moveToNext()) {

							// Column indexes follow the select list: 0 path, 1 motifyTime, 2 size,
							// 3 source, 4 filename.
							String itemPath = cursor.getString(0);
							File file = new File(itemPath);
							// drop records whose file no longer exists
							if (!file.exists()) {
								// A row whose file is gone from disk is removed while reading. For
								// example, three rows with one missing file give a two-item list
								// and leave two rows.
								deleteByPath(context, itemPath);
								continue;
							}
							FileItem fileInfo = new FileItem();

							fileInfo.setPath(cursor.getString(0));
							fileInfo.setModifyTime(cursor.getLong(1));
							fileInfo.setSize(cursor.getLong(2));
							fileInfo.setSource(cursor.getString(3));
							fileInfo.setFileName(cursor.getString(4));
							list.add(fileInfo);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// An exception throws away any rows already read and returns null instead of a
					// partial list.
					return null;
				} finally {
					if (cursor != null) {
						cursor.close();
					}
					if (db != null) {
						closeDatabase(db);
					}
				}
			}
			return list;
		}
		return null;
	}

	/**
	 * 查询一个
	 * 
	 * @param context
	 * @param path
	 */
	public static FileItem queryByPath(Context context, String path) {
		if (path != null) {
			if (context != null) {
				synchronized ("lock_db") {
					Cursor cursor = null;
					SQLiteDatabase db = null;
					try {
						CollectDbHelper dbHelper = new CollectDbHelper(context);
						db = dbHelper.getReadableDatabase();

						StringBuffer sb = new StringBuffer();
						sb.append(" select ").append(CollectDbHelper.COLUMN_PATH).append(" , ")
								.append(CollectDbHelper.COLUMN_MODIFY_TIME).append(" , ")
								.append(CollectDbHelper.COLUMN_SIZE).append(" , ")
								.append(CollectDbHelper.COLUMN_SOURCE).append(" , ")
								.append(CollectDbHelper.COLUMN_FILENAME).append(" from ")
								.append(CollectDbHelper.TABLE_NAME).append(" WHERE ").append(CollectDbHelper.COLUMN_PATH)
								.append(" = ?");

						cursor = db.rawQuery(sb.toString(), new String[] { path });
						FileItem fileInfo = null;
						if (cursor != null && cursor.getCount() > 0) {
							fileInfo = new FileItem();
							// The same object is overwritten for each row, so if several rows
							// share the path, the last one read is returned.
							while (cursor.moveToNext()) {

								fileInfo.setPath(cursor.getString(0));
								fileInfo.setModifyTime(cursor.getLong(1));
								fileInfo.setSize(cursor.getLong(2));
								fileInfo.setSource(cursor.getString(3));
								fileInfo.setName(cursor.getString(4));
							}
						}
						// Null when no row matches the path.
						return fileInfo;
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (cursor != null) {
							cursor.close();
						}
						if (db != null) {
							closeDatabase(db);
						}
					}
				}
			}
		}
		// Reached for a null path or context, or after an exception.
		return null;
	}

	/**
	 * 根据路径是否存在
	 * 
	 * @param context
	 * @param path
	 */
	public static boolean existsByPath(Context context, String path) {
		if (path != null) {
			if (context != null) {
				synchronized ("lock_db") {
					Cursor cursor = null;
					SQLiteDatabase db = null;
					try {
						CollectDbHelper dbHelper = new CollectDbHelper(context);
						db = dbHelper.getReadableDatabase();

						StringBuffer sb = new StringBuffer();
						sb.append(" select * ").append(" from ").append(CollectDbHelper.TABLE_NAME).append(" WHERE ")
								.append(CollectDbHelper.COLUMN_PATH).append(" = ?");

						cursor = db.rawQuery(sb.toString(), new String[] { path });
						if (cursor != null) {
							// Existence is decided by the number of matching rows.
							if (cursor.getCount() > 0) {
								return true;
							} else {
								return false;
							}
						} else {
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (cursor != null) {
							cursor.close();
						}
						if (db != null) {
							closeDatabase(db);
						}

					}
				}
			}
		}
		// A null argument or an exception counts as absent, so insertAll would go on to insert
		// that item.
		return false;
	}

	/**
	 * 文件数量
	 * 
	 * @param context
	 */
	public static int countAll(Context context) {
		int countNum = 0;
		if (context != null) {
			synchronized ("lock_db") {
				Cursor cursor = null;
				SQLiteDatabase db = null;
				try {
					CollectDbHelper dbHelper = new CollectDbHelper(context);
					db = dbHelper.getReadableDatabase();

					StringBuffer sb = new StringBuffer();
					sb.append(" select * ").append(" from ").append(CollectDbHelper.TABLE_NAME);

					// Counts by fetching every row and reading the cursor size rather than running
					// count(*).
					cursor = db.rawQuery(sb.toString(), null);
					if (cursor != null) {
						if (cursor.getCount() > 0) {
							// An empty table, a null context or an exception all give 0.
							countNum = cursor.getCount();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
					if (db != null) {
						closeDatabase(db);
					}

				}
			}
		}
		return countNum;
	}

	/**
	 * Closing after each call means no connection stays open between calls.
	 */
	private static void closeDatabase(SQLiteDatabase db) {
		if (db != null) {
			db.close();
		}
	}

}
