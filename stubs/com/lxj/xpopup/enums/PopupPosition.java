package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the side of the screen or of
 * the anchor view a popup is placed on (XPopup.Builder.popupPosition).
 */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
