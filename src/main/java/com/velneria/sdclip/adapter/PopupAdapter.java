/*
 * Supplies the rows of a popup menu, each a single line of text. The row count comes from items,
 * but each row's text is read from the file_manager_popuWindow string array resource at the same
 * position. So items decides only how many rows appear.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.csj.sdclip.R;

import java.util.List;

public class PopupAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	
	public PopupAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Replaces the list without notifying observers, so the caller must refresh the list itself.
	 */
	public void setItems(List<String> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupHolder holder;
		if (null == convertView) {
			holder = new PopupHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.tiem_activity_filemanager_popuwidon, null);
			holder.title = (TextView)convertView.findViewById(R.id.file_popu_tv);
			convertView.setTag(holder);
		} else {
			holder = (PopupHolder)convertView.getTag();
		}
		// Position indexes the resource array, so items must hold no more entries than that array
		// or this lookup throws ArrayIndexOutOfBoundsException.
		holder.title.setText(context.getResources().getStringArray(R.array.file_manager_popuWindow)[position]);
		return convertView;
	}
	
	class PopupHolder {
		public TextView title;
	}

}
