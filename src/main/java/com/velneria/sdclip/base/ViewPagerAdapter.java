/*
 * PagerAdapter over a fixed list of pre-built page views. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. This lets isViewFromObject
 * compare by identity, and destroyItem removes the view again.
 */
package com.velneria.sdclip.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> pageViews;
	private List<String> pageTitles;

	public ViewPagerAdapter(List<View> pageViews) {
		super();
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}
	
	public void setPageTitles(List<String> title) {
		this.pageTitles = title;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pageViews.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are optional; without them the base PagerAdapter title is used.
		return pageTitles == null ? super.getPageTitle(position) : pageTitles.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

}
