package app.student.core.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The toolbar included in activity_x5_web_view; only its root is used (anchor of the formula
 * keyboard, hidden with it).
 */
public final class WebToolbarBinding {
    public final LinearLayout rootView;

    public WebToolbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The layout has no child view to look up; the root is only cast.
     */
    public static WebToolbarBinding bind(View rootView) {
        return new WebToolbarBinding((LinearLayout) rootView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
