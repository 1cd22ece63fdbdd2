/*
 * A HashSet filled with seven audio extensions, each with a percent sign before the dot.
 */
package com.velneria.sdclip.util;

import java.util.HashSet;

class AudioSuffixSet extends HashSet<String> {
    AudioSuffixSet() {
        add("%.flac");
        add("%.ape");
        add("%.mp3");
        add("%.aac");
        add("%.ogg");
        add("%.wma");
        add("%.m4a");
    }
}
