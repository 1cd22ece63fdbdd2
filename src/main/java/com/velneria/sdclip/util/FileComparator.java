package com.velneria.sdclip.util;

import com.velneria.sdclip.bean.FileItem;

import java.util.Comparator;

/**
 * Raw Comparator: every element must be a FileItem, or the cast throws ClassCastException.
 */
public class FileComparator implements Comparator {
	private int sortMode = -1;

	public int compare(Object obj1, Object obj2) {
		// 结果大于0就交换位置
		return compareFiles((FileItem) obj1, (FileItem) obj2);
	}

	/**
	 * 构造器，给出比较的排序选项
	 * 
	 * @param sortValue
	 */
	public FileComparator(int sortValue) {
		sortMode = sortValue;
	}

	/**
	 * 按排序选项比较两个文件，类型18为文件夹。
	 * 
	 * @return 负数、0或正数
	 */
	public int compareFiles(FileItem value1, FileItem value2) {
		switch (sortMode) {
		// 按类型排序，文件夹在前，名称升序
		case 70: {
			// Two different non-folder types are ordered by type code, then names within one type.
			if (value1.getType() == value2.getType()) {
				// 同一类型文件
				return value1.getName().compareToIgnoreCase(value2.getName());
			} else {
				if (value1.getType() == 18) {
					if (value2.getType() != 18) {
						return -1;
					} else { 
						return value1.getName().compareToIgnoreCase(value2.getName());
					}
				} else if (value2.getType() == 18) {
					return 1;
				}
			}
		}
			return Integer.compare(value1.getType(), value2.getType());

		// 按类型排序，文件夹在前，名称降序
		case 71: {
			if (value1.getType() == value2.getType()) {
				// 同一类型的情况
				return value2.getName().compareToIgnoreCase(value1.getName());
			} else {
				if (value1.getType() == 18) {
					if (value2.getType() != 18) {
						return -1;
					} else { 
						return value1.getName().compareToIgnoreCase(value2.getName());
					}
				} else if (value2.getType() == 18) {
					return 1;
				}
			}
		}
			return Integer.compare(value1.getType(), value2.getType());

		// 按名称降序
		case 67: {
			return value2.getName().compareToIgnoreCase(value1.getName());
		}

		// 按名称升序
		case 66: {
			return value1.getName().compareToIgnoreCase(value2.getName());
		}

		// 按日期升序
		case 64: {
			return Long.compare(value1.getLastModified(), value2.getLastModified());
		}

		// 按日期降序
		case 65: {
			return Long.compare(value2.getLastModified(), value1.getLastModified());
		}

		// 按大小降序
		case 69: {
			if (value1.getSize() > value2.getSize()) {
				return -1;
			} else if (value1.getSize() < value2.getSize()) {
				return 1;
			} else if (value1.getSize() == value2.getSize()) {
				return 0;
			}
		}
			break;

		// 按大小升序
		case 68: {
			if (value1.getSize() > value2.getSize()) {
				return 1;
			} else if (value1.getSize() < value2.getSize()) {
				return -1;
			} else if (value1.getSize() == value2.getSize()) {
				return 0;
			}
		}
			break;
		}
		return 0;
	}
}
