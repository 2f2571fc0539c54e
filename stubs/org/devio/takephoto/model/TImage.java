package org.devio.takephoto.model;

/**
 * Stand-in for TakePhoto (org.devio.takephoto, not served on Maven Central): one picked image: the file picked and, when
 * it was compressed, the compressed copy.
 */
public class TImage {
    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed copy's path, null when the image was not compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
