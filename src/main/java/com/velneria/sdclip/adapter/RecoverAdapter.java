/*
 * Lists recoverable files, each row showing a name, a last-modified time and a check box. Taps on
 * the check box go to RecoverCheckListener, which flips the item's checked flag and the row's
 * icon. Check state is kept on the FileItem and redrawn on each bind, so recycled views show the
 * current item's state.
 */
package com.velneria.sdclip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.base.BaseListAdapter;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class RecoverAdapter extends BaseListAdapter<FileItem> {
	
	private Context context;
	public RecoverAdapter(Context context,
			List<FileItem> items) {
		super(context, items);
		this.context = context;
		inflater=LayoutInflater.from(context);
	}


	/**
	 * The suppression silences the lint warning about SimpleDateFormat using the default locale.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecoverHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_file_reconver, null);
			holder=new RecoverHolder();
			holder.checkLayout=(LinearLayout)convertView.findViewById(R.id.ll_btn_check);
			holder.checkIcon=(ImageView)convertView.findViewById(R.id.iv_btn_check);
			holder.firstLine=(TextView)convertView.findViewById(R.id.tv_1);		
			holder.timeText=(TextView)convertView.findViewById(R.id.tv_2);
			convertView.setTag(holder);
			
		}else{
			holder=(RecoverHolder)convertView.getTag();
		}
		
		FileItem item=getItem(position);	
		holder.firstLine.setText(item.getName());
		// A new formatter is built on each bind; the pattern gives year, month and day separated
		// by slashes, then 24-hour time to the minute.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm");
		// java.sql.Date takes milliseconds since the epoch, so getModifiedTime must be in that
		// unit, and the formatter renders it in the device's default time zone.
		Date date = new Date(item.getModifiedTime());
		holder.timeText.setText(sdf.format(date));
		holder.checkIcon.setSelected(item.isChecked());
		bindClick(holder,item);
		return convertView;
	}

	private void bindClick(RecoverHolder holder,FileItem item) {
		// A new listener is attached on each bind, so the check box toggles the item this row
		// currently shows.
		holder.checkLayout.setOnClickListener(new RecoverCheckListener(this, item, holder));
	}

	class RecoverHolder {		
		LinearLayout checkLayout;
		ImageView checkIcon;		
		TextView firstLine;
		TextView timeText;
		
	}
	
}
