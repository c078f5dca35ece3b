// Small replacement for Android Image Slider's indicator animations (not served here).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
