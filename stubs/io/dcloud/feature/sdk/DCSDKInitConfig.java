/*
 * Only holds values for its getters: DCUniMPSDK here stores the built config and reads none of it,
 * whereas the SDK styles its capsule button and menu from these settings.
 */
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DCloud uniMP SDK (io.dcloud, not served on Maven Central): settings for DCUniMPSDK.initialize: the
 * capsule button and its menu's font and entries.
 */
public class DCSDKInitConfig {
    private final boolean capsule;
    private final String menuDefFontSize;
    private final String menuDefFontColor;
    private final String menuDefFontWeight;
    private final List<MenuActionSheetItem> menuActionSheetItems;

    private DCSDKInitConfig(Builder builder) {
        this.capsule = builder.capsule;
        this.menuDefFontSize = builder.menuDefFontSize;
        this.menuDefFontColor = builder.menuDefFontColor;
        this.menuDefFontWeight = builder.menuDefFontWeight;
        this.menuActionSheetItems = new ArrayList<>(builder.menuActionSheetItems);
    }

    public boolean isCapsule() {
        return capsule;
    }

    public String getMenuDefFontSize() {
        return menuDefFontSize;
    }

    public String getMenuDefFontColor() {
        return menuDefFontColor;
    }

    public String getMenuDefFontWeight() {
        return menuDefFontWeight;
    }

    public List<MenuActionSheetItem> getMenuActionSheetItems() {
        return new ArrayList<>(menuActionSheetItems);
    }

    public static class Builder {
        private boolean capsule = true;
        private String menuDefFontSize;
        private String menuDefFontColor;
        private String menuDefFontWeight;
        private List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String menuDefFontSize) {
            this.menuDefFontSize = menuDefFontSize;
            return this;
        }

        public Builder setMenuDefFontColor(String menuDefFontColor) {
            this.menuDefFontColor = menuDefFontColor;
            return this;
        }

        public Builder setMenuDefFontWeight(String menuDefFontWeight) {
            this.menuDefFontWeight = menuDefFontWeight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> menuActionSheetItems) {
            this.menuActionSheetItems = menuActionSheetItems == null ? new ArrayList<>() : menuActionSheetItems;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
