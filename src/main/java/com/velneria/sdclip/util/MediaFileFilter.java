/*
 * Walks a directory tree as a FileFilter. Each file whose extension is in its video list becomes a
 * FileItem of type 3 and is added to a result list supplied by the caller. Directories are passed
 * to MediaStoreUtil.collectFiles with the same list, so the recursion fills one shared list.
 */
package com.velneria.sdclip.util;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.velneria.sdclip.bean.FileItem;

class MediaFileFilter implements FileFilter {
    /**
     * Supplied and owned by the caller; accept appends to it while a directory listing runs.
     */
    private final List results;
    SimpleDateFormat dateFormat;

    MediaFileFilter(List results) {
        this.results = results;
        // Formats each item's modified time for display, for example "2024/01/31 14:05".
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        // The extension runs from the last dot and is compared case-insensitively, so "clip.MP4"
        // matches; names without a dot are skipped.
        if (index != -1 && !file.isDirectory()) {
            name = name.substring(index);
            if (name.equalsIgnoreCase(".mp4") ||
                    name.equalsIgnoreCase(".3gp") ||
                    name.equalsIgnoreCase(".wmv") ||
                    name.equalsIgnoreCase(".rmvb") ||
                    name.equalsIgnoreCase(".mov") ||
                    name.equalsIgnoreCase(".m4v") ||
                    name.equalsIgnoreCase(".avi") ||
                    name.equalsIgnoreCase(".flv") ||
                    name.equalsIgnoreCase(".rm") ||
                    name.equalsIgnoreCase(".asf") ||
                    name.equalsIgnoreCase(".swf")) {
                FileItem item = new FileItem();
                item.setType(3);
                item.setModifiedTime(file.lastModified());
                item.setPath(file.getPath());
                item.setName(file.getName());
                item.setSize(file.length());
                item.setDateText(dateFormat.format(new Date(item.getModifiedTime())));
                results.add(item);
                return true;
            }
        } else if (file.isDirectory()) {
            // A directory returns false and is left out of the listing itself; its matching files
            // end up in results instead.
            MediaStoreUtil.collectFiles(results, file);
        }
        return false;
    }
}
