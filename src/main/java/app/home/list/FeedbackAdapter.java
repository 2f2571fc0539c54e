/*
 * Shows a feedback draft as a mixed list of text, image and audio rows, with the layout chosen
 * from each item's type code 0, 1 or 2. Audio rows get a width that grows with the clip's
 * duration, plus a play control. One shared MediaPlayer plays one clip at a time, and
 * playingPosition and currentAnimation record which row started it, so a tap on another row stops
 * the previous row's animation first. Every row has a delete button that removes its item by
 * position. The constructor needs an Activity to read the screen density used for the audio width.
 */
package app.home.list;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.feedback.FeedBackBean;

import app.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class FeedbackAdapter extends BaseRecyclerAdapter<FeedBackBean, FeedbackAdapter.FeedbackViewHolder> {

    /**
     * One holder type serves all three layouts. findViewById returns null for an id that a layout
     * lacks, so each view can only be used with the types whose layout contains it.
     */
    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView coverImage;
        public ImageView playIcon;
        public ImageView deleteButton;

        public FeedbackViewHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.text_view);
            deleteButton = view.findViewById(R.id.delete_button);
            coverImage = view.findViewById(R.id.cover_image);
            playIcon = view.findViewById(R.id.play_icon);
        }

        public static TextView getTextView(FeedbackViewHolder holder) {
            return holder.textView;
        }

        public static ImageView getCoverImage(FeedbackViewHolder holder) {
            return holder.coverImage;
        }

        public static ImageView getPlayIcon(FeedbackViewHolder holder) {
            return holder.playIcon;
        }

        public static ImageView getDeleteButton(FeedbackViewHolder holder) {
            return holder.deleteButton;
        }
    }

    /**
     * Shared by all audio rows and owned by the adapter; it is reset before each new source is
     * set.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Position of the clip last started; -1 before any playback.
     */
    public int playingPosition = -1;
    /**
     * Animation of the playing row's icon. It is kept so a later tap can stop it and give that row
     * its still icon back.
     */
    public AnimationDrawable currentAnimation;
    public DisplayMetrics metrics;

    public FeedbackAdapter(Activity activity) {
        this.context = activity;
        metrics = new DisplayMetrics();
        // Fills metrics from the default display; its density converts the dp width of audio rows
        // into pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type, so onCreateViewHolder receives 0, 1 or 2 for
        // the known kinds.
        return items.get(position).getType();
    }

    public List<FeedBackBean> getItems() {
        return items;
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any other type falls back to the text layout.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_audio, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
                break;
        }
        return new FeedbackViewHolder(view);
    }

    @Override
    public void bindItem(FeedbackViewHolder holder, int position, FeedBackBean model) {
        // The cases use the same type codes as onCreateViewHolder. An unknown type gets the text
        // layout but no content.
        switch (model.getType()) {
            case 0:
                holder.textView.setText(model.getText());
                break;
            case 1:
                Glide.with(context).load(model.getUrl()).into(FeedbackViewHolder.getCoverImage(holder));
                break;
            case 2:
                // 语音条宽度随时长变化，按 dp 计算后换算为像素
                double durationInSeconds = model.getDuration();
                // Quadratic in seconds, giving dp. For 10 s: -0.04*100 + 4.526*10 + 75.214 =
                // 116.474, cut to 116 dp, which is 232 px at density 2.0. A clip of 0 s gives 75
                // dp.
                double widthForDuration = -0.04 * durationInSeconds * durationInSeconds + 4.526 * durationInSeconds + 75.214;
                // The inner cast truncates the dp value before scaling, and the outer cast
                // truncates the pixel result.
                holder.textView.setWidth((int) ((int) widthForDuration * metrics.density));
                holder.playIcon.setImageResource(R.drawable.audio_s3);
                // The whole text bar is the play target, not just the icon.
                holder.textView.setOnClickListener(v -> onPlayClicked(holder, position, v));
                break;
        }
        // The delete button is wired for every type, so each layout needs a delete_button view.
        holder.deleteButton.setOnClickListener(v -> onRemoveClicked(position, v));
    }

    private void onRemoveClicked(int position, View view) {
        removeItem(position);
    }

    private void onPlayClicked(FeedbackViewHolder holder, int position, View view) {
        // Any running animation is stopped first. Its ImageView, found through the drawable's
        // callback, gets the still icon back; this covers a tap on a different row.
        if (currentAnimation != null) {
            currentAnimation.stop();
            if (currentAnimation.getCallback() instanceof ImageView) {
                ((ImageView) currentAnimation.getCallback()).setImageResource(R.drawable.audio_s3);
            }
        }
        // A second tap on the row that is playing stops playback. Any other tap starts this row's
        // clip in place of whatever was playing.
        if (mediaPlayer.isPlaying() && playingPosition == position) {
            holder.playIcon.setImageResource(R.drawable.audio_s3);
            mediaPlayer.stop();
        } else {
            playAudio(position, holder);
        }
    }

    /**
     * Runs when a clip ends. The player is reset so the next playAudio can set a new source.
     */
    private void onPlaybackComplete(FeedbackViewHolder holder, MediaPlayer mp) {
        currentAnimation.stop();
        mediaPlayer.reset();
        holder.playIcon.setImageResource(R.drawable.audio_s3);
    }

    public void playAudio(int position, FeedbackViewHolder holder) {
        // Recorded before the source loads, so a failed attempt still leaves this position stored.
        playingPosition = position;
        holder.playIcon.setImageResource(R.drawable.animation_list);
        // The cast needs the icon to hold an AnimationDrawable after the resource is set on the
        // line above.
        currentAnimation = (AnimationDrawable) holder.playIcon.getDrawable();
        try {
            // reset returns the player to the idle state, which setDataSource needs after an
            // earlier clip or a stop.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(items.get(position).getUrl());
            if (!mediaPlayer.isPlaying()) {
                // prepare() is synchronous, so the tap waits until the source is ready. A failure
                // in setDataSource or prepare resets the player and restores the still icon.
                mediaPlayer.prepare();
                mediaPlayer.start();
                currentAnimation.start();
            }
            // Registered after start. The listener captures this holder, so completion restores
            // the icon of the row that started the clip.
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(holder, mp));
        } catch (Exception e) {
            currentAnimation.stop();
            mediaPlayer.reset();
            holder.playIcon.setImageResource(R.drawable.audio_s3);
        }
    }
}
