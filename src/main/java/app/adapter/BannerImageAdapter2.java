/*
 * Supplies the pages of a banner carousel; each list item is an image address that Glide loads
 * into a full-size ImageView. onCreateHolder builds one plain image view per page, and onBindView
 * fills it, with the mode field choosing between a plain load and a rounded-corner load.
 */
package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter2 extends BannerAdapter<String, BannerImageAdapter2.BannerImageHolder2> {
    /**
     * This is read on every bind, so changing it affects only pages bound afterwards.
     */
    public int mode;
    public Activity activity;

    public BannerImageAdapter2(Activity activity, List<String> data, int mode) {
        super(data);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public BannerImageHolder2 onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //主动拉伸图片填充容器，这样在图片未等比情况下也无黑边
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder2(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder2 holder, String data, int position, int size) {
        // mode 为 1 时加载原图，否则加 30 的圆角
        if (mode == 1) {
            // Glide rejects loads for a destroyed activity with an exception, so the load is
            // skipped and the view keeps whatever image it held.
            if (!activity.isDestroyed()){
                Glide.with(activity).load(data)
                        .into(holder.imageView);
            }
        } else {
            if (!activity.isDestroyed()){
                // RoundedCorners takes its radius in pixels, so 30 is not scaled for screen
                // density.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(activity).load(data).apply(requestOptions)
                        .into(holder.imageView);
            }
        }
    }

    public static class BannerImageHolder2 extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerImageHolder2(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
