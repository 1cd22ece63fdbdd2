/*
 * Builds one TextView tab per adapter page, colours the pager's current tab and draws a sliding
 * underline beneath it. setViewPager hooks a PageListener into the pager and rebuilds the tabs.
 * The listener feeds the scroll position and offset to onDraw, recolours the tabs on selection,
 * and passes every callback on to the delegate after its own work. setShouldExpand also rebuilds
 * the tabs, so it must come after setViewPager, and the pager needs its adapter before either
 * call.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velneria.sdclip.util.DisplayUtils;

/**
 * 页签条：每页一个页签（标题取自 PagerAdapter.getPageTitle），点击切换页面，
 * 当前页签下方画指示线；页面变化的回调转给 setOnPageChangeListener 设置的监听
 */
public class PagerSlidingTabStrip extends LinearLayout {
	private static final int SELECTED_COLOR = 0xFF2E7D32;
	private static final int UNSELECTED_COLOR = Color.DKGRAY;

	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegate;
	private boolean shouldExpand;
	private int currentPosition;
	private float currentOffset;
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// LinearLayout skips onDraw by default; without this call the underline would never be
		// drawn.
		setWillNotDraw(false);
		indicatorPaint.setColor(SELECTED_COLOR);
		indicatorHeight = DisplayUtils.dpToPx(context, 3);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegate = listener;
	}

	private void notifyDataSetChanged() {
		removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			int padding = DisplayUtils.dpToPx(getContext(), 12);
			tab.setPadding(padding, padding, padding, padding);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Expanded tabs get width 0 and weight 1, so the strip's width is split equally among
			// them; otherwise each tab is only as wide as its title.
			addView(tab, shouldExpand ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		currentPosition = pager.getCurrentItem();
		updateTabColors();
	}

	private void updateTabColors() {
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == pager.getCurrentItem() ? SELECTED_COLOR : UNSELECTED_COLOR);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = getChildAt(currentPosition);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = getChildAt(currentPosition + 1);
		// Moves the underline toward the next tab by the scroll offset: with the current tab at 0
		// to 100, the next tab at 100 to 250 and an offset of 0.5, the underline spans 50 to 175.
		if (next != null && currentOffset > 0f) {
			left += (next.getLeft() - left) * currentOffset;
			right += (next.getRight() - right) * currentOffset;
		}
		canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// ViewPager reports the left page of the pair being scrolled between, and the offset
			// is the fraction moved toward the next page.
			currentPosition = position;
			currentOffset = positionOffset;
			invalidate();
			if (delegate != null) {
				delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			updateTabColors();
			if (delegate != null) {
				delegate.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When scrolling settles, the underline snaps to the current item so that no
				// leftover offset remains.
				currentPosition = pager.getCurrentItem();
				currentOffset = 0f;
				invalidate();
			}
			if (delegate != null) {
				delegate.onPageScrollStateChanged(state);
			}
		}
	}
}
