/*
 * Slides a footer out of view while a list scrolls toward later rows and back in when it scrolls
 * toward earlier ones. onScrollStateChanged keeps a flag for whether a scroll is under way.
 * onScroll compares the first visible row and its top edge with the values saved on the previous
 * call, and calls slide only when the direction disagrees with the current hidden state.
 */
package com.velneria.sdclip.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表向下滚动时把页脚滑出（下移 footerHeight），向上滚动时滑回。只响应用户的滚动。
 */
public class HideOnScrollListener implements AbsListView.OnScrollListener {

    private final HideOnScrollType type;
    private final View footer;
    private final int footerHeight;

    private boolean scrolling;
    private boolean hidden;
    private int lastFirstItem;
    private int lastTop;

    public HideOnScrollListener(HideOnScrollType type, View header, int headerHeight, View footer, int footerHeight) {
        this.type = type;
        this.footer = footer;
        this.footerHeight = footerHeight;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrolling = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        if (scrolling) {
            // Within the same first row, a top edge that goes from -10 to -30 means the content
            // moved up, which counts as scrolling down.
            boolean down = firstVisibleItem > lastFirstItem || (firstVisibleItem == lastFirstItem && top < lastTop);
            boolean up = firstVisibleItem < lastFirstItem || (firstVisibleItem == lastFirstItem && top > lastTop);
            if (down && !hidden) {
                slide(true);
            } else if (up && hidden) {
                slide(false);
            }
        }
        // These are saved even when no scroll is under way, so the first event of a gesture is
        // compared against the current position rather than an old one.
        lastFirstItem = firstVisibleItem;
        lastTop = top;
    }

    private void slide(boolean hide) {
        hidden = hide;
        if (type == HideOnScrollType.FOOTER) {
            footer.animate().translationY(hide ? footerHeight : 0);
        }
    }
}
