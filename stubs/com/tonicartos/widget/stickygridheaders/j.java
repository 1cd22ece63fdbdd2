// Stand-in for the obfuscated name `j` of stickygridheaders' StickyGridHeadersSimpleAdapter (the
// served 1.0.1 jar has only the plain names): the code's a(int) is getHeaderId and
// a(int, View, ViewGroup) is getHeaderView.
package com.tonicartos.widget.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;

public interface j extends StickyGridHeadersSimpleAdapter {
	long a(int position);

	View a(int position, View convertView, ViewGroup parent);

	@Override
	default long getHeaderId(int position) {
		return a(position);
	}

	@Override
	default View getHeaderView(int position, View convertView, ViewGroup parent) {
		return a(position, convertView, parent);
	}
}
