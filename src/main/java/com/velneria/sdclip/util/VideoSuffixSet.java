/*
 * A HashSet filled at construction with five video file extensions, each written after a percent
 * sign.
 */
package com.velneria.sdclip.util;

import java.util.HashSet;

class VideoSuffixSet extends HashSet<String> {
    VideoSuffixSet() {
        add("%.mp4");
        add("%.3gp");
        add("%.avi");
        add("%.flv");
        add("%.rmvb");
    }
}
