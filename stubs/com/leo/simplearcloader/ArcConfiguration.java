// Small replacement for SimpleArcLoader's configuration (not served here): the text that
// SimpleArcDialog shows.
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {
    String text;

    public ArcConfiguration(Context context) {
    }

    /** The one style the app asks for, a complete arc, is the dialog's spinning circle. */
    public void setLoaderStyle(SimpleArcLoader.STYLE loaderStyle) {
    }

    public void setText(String text) {
        this.text = text;
    }
}
