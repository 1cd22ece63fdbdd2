package com.velneria.sdclip.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

/** MediaStore stand-in for the tests: one table of files; images, audio and video are views by media_type. */
public class MediaProvider extends ContentProvider {
	static SQLiteDatabase db;
	/** The uri of the last query. */
	static Uri lastUri;

	/** A row for f: mediaType 1 image, 2 audio, 3 video, 0 other file; the title is the name without extension. */
	static void add(int mediaType, File f, long size, String mime) {
		ContentValues v = new ContentValues();
		v.put("_data", f.getPath());
		v.put("_size", size);
		v.put("_display_name", f.getName());
		v.put("mime_type", mime);
		v.put("title", f.getName().replaceAll("\\..*", ""));
		v.put("media_type", mediaType);
		v.put("date_modified", f.lastModified() / 1000);
		db.insert("files", null, v);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("create table files (_id integer primary key, _data text, _size integer, _display_name text,"
				+ " mime_type text, title text, media_type integer, date_modified integer, date_added integer,"
				+ " album_id integer, artist text, duration integer, title_key text, album_art text)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		lastUri = uri;
		int type = Arrays.asList("file", "images", "audio", "video").indexOf(uri.getPathSegments().get(1));
		String where = type == 0 ? "1" : "media_type = " + type;
		return db.query("files", projection, selection == null ? where : where + " and (" + selection + ")",
				args, null, null, order);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
