/*
 * Immutable pair of an index and display text; only the text has a getter.
 */
package com.velneria.sdclip.bean;

/**
 * 中奖信息：滚动显示的一行
 */
public class PrizeInfo {
	private final int index;
	private final String text;

	public PrizeInfo(int index, String text) {
		this.index = index;
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
