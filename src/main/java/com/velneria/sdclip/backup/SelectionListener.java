package com.velneria.sdclip.backup;

public interface SelectionListener {
	public void onSelected(int selected);
}
