package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup whose layout
 * (getImplLayoutId()) fills the whole window.
 */
public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;

    public FullScreenPopupView(Context context) {
        super(context);
        fullPopupContainer = newContentFrame();
        addView(fullPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        inflateInto(getImplLayoutId(), fullPopupContainer);
    }

    @Override
    protected View getPopupContentView() {
        return fullPopupContainer;
    }

    @Override
    protected void doLayout() {
    }
}
