/*
 * Lays out a header container above the top edge and a zero-height footer at the bottom, around
 * the content children. The header is moved through setTargetOffsetTopAndBottom, moveToStart or
 * startScaleDownAnimation. The footer follows pushDistance once updateFooterViewPosition runs.
 * onLayout reapplies the recorded header top and the footer height, so a relayout keeps both where
 * they were moved. ShinningView sweeps a light band across the header from its own Runnable.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载的布局：顶部的头部容器随下拉移动，底部的尾部随上推移动，
 * 其余子 View 为内容。动画由同包的各个 Animation 和监听驱动。
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
	/** 头部容器：初始藏在顶部之上 */
	View headerViewContainer;
	/** 刷新时在头部上闪动的 View */
	ShinningView shinningView;
	private final View footerView;

	OnPullRefreshListener refreshListener;
	OnPushLoadMoreListener loadMoreListener;

	boolean usingCustomStart;
	float spinnerFinalOffset;
	int originalOffsetTop;
	/**
	 * The header's current top, updated after every move so that onLayout can restore it; it
	 * starts at originalOffsetTop, one header height above the top edge.
	 */
	int currentTargetOffsetTop;
	int fromOffset;
	int pushDistance;
	float startingScale;
	boolean animationFinished;
	boolean refreshing;
	boolean notifyRefresh;
	boolean shinningEnabled;
	boolean scale;
	boolean loadingMore;

	public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// 50 dp in pixels: at density 3 this is 150, so the header rests at -150, out of sight.
		int headerHeight = (int) (50 * density);
		spinnerFinalOffset = headerHeight;
		originalOffsetTop = -headerHeight;
		currentTargetOffsetTop = originalOffsetTop;
		shinningView = new ShinningView(context);
		FrameLayout header = new FrameLayout(context);
		header.addView(shinningView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		headerViewContainer = header;
		addView(headerViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		footerView = new View(context);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// super.onLayout returns the header to its layout position, so it is shifted again by the
		// difference to the recorded top.
		headerViewContainer.offsetTopAndBottom(currentTargetOffsetTop - headerViewContainer.getTop());
		footerView.layout(0, bottom - top - pushDistance, right - left, bottom - top);
	}

	/** 头部移动 offset 像素 */
	void setTargetOffsetTopAndBottom(int offset, boolean requiresUpdate) {
		headerViewContainer.bringToFront();
		headerViewContainer.offsetTopAndBottom(offset);
		currentTargetOffsetTop = headerViewContainer.getTop();
		if (requiresUpdate) {
			invalidate();
		}
		notifyOffsetChanged();
	}

	/** 头部从 fromOffset 回到初始位置，interpolatedTime 为动画进度 */
	void moveToStart(float interpolatedTime) {
		// A straight line from fromOffset to originalOffsetTop: going from 100 to -150 at progress
		// 0.5 gives 100 + (-250 * 0.5) = -25.
		int targetTop = fromOffset + (int) ((originalOffsetTop - fromOffset) * interpolatedTime);
		setTargetOffsetTopAndBottom(targetTop - headerViewContainer.getTop(), false);
	}

	/** 头部按进度缩放 */
	void setAnimationProgress(float progress) {
		ViewCompat.setScaleX(headerViewContainer, progress);
		ViewCompat.setScaleY(headerViewContainer, progress);
	}

	/** 尾部按上推距离 pushDistance 显示，内容随之上移 */
	void updateFooterViewPosition() {
		footerView.layout(0, getHeight() - pushDistance, getWidth(), getHeight());
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != headerViewContainer && child != footerView) {
				// Every child other than the header and the footer is lifted by pushDistance, so
				// the content sits just above the footer.
				ViewCompat.setTranslationY(child, -pushDistance);
			}
		}
	}

	void notifyOffsetChanged() {
		shinningView.invalidate();
	}

	/** 加载更多结束后，尾部和内容复位 */
	void resetTargetLayout() {
		pushDistance = 0;
		updateFooterViewPosition();
	}

	/** 头部从当前大小缩小到消失 */
	void startScaleDownAnimation(Animation.AnimationListener listener) {
		startingScale = ViewCompat.getScaleX(headerViewContainer);
		// Saved together with the current scale before the animation starts, so both hold the
		// values from where the shrink begins.
		fromOffset = currentTargetOffsetTop;
		Animation scaleDown = new ShrinkAnimation(this);
		scaleDown.setDuration(150);
		scaleDown.setAnimationListener(listener);
		headerViewContainer.clearAnimation();
		headerViewContainer.startAnimation(scaleDown);
	}

	interface OnPullRefreshListener {
		void onRefresh();
	}

	interface OnPushLoadMoreListener {
		void onLoadMore();
	}

	/** 刷新时从左到右扫过的一道亮光，在自己的线程上推进 */
	static class ShinningView extends View implements Runnable {
		private final Paint paint = new Paint();
		/**
		 * Volatile because run reads and clears it on its own thread while onDraw reads it on
		 * another.
		 */
		private volatile boolean shining;
		private float position;

		ShinningView(Context context) {
			super(context);
			paint.setColor(Color.WHITE);
		}

		void setShining(boolean shining) {
			this.shining = shining;
		}

		@Override
		public void run() {
			// Steps by 0.05 every 16 ms, so a full sweep takes about 20 steps. The loop stops
			// early if shining turns false or the thread is interrupted. shining must be true
			// before run starts, or the loop ends at once.
			while (shining && position < 1f) {
				position += 0.05f;
				postInvalidate();
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
					return;
				}
			}
			position = 0f;
			shining = false;
			postInvalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (shining) {
				float x = getWidth() * position;
				canvas.drawRect(x, 0, x + getWidth() / 10f, getHeight(), paint);
			}
		}
	}
}
