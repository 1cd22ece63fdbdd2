/*
 * FileItem subclass for a text message, compared by value on type code, date text, address and
 * body so duplicate messages can be detected. It also provides the null-tolerant equal helper that
 * ContactInfo and its entry classes use.
 */
package com.velneria.sdclip.model;

import com.velneria.sdclip.bean.FileItem;

/**
 * 短信：日期沿用文件条目的日期文字，类型为短信类型（1 收件, 2 发件）；
 * 内容相同即为同一条（恢复时跳过手机上已有的）
 */
public class SmsInfo extends FileItem {
	private String address;
	private String body;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	@Override
	public void setType(String type) {
		// Parses the text into the int type instead of storing a MIME type; text that is not a
		// number throws NumberFormatException.
		setType(Integer.parseInt(type));
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SmsInfo)) {
			return false;
		}
		SmsInfo other = (SmsInfo) o;
		return getType() == other.getType() && equal(getDate(), other.getDate()) && equal(address, other.address)
				&& equal(body, other.body);
	}

	@Override
	public int hashCode() {
		// Concatenation turns null fields into "null", so hashing never throws; equal messages
		// have equal parts and therefore equal hashes.
		return (getDate() + address + body + getType()).hashCode();
	}

	static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
