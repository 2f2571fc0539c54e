package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup whose layout
 * (getImplLayoutId()) is placed with its top-left corner at offsetX/offsetY of the window.
 */
public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = newContentFrame();
        addView(positionPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        inflateInto(getImplLayoutId(), positionPopupContainer);
    }

    @Override
    protected View getPopupContentView() {
        return positionPopupContainer;
    }

    @Override
    protected void doLayout() {
        LayoutParams lp = (LayoutParams) positionPopupContainer.getLayoutParams();
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        positionPopupContainer.setLayoutParams(lp);
    }
}
