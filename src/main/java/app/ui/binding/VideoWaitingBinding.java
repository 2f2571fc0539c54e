package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The loading view included in the video player; only its root is shown and hidden.
 */
public final class VideoWaitingBinding {
    public final LinearLayout rootView;

    public VideoWaitingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The layout has no child view to look up; the root is only cast.
     */
    public static VideoWaitingBinding bind(View rootView) {
        return new VideoWaitingBinding((LinearLayout) rootView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
