package org.devio.takephoto.model;

/**
 * Stand-in for TakePhoto (org.devio.takephoto, not served on Maven Central): cropping settings. The stand-in does not
 * crop; the builder exists for the app's set-up code.
 */
public class CropOptions {

    public static class Builder {
        public Builder() {
        }
    }
}
