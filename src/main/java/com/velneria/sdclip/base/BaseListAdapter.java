/*
 * Base for list adapters that keeps the row data in a List and a LayoutInflater built from the
 * given context. Subclasses supply getView and use the inflater to build rows from items.
 */
package com.velneria.sdclip.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * list的视图适配器基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	public LayoutInflater inflater;
	public List<T> items = new ArrayList<T>();

	public BaseListAdapter(Context context, List<T> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference rather than copying it, then refreshes attached views.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public List<T> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public T getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The row id is just the position, so ids change when items shift.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
}
