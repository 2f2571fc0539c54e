/*
 * Gives typed access to the controls of an already inflated player overlay rooted in a
 * RelativeLayout; it has bind but no inflate. bind looks up sixteen children in a fixed order,
 * stops at the first missing one and throws with its resource name. The constructor keeps thirteen
 * of them as primary fields. It then assigns each of those image, text, bar and seek bar
 * references to one or two more fields, so several names point at one view, and code that reads
 * any of them acts on the same widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PlayerControlBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SeekBar progressBar;

  // The same views under the names the course and homework video screens read.
  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView maskBottomLeft;

  @NonNull
  public final ImageView ivFromBottom;

  @NonNull
  public final ImageView maskTopLeft;

  @NonNull
  public final ImageView ivFromTop;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final ImageView llSide;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView maskBottomRight;

  @NonNull
  public final ImageView ivFromRight;

  @NonNull
  public final ImageView maskTopRight;

  @NonNull
  public final ImageView ivFromLeft;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final LinearLayout llControlBar;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Argument order matches the lookup order in bind. Many parameters share the type ImageView or
   * TextView, so swapping two of them still compiles but wires the wrong views to the fields.
   */
  public PlayerControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cycleWhole, @NonNull ImageView previousButton,
      @NonNull ImageView playButton, @NonNull ImageView nextButton,
      @NonNull ImageView repeatButton, @NonNull ImageView shuffleButton,
      @NonNull ImageView fullscreenButton, @NonNull ImageView closeButton,
      @NonNull LinearLayout centerPanel, @NonNull TextView headerOpenTextView,
      @NonNull TextView currentTimeText, @NonNull TextView totalTimeText,
      @NonNull TextView titleText, @NonNull TextView speedText,
      @NonNull LinearLayout bottomBar, @NonNull SeekBar progressBar) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.fullscreenButton = fullscreenButton;
    this.closeButton = closeButton;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.titleText = titleText;
    this.speedText = speedText;
    this.bottomBar = bottomBar;
    this.progressBar = progressBar;
    // Each of the seven image buttons gets exactly two alias fields. For example, previousButton
    // is also fullScreenButton and ivFullscreen, so a click listener set through either alias
    // lands on the previousButton view.
    this.fullScreenButton = previousButton;
    this.ivFullscreen = previousButton;
    this.maskBottomLeft = playButton;
    this.ivFromBottom = playButton;
    this.maskTopLeft = nextButton;
    this.ivFromTop = nextButton;
    this.topBar = repeatButton;
    this.llSide = repeatButton;
    this.playPauseIcon = shuffleButton;
    this.ivPlayPause = shuffleButton;
    this.maskBottomRight = fullscreenButton;
    this.ivFromRight = fullscreenButton;
    this.maskTopRight = closeButton;
    this.ivFromLeft = closeButton;
    // Text and bar aliases follow the same rule. titleText backs both definitionText and
    // tvDefinition, while currentTimeText, totalTimeText, speedText, bottomBar and progressBar
    // each get one other name.
    this.tvCurrent = currentTimeText;
    this.tvDuration = totalTimeText;
    this.definitionText = titleText;
    this.tvDefinition = titleText;
    this.tvSpeed = speedText;
    this.llControlBar = bottomBar;
    this.seekBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // The first eight lookups are all ImageViews. Whichever of them is missing first decides the
      // id that is reported.
      id = 2131296844;
      ImageView cycleWhole = (ImageView) rootView.findViewById(id);
      if (cycleWhole == null) {
        break missingId;
      }

      id = 2131296859;
      ImageView previousButton = (ImageView) rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = 2131296860;
      ImageView playButton = (ImageView) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131296861;
      ImageView nextButton = (ImageView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131296862;
      ImageView repeatButton = (ImageView) rootView.findViewById(id);
      if (repeatButton == null) {
        break missingId;
      }

      id = 2131296863;
      ImageView shuffleButton = (ImageView) rootView.findViewById(id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = 2131296864;
      ImageView fullscreenButton = (ImageView) rootView.findViewById(id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = 2131296865;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // centerPanel and headerOpenTextView must both be present for bind to succeed, like every
      // other lookup in this block.
      id = 2131297060;
      LinearLayout centerPanel = (LinearLayout) rootView.findViewById(id);
      if (centerPanel == null) {
        break missingId;
      }

      id = 2131297771;
      TextView headerOpenTextView = (TextView) rootView.findViewById(id);
      if (headerOpenTextView == null) {
        break missingId;
      }

      id = 2131297825;
      TextView currentTimeText = (TextView) rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = 2131297828;
      TextView totalTimeText = (TextView) rootView.findViewById(id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = 2131297831;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297832;
      TextView speedText = (TextView) rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = 2131297860;
      LinearLayout bottomBar = (LinearLayout) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131297864;
      // The result is cast to SeekBar, so a view with this id but another type raises
      // ClassCastException rather than the missing-view exception.
      SeekBar progressBar = (SeekBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, and the root must be a RelativeLayout for
      // this cast to succeed.
      return new PlayerControlBinding((RelativeLayout) rootView, cycleWhole, previousButton, playButton, nextButton, repeatButton,
  shuffleButton, fullscreenButton, closeButton, centerPanel, headerOpenTextView, currentTimeText, totalTimeText, titleText, speedText, bottomBar, progressBar);
    }
    // Example: if the speed text is missing, the earlier lookups have all passed and id holds the
    // speed text's id, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
