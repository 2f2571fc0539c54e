/*
 * Lists help topics by title and opens each topic's URL in the web view activity when it is
 * tapped.
 */
package app.home.list;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.HelpBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemTitleBinding;
import app.util.StringUtil;
import com.blankj.utilcode.util.StringUtils;

public class HelpAdapter extends BaseRecyclerAdapter<HelpBean.DataBean, HelpAdapter.HelpViewHolder> {

    public static class HelpViewHolder extends RecyclerView.ViewHolder {

        public ItemTitleBinding binding;

        public HelpViewHolder(@NonNull ItemTitleBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public HelpViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        ItemTitleBinding binding = ItemTitleBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new HelpViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull HelpViewHolder viewHolder, int position, HelpBean.DataBean item) {
        viewHolder.binding.titleText.setText(item.getTitle());

        // The URL is parsed only when the row is tapped, not when it is bound.
        viewHolder.itemView.setOnClickListener(v -> {
            Uri uri = Uri.parse(item.getUrl());
            String scheme = uri.getScheme();
            // 应用内协议的链接在本地页面中打开
            if (!StringUtils.isEmpty(scheme) && scheme.equals("exampleapp")) {
                X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(item.getUrl()));
            } else {
                // Other schemes, such as http or https, are passed to the web view unchanged.
                X5WebViewActivity.openUrl(item.getUrl());
            }
        });
    }
}
