/*
 * Binds the encrypted file list, using the items and inflater of BaseListAdapter. Each row shows
 * the item's name and its size formatted by FileUtil. Its delete area gets a new
 * FileEncryptSelectListener holding this adapter and that row's item. The callback from
 * setOnItemSelectListener is kept in a package-visible field.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.base.BaseListAdapter;
import com.velneria.sdclip.util.FileUtil;

import java.util.List;

/**
 * 已加密文件列表：显示解密后的名称和大小，行内的删除按钮选中该文件
 */
public class FileEncryptAdapter extends BaseListAdapter<FileItem> {

	public interface OnItemSelectListener {
		void selectFile(FileItem file);
	}

	/**
	 * Null until setOnItemSelectListener is called.
	 */
	OnItemSelectListener listener;

	public FileEncryptAdapter(Context context, List<FileItem> items) {
		super(context, items);
	}

	public void setOnItemSelectListener(OnItemSelectListener listener) {
		this.listener = listener;
	}

	class EncryptHolder {
		TextView name;
		TextView size;
		LinearLayout deleteLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EncryptHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the row root's layout attributes have no parent to
			// apply them.
			convertView = inflater.inflate(R.layout.item_file_entrypt_operate_file, null);
			holder = new EncryptHolder();
			holder.name = (TextView) convertView.findViewById(R.id.txt_encrypt_name);
			holder.size = (TextView) convertView.findViewById(R.id.txt_encrypt_size);
			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.ll_btn_delete);
			convertView.setTag(holder);
		} else {
			holder = (EncryptHolder) convertView.getTag();
		}
		FileItem item = getItem(position);
		holder.name.setText(item.getName());
		holder.size.setText(FileUtil.formatFileSize(item.getFileSize()));
		// A new listener on each bind makes a recycled row's delete area refer to the item it now
		// shows.
		holder.deleteLayout.setOnClickListener(new FileEncryptSelectListener(this, item));
		return convertView;
	}
}
