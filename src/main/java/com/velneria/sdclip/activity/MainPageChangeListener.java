/*
 * Keeps the main screen's page dots in step with the pager by marking only the dot at the selected
 * position.
 */
package com.velneria.sdclip.activity;

import android.support.v4.view.ViewPager;

/**
 * 页面指示点跟随当前页
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Dot index equals page index because initView adds one dot per page in page order.
		for (int i = 0; i < activity.pointGroup.getChildCount(); i++) {
			activity.pointGroup.getChildAt(i).setSelected(i == position);
		}
	}
}
