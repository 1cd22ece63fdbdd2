/*
 * Progress callback that receives the byte count of each chunk just handled.
 */
package com.velneria.sdclip.backup;

public interface CopyListener {
	public void onCopied(int bytes);
}
