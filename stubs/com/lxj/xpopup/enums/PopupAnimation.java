package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the animation a popup is
 * asked to show with (XPopup.Builder.popupAnimation). The stand-in records it; popups appear at
 * once.
 */
public enum PopupAnimation {
    TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom
}
