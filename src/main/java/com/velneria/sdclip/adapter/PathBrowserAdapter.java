/*
 * Shows a folder's entries with a name, a formatted size, a check box and a file or folder icon,
 * and reports check changes through OnSelectChangeListener. Each bind redraws the check icon from
 * the FileItem. It also attaches a new PathCheckListener to the row's check box, which toggles the
 * item and notifies the listener given to setListener.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.base.BaseListAdapter;
import com.velneria.sdclip.util.FileUtil;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class PathBrowserAdapter extends BaseListAdapter<FileItem> {
	
	private LayoutInflater rowInflater;
	private FinalBitmap imageLoader;
	
	/**
	 * Package-private so PathCheckListener can reach it; when null, toggles happen without notice.
	 */
	OnSelectChangeListener listener;

	public void setListener(OnSelectChangeListener listener) {
		this.listener = listener;
	}

	public PathBrowserAdapter(Context context, List<FileItem> objects) {
		super(context, objects);
		rowInflater = LayoutInflater.from(context);
		imageLoader = FinalBitmap.create(context);
	}
	
	/**
	 * The owner implements this to react after any item's checked flag flips; the call carries no
	 * arguments, so the owner must read the new state from the items.
	 */
	public static interface OnSelectChangeListener {
		public void onCheckChanged();
	}
	
	class PathBrowserHolder {
		ImageView icon;
		TextView name;
		TextView size;
		RelativeLayout checkBox;
		ImageView checkIcon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PathBrowserHolder holder;
		if (convertView == null) {
			holder = new PathBrowserHolder();
			convertView = rowInflater.inflate(R.layout.item_path_browser, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_path_browser);
			holder.name = (TextView)convertView.findViewById(R.id.tv_path_browser_name);
			holder.size = (TextView)convertView.findViewById(R.id.tv_path_browser_size);
			holder.checkBox = (RelativeLayout)convertView.findViewById(R.id.rl_path_browser_checkbox);
			holder.checkIcon = (ImageView)convertView.findViewById(R.id.iv_path_browser_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (PathBrowserHolder)convertView.getTag();
		}
		FileItem item = getItem(position);
		holder.name.setText(item.getName());
		holder.size.setText(FileUtil.formatFileSize(item.getSize()));
		// Set on every bind, because a recycled view keeps the previous row's selected state.
		holder.checkIcon.setSelected(item.isChecked());
		// 17: plain file, 18: folder
		switch (item.getType()) {
		case 17: {
			holder.icon.setImageResource(R.drawable.icon_document);
			break;
		}
		case 18: {
			holder.icon.setImageResource(R.drawable.icon_folder);
		}
			break;
		}
		// A new listener is attached on each bind, so the check box always toggles the item this
		// row currently shows.
		bindClick(holder, item);

		return convertView;
	}

	private void bindClick(PathBrowserHolder holder, FileItem item) {
		holder.checkBox.setOnClickListener(new PathCheckListener(this, item, holder));
	}
	
	
}
