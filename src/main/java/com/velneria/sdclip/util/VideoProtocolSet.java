package com.velneria.sdclip.util;

import java.util.HashSet;

class VideoProtocolSet extends HashSet<String> {
    VideoProtocolSet() {
        add("%.mp4");
        add("%.3gp");
        add("%.avi");
        add("%.flv");
        add("%.rmvb");
    }
}
