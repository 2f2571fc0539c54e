/*
 * Lists knowledge points, each with a name and a progress text such as "( done/total) ". Taps go
 * to the base adapter's item click listener with the point's id and name. Both bindItem and the
 * click handler read from the items list by position rather than using the bound item argument.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.bean.increase.KnowledegePointBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.TwoTextBinding2;

public class KnowledgePointAdapter extends BaseRecyclerAdapter<KnowledegePointBean.DataBean, KnowledgePointAdapter.KnowledgePointViewHolder> {

    public static class KnowledgePointViewHolder extends RecyclerView.ViewHolder {
        public TwoTextBinding2 binding;


        public KnowledgePointViewHolder(TwoTextBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static TwoTextBinding2 getBinding(KnowledgePointViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Looks the entry up in items at tap time, using the position captured at bind time. It reads
     * whatever sits at that index when the tap happens.
     */
    private void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, items.get(position).getId(), items.get(position).getName());
        }
    }
    @Override
    public void bindItem(KnowledgePointViewHolder holder, int position, final KnowledegePointBean.DataBean item) {
        holder.getBinding(holder).firstText.setText(items.get(position).getName());

        // Only the completed count is colored, because SpanUtils applies setForegroundColor to the
        // segment appended just before it. Example: 3 done of 10 gives "( 3/10) " with only the 3
        // colored.
        SpanUtils.with(holder.getBinding(holder).secondText)
                .append("( ")
                .append(items.get(position).getKnowledgePointCompleteNum())
                .setForegroundColor(context.getResources().getColor(R.color.c3c6ee4))
                .append("/")
                .append(items.get(position).getKnowledgePointNum())
                .append(") ")
                .create();

        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public KnowledgePointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Inflated with no parent or attach flag, so the layout root gets no parent-based layout
        // params at this point.
        TwoTextBinding2 layout = TwoTextBinding2.inflate(LayoutInflater.from(context));
        return new KnowledgePointViewHolder(layout);
    }
}
