package app.common.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 播放器控制栏的显示/隐藏动画。
 * show/hide fade a view; showTop/hideTop slide a top bar up out of sight, showBottom/hideBottom
 * slide a bottom bar down, showSide/hideSide slide a side bar to the right. A view being shown is
 * VISIBLE at once; a view being hidden turns GONE when its animation ends, unless it was shown
 * again in the meantime.
 */
public final class ViewAnimator {
    public static final long DURATION = 300L;

    /**
     * The state each view was last asked for: true shown, false hidden.
     */
    private static final Map<View, Boolean> targets = new WeakHashMap<>();

    private ViewAnimator() {
    }

    public static void show(View view) {
        if (view == null) {
            return;
        }
        begin(view, true);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(DURATION)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    public static void hide(View view) {
        if (view == null) {
            return;
        }
        begin(view, false);
        view.animate().alpha(0f).setDuration(DURATION)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> finishHide(view)).start();
    }

    public static void showTop(View view) {
        slideIn(view, 0f, -height(view));
    }

    public static void hideTop(View view) {
        slideOut(view, 0f, -height(view));
    }

    public static void showBottom(View view) {
        slideIn(view, 0f, height(view));
    }

    public static void hideBottom(View view) {
        slideOut(view, 0f, height(view));
    }

    public static void showSide(View view) {
        slideIn(view, width(view), 0f);
    }

    public static void hideSide(View view) {
        slideOut(view, width(view), 0f);
    }

    private static void slideIn(View view, float fromX, float fromY) {
        if (view == null) {
            return;
        }
        begin(view, true);
        view.setAlpha(1f);
        view.setTranslationX(fromX);
        view.setTranslationY(fromY);
        view.animate().translationX(0f).translationY(0f).setDuration(DURATION)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    private static void slideOut(View view, float toX, float toY) {
        if (view == null) {
            return;
        }
        begin(view, false);
        view.animate().translationX(toX).translationY(toY).setDuration(DURATION)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> finishHide(view)).start();
    }

    private static void begin(View view, boolean show) {
        targets.put(view, show);
        view.animate().cancel();
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private static void finishHide(View view) {
        if (Boolean.FALSE.equals(targets.get(view))) {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    }

    private static float height(View view) {
        return view == null ? 0f : view.getHeight();
    }

    private static float width(View view) {
        return view == null ? 0f : view.getWidth();
    }
}
