// Small replacement for SimpleArcLoader's loader (not served here): the app names only its styles.
package com.leo.simplearcloader;

public class SimpleArcLoader {
    public enum STYLE {
        COMPLETE_ARC
    }
}
