/*
 * Shared mutable record for a listed file, extended by the app, media, contact and SMS model
 * classes. Many accessor pairs alias one field, so writing through one name changes what the
 * others return: name backs getName, getFileName and getOriginalPath; path backs getPath and
 * getFilePath; size backs getSize and getFileSize; selected backs the selected and checked pairs;
 * lastModified backs three time pairs. The overloaded setType writes the int type for an int and
 * the separate mimeType field for a String.
 */
package com.velneria.sdclip.bean;

import java.text.DateFormat;
import java.util.Date;

/**
 * 文件条目：文件管理、收藏、加密、备份共用的一个文件类
 * type: 17 文件, 18 文件夹, 19 下载项, 20 备份记录; 加密列表用 1-4 表示文件类别
 */
public class FileItem {
	private String name;
	private String path;
	private long size;
	private int type;
	private String mimeType;
	private boolean selected;
	private long lastModified;
	private String displayName;
	private String date;
	private int dateGroup;
	private String source;

	/**
	 * Sets only the type code; every other field keeps its default of null, 0 or false.
	 */
	public static FileItem newInstance(int type) {
		FileItem item = new FileItem();
		item.setType(type);
		return item;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 收藏数据库按文件名保存，与 name 是同一个值 */
	public String getFileName() {
		return name;
	}

	public void setFileName(String fileName) {
		this.name = fileName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFilePath() {
		return path;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getFileSize() {
		return size;
	}

	/** 加密文件解密出的原名称，解密副本放在解密目录下的这个路径 */
	public String getOriginalPath() {
		// Returns the name field unchanged; no decryption or path building happens here.
		return name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setFileType(int type) {
		this.type = type;
	}

	/** 媒体库查询得到的 mime 类型 */
	public void setType(String mimeType) {
		// Leaves the int type untouched; SmsInfo overrides this overload to parse the text into
		// the int type instead.
		this.mimeType = mimeType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isChecked() {
		return selected;
	}

	public void setChecked(boolean checked) {
		this.selected = checked;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public long getModifiedTime() {
		return lastModified;
	}

	public void setModifiedTime(long modifiedTime) {
		this.lastModified = modifiedTime;
	}

	public long getModifyTime() {
		return lastModified;
	}

	public void setModifyTime(long modifyTime) {
		this.lastModified = modifyTime;
	}

	/** 格式化后的日期文字 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDateText(String dateText) {
		this.date = dateText;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** 路径中的文件名，不含扩展名 */
	public String getBaseName() {
		// Takes everything after the last '/', or the whole path when there is none; path must be
		// non-null.
		String fileName = path.substring(path.lastIndexOf('/') + 1);
		int dot = fileName.lastIndexOf('.');
		// dot > 0 keeps a name that starts with its only dot whole: ".nomedia" stays ".nomedia",
		// while "b.tar.gz" becomes "b.tar".
		return dot > 0 ? fileName.substring(0, dot) : fileName;
	}

	public void setDateGroup(int dateGroup) {
		this.dateGroup = dateGroup;
	}

	public long getGroupId() {
		return dateGroup;
	}

	/** 分组标题：修改日期，与分组时的日期格式相同 */
	public CharSequence getGroupTitle() {
		// Formats lastModified on each call with the default locale's DEFAULT date style, so items
		// modified on the same calendar day in the device time zone get the same title.
		return DateFormat.getDateInstance(DateFormat.DEFAULT).format(new Date(lastModified));
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
