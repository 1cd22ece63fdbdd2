/*
 * Rejects Unix-style hidden names, those starting with a dot, in file listings.
 */
package com.velneria.sdclip.util;

import java.io.File;
import java.io.FilenameFilter;

class HiddenFileFilter implements FilenameFilter{
	@Override
	public boolean accept(File dir, String filename) {
		return !filename.startsWith(".");

	}
}
