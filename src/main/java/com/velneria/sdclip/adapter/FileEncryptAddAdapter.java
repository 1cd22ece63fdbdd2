/*
 * Backs a list of files that can be chosen for encryption. getView binds each FileItem's name,
 * formatted size and checked state into a recycled row, and attaches a FileEncryptCheckListener
 * that flips that item's flag and the row icon on tap. Because the checked state lives on the
 * FileItem rather than on the row, it survives view recycling.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.base.BaseListAdapter;
import com.velneria.sdclip.util.FileUtil;

import java.util.List;

/**
 * 可加密文件列表：显示名称、大小和勾选框，勾选状态保存在 FileItem 上
 */
public class FileEncryptAddAdapter extends BaseListAdapter<FileItem> {

	public FileEncryptAddAdapter(Context context, List<FileItem> items) {
		super(context, items);
	}

	/**
	 * Holds the row's child views in the row's tag so recycled rows skip findViewById; it is also
	 * handed to the check listener so the listener can update the icon directly.
	 */
	class AddHolder {
		TextView name;
		TextView size;
		LinearLayout checkLayout;
		ImageView checkIcon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_file_entrypt_add_file, null);
			holder = new AddHolder();
			holder.name = (TextView) convertView.findViewById(R.id.txt_encrypt_name);
			holder.size = (TextView) convertView.findViewById(R.id.txt_encrypt_size);
			holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.ll_checkbox);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (AddHolder) convertView.getTag();
		}
		FileItem item = getItem(position);
		holder.name.setText(item.getName());
		holder.size.setText(FileUtil.formatFileSize(item.getSize()));
		holder.checkIcon.setSelected(item.isChecked());
		// A new listener is set on every bind, so a recycled row's checkbox toggles the item it
		// now shows rather than the one it showed before.
		holder.checkLayout.setOnClickListener(new FileEncryptCheckListener(item, holder));
		return convertView;
	}
}
