package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): marks an
 * activity that keeps the system density.
 */
public interface CancelAdapt {
}
