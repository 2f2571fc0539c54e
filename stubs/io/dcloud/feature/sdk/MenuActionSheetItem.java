package io.dcloud.feature.sdk;

/**
 * Stand-in for the DCloud uniMP SDK (io.dcloud, not served on Maven Central): one entry of the mini-app capsule menu: the
 * title shown and the id reported when it is picked.
 */
public class MenuActionSheetItem {
    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
