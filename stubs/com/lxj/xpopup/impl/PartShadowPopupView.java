package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup that opens from the
 * edge of the anchor view (atView) and dims only the part of the window on that side of it; the
 * anchor and what lies beyond it stay uncovered. Below the anchor unless popupPosition is Top.
 */
public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = newContentFrame();
        addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        inflateInto(getImplLayoutId(), attachPopupContainer);
    }

    @Override
    protected View getPopupContentView() {
        return attachPopupContainer;
    }

    private boolean opensUpwards() {
        return popupInfo.popupPosition == PopupPosition.Top;
    }

    @Override
    protected void doLayout() {
        LayoutParams lp = (LayoutParams) attachPopupContainer.getLayoutParams();
        lp.gravity = opensUpwards() ? Gravity.BOTTOM : Gravity.TOP;
        attachPopupContainer.setLayoutParams(lp);
    }

    @Override
    protected LayoutParams getHostLayoutParams() {
        LayoutParams lp = super.getHostLayoutParams();
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return lp;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        if (opensUpwards()) {
            // Covers the window from its top down to the anchor's top edge.
            lp.height = location[1];
        } else {
            // Starts at the anchor's bottom edge and runs to the bottom of the window.
            lp.topMargin = location[1] + anchor.getHeight() + popupInfo.offsetY;
        }
        return lp;
    }
}
