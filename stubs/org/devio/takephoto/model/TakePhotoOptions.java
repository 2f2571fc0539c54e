package org.devio.takephoto.model;

/**
 * Stand-in for TakePhoto (org.devio.takephoto, not served on Maven Central): picking settings. The stand-in keeps the
 * defaults; the builder exists for the app's set-up code.
 */
public class TakePhotoOptions {

    public static class Builder {
        public Builder() {
        }
    }
}
