/*
 * A HashSet filled with six dotted media extensions when it is constructed.
 */
package com.velneria.sdclip.util;

import java.util.HashSet;

class AudioExtensionSet extends HashSet<String> {
    AudioExtensionSet() {
        add(".wav");
        add(".m4a");
        add(".ogg");
        add(".amr");
        add(".aac");
        add(".divx");
    }
}
