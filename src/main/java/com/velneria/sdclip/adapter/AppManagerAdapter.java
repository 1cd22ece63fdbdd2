/*
 * Binds the app manager list, where section titles and apps share one list of AppInfo. Title rows
 * show only the item's app name; app rows show icon, name, version and size, plus three buttons
 * served by an AppOperateListener made on each bind. The layout is chosen by position alone, so
 * the caller must put the title items at index 0 and count+1. setData swaps in a copy of a new
 * list and refreshes.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理列表：第0行是非系统应用标题，count+1 行是系统应用标题，其余是应用行（卸载、打开、应用详情）
 */
public class AppManagerAdapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	/** 适配器自己的副本，只在 setData 时更新 */
	List<AppInfo> list;
	/** 非系统应用的数量 */
	int count;
	/**
	 * AppOperateListener calls this on every uninstall click, so it must be set before rows are
	 * clicked.
	 */
	OnAppSelectListener onAppSelectListener;

	public AppManagerAdapter(Context context, List<AppInfo> list, ListView listView, int count) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Copied, so later edits to the caller's list show only after setData.
		this.list = new ArrayList<AppInfo>(list);
		this.count = count;
	}

	public void setData(List<AppInfo> list, int count) {
		this.list = new ArrayList<AppInfo>(list);
		this.count = count;
		notifyDataSetChanged();
	}

	public void setOnAppSelectListener(OnAppSelectListener onAppSelectListener) {
		this.onAppSelectListener = onAppSelectListener;
	}

	/** 当前列表中系统应用的数量 */
	int getSysAppCount() {
		// The two title rows are subtracted. For example, with count 3 and size 10, rows 0 and 4
		// are titles, rows 1 to 3 are user apps, and rows 5 to 9 are the 10 − 3 − 2 = 5 system
		// apps.
		return list.size() - count - 2;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public AppInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types keep title and app rows in separate recycle pools, so an app row's
		// convertView always carries an AppHolder tag.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With count 3, positions 0 and 4 are titles and all others are apps.
		return position == 0 || position == count + 1 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppInfo app = getItem(position);
		if (getItemViewType(position) == 0) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_app_manager_titlebar, parent, false);
			}
			((TextView) convertView.findViewById(R.id.tv_app_manager_title)).setText(app.getAppName());
			return convertView;
		}
		AppHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_app_manager_app_list, parent, false);
			holder = new AppHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_app_icon);
			holder.name = (TextView) convertView.findViewById(R.id.txt_app_name);
			holder.version = (TextView) convertView.findViewById(R.id.txt_app_version);
			holder.size = (TextView) convertView.findViewById(R.id.txt_app_size);
			holder.uninstall = convertView.findViewById(R.id.linean_app_uninstall);
			holder.run = convertView.findViewById(R.id.ivRun);
			holder.appInfo = convertView.findViewById(R.id.ivAppInfo);
			convertView.setTag(holder);
		} else {
			holder = (AppHolder) convertView.getTag();
		}
		// The icon is loaded from the package manager again on every bind.
		holder.icon.setImageDrawable(app.packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
		holder.name.setText(app.getAppName());
		holder.version.setText(context.getString(R.string.act_app_manager_version, app.getVersionName()));
		holder.size.setText(context.getString(R.string.act_app_manager_size,
				Formatter.formatFileSize(context, app.getSize())));
		// 每次绑定，让按钮对应当前显示的应用
		AppOperateListener listener = new AppOperateListener(this, app);
		holder.uninstall.setOnClickListener(listener);
		holder.run.setOnClickListener(listener);
		holder.appInfo.setOnClickListener(listener);
		return convertView;
	}

	class AppHolder {
		ImageView icon;
		TextView name;
		TextView version;
		TextView size;
		View uninstall;
		View run;
		View appInfo;
	}

	/**
	 * 卸载前告知选中的应用；系统应用同时告知当前系统应用的数量
	 */
	public interface OnAppSelectListener {
		void setSelectedApp(AppInfo app, int pendingUninstallCount);

		void setSelectedApp(AppInfo app);
	}
}
