package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the base of every popup.
 * show() lays the popup over the whole activity (it is added to the activity window's decor view,
 * under a dim background when hasShadowBg), dismiss() takes it away again. The popup's own layout
 * (getPopupLayoutId() for direct subclasses, getImplLayoutId() for the kinds in core/impl) is
 * inflated before onCreate(), which runs once, on the first show(). The kinds in core/impl hold
 * their layout in a plain white frame (newContentFrame()). Back and a tap outside the content
 * dismiss it unless the builder turned that off. Nothing is animated.
 */
public abstract class BasePopupView extends FrameLayout {
    /** Dim colour behind the popup when hasShadowBg is on. */
    protected static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    public PopupInfo popupInfo;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        // A direct subclass supplies its whole layout here, so it can find its views in its own
        // constructor.
        int layoutId = getPopupLayoutId();
        if (layoutId != 0) {
            View content = LayoutInflater.from(context).inflate(layoutId, this, false);
            addView(content);
        }
        setFocusableInTouchMode(true);
        setOnKeyListener(this::onBackKey);
    }

    /**
     * The layout that fills the popup itself; 0 when the subclass builds its frame in code.
     */
    protected abstract int getPopupLayoutId();

    /**
     * The layout a popup kind (centre, bottom, drawer ...) puts inside its frame.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the content in pixels, 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    /** Largest height of the content in pixels, 0 for no limit. */
    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /**
     * Runs once, after the layout is inflated and before the popup is first shown.
     */
    protected void onCreate() {
    }

    /** Runs each time the popup has been put on screen. */
    protected void onShow() {
    }

    /** Runs each time the popup has been taken off screen. */
    protected void onDismiss() {
    }

    /**
     * Inflates the kind's layout; the base has nothing to add (getPopupLayoutId() was inflated in
     * the constructor).
     */
    protected void initPopupContent() {
    }

    /**
     * The view that holds the content: taps outside it count as taps outside the popup.
     */
    protected View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Places the content for the current options, right before the popup is added to the window.
     * A direct subclass's layout keeps its own gravity, or sits at the side popupPosition names.
     */
    protected void doLayout() {
        View content = getPopupContentView();
        if (content != null && content.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = gravityOf(popupInfo.popupPosition, Gravity.CENTER);
                content.setLayoutParams(lp);
            }
        }
    }

    /** How the popup itself sits in the decor view: the whole window by default. */
    protected LayoutParams getHostLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.getWindow() == null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT);
        doLayout();
        decor.addView(this, getHostLayoutParams());
        showing = true;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Dismisses after delay milliseconds. */
    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    /** Dismisses after delay milliseconds, then runs runnable. */
    public void delayDismissWith(long delay, Runnable runnable) {
        handler.postDelayed(() -> {
            dismiss();
            if (runnable != null) {
                runnable.run();
            }
        }, delay);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the popup itself missed every clickable child; outside the content
        // they dismiss it when the builder allows that. The popup never lets touches through.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
        return true;
    }

    /**
     * A frame for the content whose measured size keeps within getMaxWidth()/getMaxHeight(). It is
     * plain white, so the content's text reads against the dim even when its layout has no
     * background of its own.
     */
    protected FrameLayout newContentFrame() {
        FrameLayout frame = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, BasePopupView.this.getMaxWidth()),
                        limit(heightMeasureSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        frame.setBackgroundColor(Color.WHITE);
        return frame;
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return size > max ? MeasureSpec.makeMeasureSpec(max, mode) : spec;
    }

    /** Inflates layoutId into frame, when there is one. */
    protected void inflateInto(int layoutId, ViewGroup frame) {
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, frame, true);
        }
    }

    protected static int gravityOf(PopupPosition position, int fallback) {
        if (position == null) {
            return fallback;
        }
        switch (position) {
            case Left:
                return Gravity.START | Gravity.CENTER_VERTICAL;
            case Right:
                return Gravity.END | Gravity.CENTER_VERTICAL;
            case Top:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
