/*
 * SQLite helper for collect.db, which holds one fileInfo table of file records. Each record has a
 * path, size, motifyTime, source and filename under an autoincrement id.
 */
package com.velneria.sdclip.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CollectDbHelper extends SQLiteOpenHelper {
	/**
	 * 数据库名称collect
	 */
	public static final String DB_NAME = "collect.db";
	/**
	 * 数据库版本
	 */
	public static final int DB_VERSION = 1;

	/**
	 * 表名称fileInfo
	 */
	public static final String TABLE_NAME = "fileInfo";
	public static final String COLUMN_ID = "id";
	/**
	 * 文件绝对路径
	 */
	public static final String COLUMN_PATH = "path";
	/**
	 * 文件修改时间
	 */
	public static final String COLUMN_MODIFY_TIME = "motifyTime";
	/**
	 * 文件大小
	 */
	public static final String COLUMN_SIZE = "size";
	/**
	 * 文件来源
	 */
	public static final String COLUMN_SOURCE = "source";
	/**
	 * 文件名
	 */
	public static final String COLUMN_FILENAME = "filename";

	/**
	 * Same text as the literal FileInfoDao synchronizes on. Java interns string literals, so both
	 * name one shared monitor object.
	 */
	public static final String LOCK_NAME = "lock_db";

	public CollectDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public CollectDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sb = new StringBuffer();
		// Builds the table schema: the id is an autoincrement key, size is declared text,
		// motifyTime is long, and the other columns are text.
		sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" ( ").append(COLUMN_ID)
				.append("  integer primary key autoincrement,").append(COLUMN_PATH).append(" text , ")
				.append(COLUMN_SIZE).append(" text , ").append(COLUMN_MODIFY_TIME).append(" long ,")
				.append(COLUMN_SOURCE).append(" text ,").append(COLUMN_FILENAME).append(" text ").append(" ) ");
		db.execSQL(sb.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and builds it again, so every stored record is lost
		// on upgrade.
		StringBuffer sb = new StringBuffer();
		sb.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);
		db.execSQL(sb.toString());
		// Empties the buffer so it can be reused for the CREATE statement, which matches the one
		// in onCreate.
		sb.delete(0, sb.length());
		sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" ( ").append(COLUMN_ID)
				.append("  integer primary key autoincrement,").append(COLUMN_PATH).append(" text , ")
				.append(COLUMN_SIZE).append(" text , ").append(COLUMN_MODIFY_TIME).append(" long ,")
				.append(COLUMN_SOURCE).append(" text ,").append(COLUMN_FILENAME).append(" text ").append(" ) ");
		db.execSQL(sb.toString());
	}
}
