package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): an activity
 * that names its own design size: the density then comes from the screen's width (or height,
 * when isBaseOnWidth() is false) divided by getSizeInDp().
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
