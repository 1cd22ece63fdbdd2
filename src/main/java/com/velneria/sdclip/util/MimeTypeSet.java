/*
 * A HashSet filled at construction with ten document MIME types: plain text, PDF, Word, Excel,
 * PowerPoint, HTML, EPUB and HTML Help. Every new instance starts with the same entries and can
 * still be changed.
 */
package com.velneria.sdclip.util;

import java.util.HashSet;

class MimeTypeSet extends HashSet<String> {
    MimeTypeSet() {
        add("text/plain");
        add("application/pdf");
        add("application/msword");
        add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        add("application/vnd.ms-excel");
        add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        add("application/vnd.ms-powerpoint");
        add("text/html");
        add("application/epub+zip");
        add("application/vnd.ms-htmlhelp");
    }
}
