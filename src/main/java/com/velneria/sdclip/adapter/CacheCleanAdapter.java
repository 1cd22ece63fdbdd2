/*
 * Shows a list of apps with their icon, name and cache size, and opens the system details screen
 * of an app when its row is tapped. getView fills a recycled row and stores that row's package
 * name in the holder kept in the view's tag. onItemClick reads that holder back from the tapped
 * view, so a row can open settings only after getView has bound a non-null item to it. The adapter
 * must also be registered as the list's item click listener for taps to do anything.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.AppCacheInfo;

import java.util.ArrayList;
import java.util.List;

public class CacheCleanAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	
	/**
	 * Static, so every instance shares it; each constructor call replaces it with a new empty
	 * list.
	 */
	public static List<Integer> selectedPositions;
	LayoutInflater inflater = null;
	public List<AppCacheInfo> items;
	private Context context;

	public CacheCleanAdapter(Context context,List<AppCacheInfo> items) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;
		selectedPositions = new ArrayList<Integer>();
		this.items = items;
	}

	/**
	 * Only swaps the list reference and notifies no observers; the caller must call
	 * notifyDataSetChanged for the list to redraw.
	 */
	public void setItems(List<AppCacheInfo> objects) {
		items = objects;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they do not stay stable when items are inserted or
		// removed.
		return position;
	}
	
	class CacheCleanHolder
	{
		ImageView icon;
		TextView name;
		TextView size;
		String packageName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CacheCleanHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_cache_clean, parent, false);
			holder = new CacheCleanHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.app_icon);
			holder.name = (TextView)convertView.findViewById(R.id.app_name);
			holder.size = (TextView)convertView.findViewById(R.id.app_cache_size);
			convertView.setTag(holder);
		} else {
			holder = (CacheCleanHolder)convertView.getTag();
		}
		
		AppCacheInfo item = (AppCacheInfo)getItem(position);
		// A null item leaves the recycled row showing what its previous binding wrote, including
		// the package name a tap would open.
		if(item != null){
			holder.icon.setImageDrawable(item.getIcon());
			holder.name.setText(item.getName());
			// The cache size is a byte count, turned into a short human-readable size by the
			// platform formatter using the context's locale.
			holder.size.setText(Formatter.formatShortFileSize(context, item.getCacheSize()));
			holder.packageName = item.getPackageName();
		}
		return convertView;
	}

	// opens the system app details screen of the tapped app
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CacheCleanHolder holder = (CacheCleanHolder)view.getTag();
		if (holder != null && holder.packageName != null){
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// The app details settings action identifies the app through a package: URI.
			Uri uri = Uri.parse("package:" + holder.packageName);
			intent.setData(uri);
			context.startActivity(intent);
		}
	}
}
