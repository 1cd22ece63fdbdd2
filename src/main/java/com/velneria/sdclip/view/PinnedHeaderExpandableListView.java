/*
 * Declares an ExpandableListView that only adds the PinnedHeaderAdapter contract for its adapters.
 * The constructor hands straight to the superclass, and no code here calls the adapter methods.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 可展开列表；适配器通过 PinnedHeaderAdapter 给出分组头的状态（0 隐藏, 1 显示, 2 被推上去）
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

	public interface PinnedHeaderAdapter {
		int getHeaderState(int groupPosition, int childPosition);

		void configureHeader(View header, int groupPosition, int childPosition, int alpha);

		void setGroupClickState(int firstVisibleGroupPos, int state);

		int getGroupClickState(int groupPosition);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
