package org.devio.takephoto.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TakePhoto (org.devio.takephoto, not served on Maven Central): the images a pick returned.
 */
public class TResult {
    private final List<TImage> images;

    public TResult(List<TImage> images) {
        this.images = new ArrayList<>(images);
    }

    public static TResult of(TImage image) {
        List<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    /** The first image, or null when there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public List<TImage> getImages() {
        return new ArrayList<>(images);
    }
}
