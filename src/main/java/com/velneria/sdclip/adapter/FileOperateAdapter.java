/*
 * Binds file rows that show a name, a formatted size, a check box and an icon chosen by the list's
 * type code, and routes check-box taps to a per-row FileOperateCheckListener. The type passed to
 * the constructor stays fixed for the adapter's life and selects the icon rules for every row.
 * Some types also hand the file path to ImageLoader, which may replace the placeholder icon with a
 * loaded image. Check state lives on each FileItem rather than on the view, so each bind redraws a
 * recycled row from its item. The listener set through setListener is read by
 * FileOperateCheckListener after each toggle.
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
import com.velneria.sdclip.listener.TaskListener;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.image.ImageLoader;

import java.util.List;

public class FileOperateAdapter extends BaseListAdapter<FileItem> {
	
	// file category shown by this list, selects how the icon is chosen
	private int type;
	private LayoutInflater rowInflater;
	
	/**
	 * Package-private so FileOperateCheckListener can call it; when null, toggles still happen but
	 * no one is told.
	 */
	TaskListener listener;

	public void setListener(TaskListener listener) {
		this.listener = listener;
	}

	public FileOperateAdapter(Context context, List<FileItem> items, int type) {
		super(context, items);
		rowInflater = LayoutInflater.from(context);
		this.type = type;
	}
	
	class FileOperateHolder {
		ImageView icon;
		TextView name;
		TextView size;
		RelativeLayout checkLayout;
		ImageView checkIcon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileOperateHolder holder;
		if (convertView == null) {
			holder = new FileOperateHolder();
			convertView = rowInflater.inflate(R.layout.item_file_manger_operate, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_file_manager_operate);
			holder.name = (TextView)convertView.findViewById(R.id.tv_file_manager_operate_name);
			holder.size = (TextView)convertView.findViewById(R.id.tv_file_manager_operate_size);
			holder.checkLayout = (RelativeLayout)convertView.findViewById(R.id.rl_file_manager_operate_checkbox);
			holder.checkIcon = (ImageView)convertView.findViewById(R.id.iv_file_manager_operate_checkbox);
			convertView.setTag(holder);
			
		} else {
			holder = (FileOperateHolder)convertView.getTag();
		}
		FileItem item = getItem(position);
		holder.name.setText(item.getName());
		holder.size.setText(FileUtil.formatFileSize(item.getSize()));
		// Read from the item on every bind so that a recycled row never keeps the previous item's
		// tick.
		holder.checkIcon.setSelected(item.isChecked());	
		// Each branch sets a static drawable first, so a recycled row does not show the old row's
		// image while a load is pending; a type with no matching case sets no icon and leaves the
		// one the recycled view already had.
		switch(type) {
		case 6: {
			holder.icon.setImageResource(R.drawable.icon_zip);
			break;
		}
		case 2: {
			holder.icon.setImageResource(R.drawable.icon_music);
			break;
		}
		case 1: {
			holder.icon.setImageResource(R.drawable.icon_pciture);
			// ImageLoader gets the file path and may later replace the placeholder set on the line
			// above.
			ImageLoader.getInstance().displayImage(item.getPath(), holder.icon, false, 1, null);
			break;
		}
		case 5: {
			String textStr = item.getFileName();
			// Suffix tests are case-sensitive and run in order; for example "plan.docx" gets the
			// doc icon, while "notes.PDF" matches none and gets the generic document icon.
			if (textStr.endsWith(".txt")) {
				holder.icon.setImageResource(R.drawable.icon_document_txt);
			} else if (textStr.endsWith(".pdf")) {
				holder.icon.setImageResource(R.drawable.icon_document_pdf);
			} else if (textStr.endsWith(".doc") || textStr.endsWith(".docx")) {
				holder.icon.setImageResource(R.drawable.icon_document_doc);
			} else if (textStr.endsWith(".xlsx")) {
				holder.icon.setImageResource(R.drawable.icon_document_exl);
			} else if (textStr.endsWith(".html")) {
				holder.icon.setImageResource(R.drawable.icon_document_html);
			} else if (textStr.endsWith(".ppt")) {
				holder.icon.setImageResource(R.drawable.icon_document_ppt);
			} else {
				holder.icon.setImageResource(R.drawable.icon_document);
			}
			break;
		}
		case 8: {
			holder.icon.setImageResource(R.drawable.icon_record);
			break;
		}
		case 3: {
			holder.icon.setImageResource(R.drawable.icon_video);
			ImageLoader.getInstance().displayImage(item.getPath(), holder.icon, false, 2, null);
			break;
		}
		case 4: {
			holder.icon.setImageResource(R.drawable.icon_apk);
			ImageLoader.getInstance().displayImage(item.getPath(), holder.icon, false, 4, null);
			break;
		}
		case 0: {			
			// Mixed lists choose the icon by name suffix, and only .apk, .png and .jpg names also
			// get a loaded image; for example "a.jpeg" matches no test and ends on the download
			// icon.
			String name = item.getName();
			if(name.endsWith(".apk")){
				holder.icon.setImageResource(R.drawable.icon_apk);
				ImageLoader.getInstance().displayImage(item.getPath(), holder.icon, false, 4, null);
				
			} else if(name.endsWith(".png") || item.getName().endsWith(".jpg")) {
				holder.icon.setImageResource(R.drawable.icon_pciture);
				ImageLoader.getInstance().displayImage(item.getPath(), holder.icon, false, 1, null);
			} else if (name.endsWith(".txt")) {
				holder.icon.setImageResource(R.drawable.icon_document_txt);
			} else if (name.endsWith(".pdf")) {
				holder.icon.setImageResource(R.drawable.icon_document_pdf);
			} else if (name.endsWith(".doc") || name.endsWith(".docx")) {
				holder.icon.setImageResource(R.drawable.icon_document_doc);
			} else if (name.endsWith(".xlsx")) {
				holder.icon.setImageResource(R.drawable.icon_document_exl);
			} else if (name.endsWith(".html")) {
				holder.icon.setImageResource(R.drawable.icon_document_html);
			} else if (name.endsWith(".ppt")) {
				holder.icon.setImageResource(R.drawable.icon_document_ppt);
			} else {
				holder.icon.setImageResource(R.drawable.icon_download);
			}
			break;
		}
		case 7: {
			holder.icon.setImageResource(R.drawable.icon_document);
			break;
		}
		case 11: {
			holder.icon.setImageResource(R.drawable.icon_pciture);
			ImageLoader.getInstance().displayImage(item.getPath(), holder.icon, false, 1, null);
			break;
		}
		}
		// A new click listener is attached on every bind, so the check box acts on the item now
		// shown and not on the one the recycled view held before.
		bindCheck(holder, item);
		// Size and check box are forced visible on each bind, so a recycled view never keeps them
		// hidden.
		holder.size.setVisibility(View.VISIBLE);
		holder.checkLayout.setVisibility(View.VISIBLE);
		return convertView;
	}

	/**
	 * The listener captures both the item and the holder, so a tap can toggle the item and update
	 * that row's check icon directly, without a full list refresh.
	 */
	private void bindCheck(FileOperateHolder holder, FileItem item) {
		
		holder.checkLayout.setOnClickListener(new FileOperateCheckListener(this, item, holder));
	}
	
}
