package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The mobile-data tip included in the video player, with the button that plays on anyway.
 */
public final class VideoNetworkBinding {
    public final LinearLayout rootView;

    public final TextView continueButton;
    public final TextView btnUseNetwork;

    public VideoNetworkBinding(LinearLayout rootView, TextView continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.btnUseNetwork = continueButton;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static VideoNetworkBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131297827;
            TextView continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            return new VideoNetworkBinding((LinearLayout) rootView, continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
