/*
 * Collects one raw contact's name, phone numbers, emails and postal addresses from the contacts
 * Data table and compares contacts by value. loadDetails walks every Data row for the raw contact
 * id and routes each row by its MIME type into nickname or one of the three lists. The nested
 * entry classes compare field by field through SmsInfo.equal, which treats two nulls as equal.
 * Each hashCode uses a single field that equals also requires to match, which keeps hashes
 * consistent with equals.
 */
package com.velneria.sdclip.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;

import com.velneria.sdclip.bean.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人：姓名、电话、邮箱和地址；内容相同即为同一个（恢复时跳过手机上已有的）
 */
public class ContactInfo extends FileItem {
	public String nickname;
	/**
	 * The lists start empty and loadDetails only appends, so calling it twice on one object
	 * duplicates every entry.
	 */
	public List<PhoneEntry> phones = new ArrayList<PhoneEntry>();
	public List<EmailEntry> emails = new ArrayList<EmailEntry>();
	public List<AddressEntry> addresses = new ArrayList<AddressEntry>();

	/**
	 * 读取一个原始联系人的姓名、电话、邮箱和地址
	 */
	public void loadDetails(int rawContactId, ContentResolver resolver) {
		// A null projection returns every column; rows of all MIME types for this raw contact come
		// back and are sorted in the loop below.
		Cursor cursor = resolver.query(Data.CONTENT_URI, null, Data.RAW_CONTACT_ID + "=?",
				new String[] { String.valueOf(rawContactId) }, null);
		// A null cursor leaves the object unchanged.
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				String mimeType = cursor.getString(cursor.getColumnIndex(Data.MIMETYPE));
				// Rows of MIME types other than these four, such as photo or note rows, are
				// skipped.
				if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
					// If several name rows exist, the last one read wins.
					nickname = text(cursor, StructuredName.DISPLAY_NAME);
				} else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
					PhoneEntry phone = new PhoneEntry();
					phone.setNumber(text(cursor, Phone.NUMBER));
					// The provider's type code (home, mobile, work and so on) is stored as is and
					// takes part in equals.
					phone.setType(cursor.getInt(cursor.getColumnIndex(Phone.TYPE)));
					phones.add(phone);
				} else if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
					EmailEntry email = new EmailEntry();
					email.setAddress(text(cursor, Email.ADDRESS));
					email.setType(cursor.getInt(cursor.getColumnIndex(Email.TYPE)));
					emails.add(email);
				} else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
					AddressEntry address = new AddressEntry();
					address.setCountry(text(cursor, StructuredPostal.COUNTRY));
					address.setCity(text(cursor, StructuredPostal.CITY));
					address.setStreet(text(cursor, StructuredPostal.STREET));
					address.setPostcode(text(cursor, StructuredPostal.POSTCODE));
					address.setType(cursor.getInt(cursor.getColumnIndex(StructuredPostal.TYPE)));
					addresses.add(address);
				}
			}
		} finally {
			// Closed in finally so the cursor is released even if a column read throws.
			cursor.close();
		}
	}

	private static String text(Cursor cursor, String column) {
		// getColumnIndex returns -1 for a column absent from the cursor; with the null projection
		// above, every Data column is present.
		return cursor.getString(cursor.getColumnIndex(column));
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ContactInfo)) {
			return false;
		}
		ContactInfo other = (ContactInfo) o;
		// List.equals compares in order, so the same numbers loaded in a different order make two
		// contacts unequal: phones [A, B] against [B, A] gives false.
		return SmsInfo.equal(nickname, other.nickname) && phones.equals(other.phones) && emails.equals(other.emails)
				&& addresses.equals(other.addresses);
	}

	@Override
	public int hashCode() {
		// String.valueOf turns a null nickname into "null", so hashing never throws; equal
		// contacts share a nickname and so share a hash.
		return String.valueOf(nickname).hashCode();
	}

	public static class PhoneEntry {
		private String number;
		private int type;

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		@Override
		public boolean equals(Object o) {
			// Number text must match exactly, formatting included: "123 456" and "123456" differ,
			// as do equal numbers with different type codes.
			return o instanceof PhoneEntry && SmsInfo.equal(number, ((PhoneEntry) o).number)
					&& type == ((PhoneEntry) o).type;
		}

		@Override
		public int hashCode() {
			// Hashes the number alone, which equals also requires to match.
			return String.valueOf(number).hashCode();
		}
	}

	public static class EmailEntry {
		private String address;
		private int type;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof EmailEntry && SmsInfo.equal(address, ((EmailEntry) o).address)
					&& type == ((EmailEntry) o).type;
		}

		@Override
		public int hashCode() {
			return String.valueOf(address).hashCode();
		}
	}

	public static class AddressEntry {
		private String country;
		private String city;
		private String street;
		private String postcode;
		private int type;

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getStreet() {
			return street;
		}

		public void setStreet(String street) {
			this.street = street;
		}

		public String getPostcode() {
			return postcode;
		}

		public void setPostcode(String postcode) {
			this.postcode = postcode;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof AddressEntry)) {
				return false;
			}
			AddressEntry other = (AddressEntry) o;
			// All four text fields and the type must match; two null cities count as equal.
			return SmsInfo.equal(country, other.country) && SmsInfo.equal(city, other.city)
					&& SmsInfo.equal(street, other.street) && SmsInfo.equal(postcode, other.postcode)
					&& type == other.type;
		}

		@Override
		public int hashCode() {
			// Hashes the street alone, which equals also requires to match.
			return String.valueOf(street).hashCode();
		}
	}
}
