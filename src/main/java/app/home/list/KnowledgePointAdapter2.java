/*
 * Lists knowledge points, each with its name, a video marker and a mastery line. A tap reports the
 * point's position, id and name to the base adapter's item click listener.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.bean.increase.KnowledegePointBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.KnowledgePointItemBinding;
import com.blankj.utilcode.util.StringUtils;

public class KnowledgePointAdapter2 extends BaseRecyclerAdapter<KnowledegePointBean.DataBean, KnowledgePointAdapter2.KnowledgePointViewHolder> {

    public static class KnowledgePointViewHolder extends RecyclerView.ViewHolder {

        public KnowledgePointItemBinding binding;

        public KnowledgePointViewHolder(@NonNull KnowledgePointItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public KnowledgePointViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }

        KnowledgePointItemBinding binding = KnowledgePointItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new KnowledgePointViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull KnowledgePointViewHolder viewHolder, int position, KnowledegePointBean.DataBean item) {

        // 知识点名
        viewHolder.binding.titleText.setText(item.getName());

        // INVISIBLE keeps the icon's space, so titles line up whether or not a point has video.
        viewHolder.binding.videoIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.INVISIBLE);


        // 掌握度
        SpanUtils spanUtils = SpanUtils.with(viewHolder.binding.progressText);
        spanUtils.append("掌握度：");
        // A null or empty percent shows the not-done text. Otherwise the value gets a percent
        // sign, e.g. 80 becomes 80%.
        spanUtils.append(StringUtils.isEmpty(item.getPercent()) ? "未做" : item.getPercent() + "%");
        // setForegroundColor applies to the span appended last, so only the value is orange, not
        // the label before it.
        spanUtils.setForegroundColor(context.getResources().getColor(R.color.colorOrange)).create();

        viewHolder.itemView.setOnClickListener(v -> onItemClicked(position, item, v));
    }

    /**
     * Does nothing when no listener is set.
     */
    private void onItemClicked(int position, KnowledegePointBean.DataBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item.getId(), item.getName());
        }
    }
}
