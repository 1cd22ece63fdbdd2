/*
 * Mutable storage snapshot whose three sizes are set separately, so nothing here keeps used plus
 * free equal to total. getTotal, getUsed and getFree return the same fields as getTotalSize,
 * getUsedSize and getFreeSize.
 */
package com.velneria.sdclip.bean;

/**
 * 存储信息：名称和总量、已用、剩余（字节）
 */
public class StorageInfo {
	private String name;
	private long totalSize;
	private long usedSize;
	private long freeSize;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getUsedSize() {
		return usedSize;
	}

	public void setUsedSize(long usedSize) {
		this.usedSize = usedSize;
	}

	public long getFreeSize() {
		return freeSize;
	}

	public void setFreeSize(long freeSize) {
		this.freeSize = freeSize;
	}

	public long getTotal() {
		return totalSize;
	}

	public long getUsed() {
		return usedSize;
	}

	public long getFree() {
		return freeSize;
	}
}
