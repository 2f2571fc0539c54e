/*
 * Binds an existing player root to its views: the video surface, a cover image, a large play
 * button, the seek tip views, and five included sub-layouts, each wrapped by its own binding
 * class. There is no inflate method, so the caller must supply an already inflated root. The
 * constructor stores each view under several final field names, and all the names for one view
 * always refer to the same object, so a change made through one is visible through the others.
 * bind looks up children in a fixed order and throws a NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelratix.student.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The video player included at the player id: the video surface, cover and big play button, the
 * seek tip, and the included title bar, loading, error, mobile-data and controller views. The
 * player screens name the same views differently, so each view is also kept under the names they
 * read.
 */
public final class SearchBarBinding2 {
    public final LinearLayout rootView;

    /**
     * Typed with the video SDK's view class. If the view under this id is of a different type, the
     * assignment in bind throws ClassCastException.
     */
    public final TXCloudVideoView videoView;
    public final ImageView coverImage;
    /**
     * ivCover and posterView are the same object as coverImage, and bigPlayButton and ivPlay are
     * the same as playButton.
     */
    public final ImageView ivCover;
    public final ImageView posterView;
    public final ImageView playButton;
    public final ImageView bigPlayButton;
    public final ImageView ivPlay;
    public final LinearLayout seekOverlay;
    /**
     * seekTipLayout, llSeekTip and seekPreview all alias seekOverlay, and the three groups of
     * fields below alias the seek icon, progress bar and time texts the same way.
     */
    public final LinearLayout seekTipLayout;
    public final LinearLayout llSeekTip;
    public final LinearLayout seekPreview;
    public final ImageView seekIcon;
    public final ImageView seekImage;
    public final ImageView ivSeekDirection;
    public final ProgressBar seekProgress;
    public final ProgressBar seekProgressBar;
    public final ProgressBar pbSeek;
    public final TextView seekTimeText;
    public final TextView tvSeekTime;
    public final TextView seekDurationText;
    public final TextView tvSeekTotal;
    public final ImagePairBinding titleBar;
    public final ImagePairBinding topBar;
    /**
     * Unlike the other included bindings, loadingView is kept under one name only.
     */
    public final VideoWaitingBinding loadingView;
    public final VideoErrorBinding errorView;
    public final VideoErrorBinding errorPanel;
    /**
     * Four names for the one mobile-network binding; errorPanel and errorView, topBar and
     * titleBar, and controls and controller are likewise pairs.
     */
    public final VideoNetworkBinding mobileNetworkView;
    public final VideoNetworkBinding networkTip;
    public final VideoNetworkBinding networkView;
    public final VideoNetworkBinding mobileDataPanel;
    public final PlayerControlBinding controller;
    public final PlayerControlBinding controls;

    /**
     * Each of the fourteen arguments is assigned to every field that names it. A new alias needs
     * both a field and an assignment here, or it stays null.
     */
    public SearchBarBinding2(LinearLayout rootView, TXCloudVideoView videoView, ImageView coverImage, ImageView playButton, LinearLayout seekOverlay, ImageView seekIcon, ProgressBar seekProgress, TextView seekTimeText, TextView seekDurationText, ImagePairBinding titleBar, VideoWaitingBinding loadingView, VideoErrorBinding errorView, VideoNetworkBinding mobileNetworkView, PlayerControlBinding controller) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.coverImage = coverImage;
        this.ivCover = coverImage;
        this.posterView = coverImage;
        this.playButton = playButton;
        this.bigPlayButton = playButton;
        this.ivPlay = playButton;
        this.seekOverlay = seekOverlay;
        this.seekTipLayout = seekOverlay;
        this.llSeekTip = seekOverlay;
        this.seekPreview = seekOverlay;
        this.seekIcon = seekIcon;
        this.seekImage = seekIcon;
        this.ivSeekDirection = seekIcon;
        this.seekProgress = seekProgress;
        this.seekProgressBar = seekProgress;
        this.pbSeek = seekProgress;
        this.seekTimeText = seekTimeText;
        this.tvSeekTime = seekTimeText;
        this.seekDurationText = seekDurationText;
        this.tvSeekTotal = seekDurationText;
        this.titleBar = titleBar;
        this.topBar = titleBar;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.errorPanel = errorView;
        this.mobileNetworkView = mobileNetworkView;
        this.networkTip = mobileNetworkView;
        this.networkView = mobileNetworkView;
        this.mobileDataPanel = mobileNetworkView;
        this.controller = controller;
        this.controls = controller;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static SearchBarBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.videoView;
            TXCloudVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // This id and the other literal ids below still produce a readable message, because
            // getResourceName resolves them like any R.id constant.
            id = 2131296957;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131296845;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.seekOverlay;
            LinearLayout seekOverlay = rootView.findViewById(id);
            if (seekOverlay == null) {
                break missingId;
            }

            id = R.id.seekIcon;
            ImageView seekIcon = rootView.findViewById(id);
            if (seekIcon == null) {
                break missingId;
            }

            id = R.id.seekProgress;
            ProgressBar seekProgress = rootView.findViewById(id);
            if (seekProgress == null) {
                break missingId;
            }

            id = R.id.seekTimeText;
            TextView seekTimeText = rootView.findViewById(id);
            if (seekTimeText == null) {
                break missingId;
            }

            id = R.id.seekDurationText;
            TextView seekDurationText = rootView.findViewById(id);
            if (seekDurationText == null) {
                break missingId;
            }

            id = R.id.playerTitleBar;
            // An include is first found as a plain View, and its binding class is bound only after
            // the null check. A missing include reports this id, while a failure inside the
            // include comes from the nested bind.
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            id = R.id.loadingView;
            View loadingViewView = rootView.findViewById(id);
            if (loadingViewView == null) {
                break missingId;
            }
            VideoWaitingBinding loadingView = VideoWaitingBinding.bind(loadingViewView);

            id = 2131296958;
            View errorViewView = rootView.findViewById(id);
            if (errorViewView == null) {
                break missingId;
            }
            VideoErrorBinding errorView = VideoErrorBinding.bind(errorViewView);

            id = 2131296959;
            View mobileNetworkViewView = rootView.findViewById(id);
            if (mobileNetworkViewView == null) {
                break missingId;
            }
            VideoNetworkBinding mobileNetworkView = VideoNetworkBinding.bind(mobileNetworkViewView);

            id = 2131296961;
            View controllerView = rootView.findViewById(id);
            if (controllerView == null) {
                break missingId;
            }
            PlayerControlBinding controller = PlayerControlBinding.bind(controllerView);

            // The cast requires a LinearLayout root. Every nested binding has already been built,
            // so a failure here leaves no partial result.
            return new SearchBarBinding2((LinearLayout) rootView, videoView, coverImage, playButton, seekOverlay, seekIcon, seekProgress, seekTimeText, seekDurationText, titleBar, loadingView, errorView, mobileNetworkView, controller);
        }
        // id holds whichever lookup broke out last, so the message names the first missing view or
        // include.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
