/*
 * Lists finished items by name and finish time. The divider under the last row is hidden, and
 * tapping a row hands the item's URL to ReflectsUtils.parseUri.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.FinalListBean;
import com.pelratix.student.utils.ReflectsUtils;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.FinalListItemBinding;
import com.blankj.utilcode.util.TimeUtils;

public class FinalListAdapter extends BaseRecyclerAdapter<FinalListBean.ListBean, FinalListAdapter.FinalListViewHolder> {

    public static class FinalListViewHolder extends RecyclerView.ViewHolder {

        public FinalListItemBinding binding;

        public FinalListViewHolder(@NonNull FinalListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public FinalListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }

        FinalListItemBinding binding = FinalListItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new FinalListViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull FinalListViewHolder viewHolder, int position, FinalListBean.ListBean item) {
        viewHolder.binding.nameText.setText(item.getName());

        // finish_time is a numeric string of seconds; multiplying by 1000 gives milliseconds, e.g.
        // "90" becomes 90000.
        String finishTime =  TimeUtils.millis2String(Long.parseLong(item.getFinish_time()) * 1000L);
        viewHolder.binding.finishTimeText.setText("完成时间：" + finishTime);

        // The position is compared with the list size at bind time, so with 5 items only position
        // 4 hides its divider. A row bound earlier keeps its state until it is bound again.
        viewHolder.binding.divider.setVisibility(items.size() - 1 == position ? View.GONE : View.VISIBLE);

        // The URL is passed on without being inspected here; ReflectsUtils decides where it leads.
        viewHolder.itemView.setOnClickListener(v -> ReflectsUtils.getInstance().parseUri(item.getUrl()));
    }
}
