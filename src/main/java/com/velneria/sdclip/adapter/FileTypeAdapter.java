/*
 * Binds category rows, each showing an icon resource, a name and a file count taken from a
 * ClassificationItem. Rows are inflated once per recycled view and refilled by position. Nothing
 * here handles clicks; the adapter only renders state held by the items, so a changed count
 * appears once the list redraws.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.ClassificationItem;
import com.velneria.sdclip.base.BaseListAdapter;
import com.velneria.sdclip.base.MyApplication;

import java.util.List;

public class FileTypeAdapter extends BaseListAdapter<ClassificationItem> {
	
	private LayoutInflater rowInflater;

	public FileTypeAdapter(Context context,List<ClassificationItem> items) {
		super(context,items);
		this.items = items;
		rowInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileTypeHolder holder;
		if (convertView == null) {
			convertView = rowInflater.inflate(R.layout.item_file_manager_type_adapter, null);
			holder = new FileTypeHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
			holder.name = (TextView)convertView.findViewById(R.id.txt_type_name);
			holder.size = (TextView)convertView.findViewById(R.id.txt_type_size);
			convertView.setTag(holder);
		}else {
			holder = (FileTypeHolder)convertView.getTag();
		}
		// The items field is indexed directly by position, so position must be below its size.
		ClassificationItem item = items.get(position);
		holder.icon.setImageResource(item.getIconRes());
		holder.name.setText(item.getName());
		// -1 means the count is still being computed
		holder.size.setText(item.getCount() == -1 ? MyApplication.getAppContext().getString(R.string.app_loading) : item.getCount()+"");
		return convertView;
	}
	
	private class FileTypeHolder {
		private ImageView icon;
		private TextView name;
		private TextView size;

	}

}
