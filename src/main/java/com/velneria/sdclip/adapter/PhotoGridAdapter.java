/*
 * Feeds a photo grid with sticky headers. Each cell shows a picture loaded from its path and, once
 * multi-select is on, a check box, while items with the same group id share a header that shows
 * the group title. Multi-select starts off and only PhotoLongClickListener switches it on. After
 * that, cell taps go through PhotoItemClickListener, which either toggles the tapped item's
 * checked flag and notifies the TaskListener or opens the file. getView installs both grid
 * listeners on the GridView, so they exist only after the first cell is bound, and they share the
 * package-private items list and multiSelect flag with this adapter.
 */
package com.velneria.sdclip.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.listener.TaskListener;
import com.velneria.sdclip.util.image.ImageLoader;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class PhotoGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    /**
     * The listener classes index this by grid position, so it must match what the grid shows.
     */
    List<FileItem> items;
    /**
     * Starts false; PhotoLongClickListener sets it to true and nothing in this adapter sets it
     * back.
     */
    boolean multiSelect;
    private LayoutInflater inflater;
    private Context context;
    private GridView gridView;
    private Bitmap placeholder;
    private Point origin = new Point(0, 0);
    private FinalBitmap imageLoader;

    TaskListener listener;

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public PhotoGridAdapter(Context context, List<FileItem> items, GridView gridView) {
        super();
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.gridView = gridView;
        imageLoader = FinalBitmap.create(context);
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
        return position;
    }

    public static class PhotoItemHolder {
        public ImageView icon;
        public ImageView checkBox;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoItemHolder holder;
        if (convertView == null) {
            holder = new PhotoItemHolder();
            convertView = inflater.inflate(R.layout.item_act_file_manager_photo_list_imgs, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.id_img);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.id_check_box);
            convertView.setTag(holder);
        } else {
            holder = (PhotoItemHolder) convertView.getTag();
        }


        final FileItem item = (FileItem) getItem(position);
        // GONE rather than INVISIBLE, so the check box takes no space while multi-select is off.
        holder.checkBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        holder.checkBox.setSelected(item.isChecked());
        // The placeholder is set first, so a recycled cell does not show the previous photo while
        // the new one loads.
        holder.icon.setImageResource(R.drawable.icon_pciture);
        ImageLoader.getInstance().displayImage(item.getPath(), holder.icon, false, 1, null);
        bindListeners(holder);
        return convertView;
    }

    // header view of a photo group
    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        // The header text is the group title of the item at the given position.
        PhotoHeaderHolder holder;
        if (convertView == null) {
            holder = new PhotoHeaderHolder();
            convertView = inflater.inflate(R.layout.item_act_file_manager_photo_list_head, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (PhotoHeaderHolder) convertView.getTag();
        }

        final FileItem item = (FileItem) getItem(position);
        holder.title.setText(item.getGroupTitle());
        return convertView;
    }

    private void bindListeners(PhotoItemHolder holder) {
        // Each call replaces both grid listeners, and the click listener keeps the holder passed
        // in here, which is the holder of the cell bound most recently.
        gridView.setOnItemLongClickListener(new PhotoLongClickListener(this));
        gridView.setOnItemClickListener(new PhotoItemClickListener(this, holder));
    }

    // header id of the group the item belongs to
    @Override
    public long getHeaderId(int position) {
        // Headers follow each item's group id; for example group ids 3, 3, 5 put the first two
        // photos under one header and the third under another.
        return items.get(position).getGroupId();
    }

    /**
     * Unlike assigning the list in the constructor, this notifies the grid at once, so the caller
     * does not need to refresh it.
     */
    public void setItems(List<FileItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public static class PhotoHeaderHolder {
        public TextView title;

    }
}
