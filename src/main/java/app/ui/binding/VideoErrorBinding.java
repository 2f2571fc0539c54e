package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * The error panel included in the video player: a message and a retry button.
 */
public final class VideoErrorBinding {
    public final LinearLayout rootView;

    public final TextView messageText;
    public final TextView tvMessage;
    public final TextView retryButton;
    public final TextView btnRefresh;

    public VideoErrorBinding(LinearLayout rootView, TextView messageText, TextView retryButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.tvMessage = messageText;
        this.retryButton = retryButton;
        this.btnRefresh = retryButton;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static VideoErrorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.messageText;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131297054;
            TextView retryButton = rootView.findViewById(id);
            if (retryButton == null) {
                break missingId;
            }

            return new VideoErrorBinding((LinearLayout) rootView, messageText, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
