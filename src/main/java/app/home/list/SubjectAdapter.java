/*
 * Shows subject names as single text cells. The checked subject gets its own text colour and
 * background, and taps are reported with position, id and name to the inherited item listener.
 * Views are inflated from a layout resource id, and the TextView is looked up once per holder.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.SubjectBean;

import app.base.BaseRecyclerAdapter;

public class SubjectAdapter extends BaseRecyclerAdapter<SubjectBean.DataBean, SubjectAdapter.SubjectHolder> {

    @Override
    public void bindItem(@NonNull SubjectHolder holder, int position, SubjectBean.DataBean dataBean) {
        holder.textView.setText(dataBean.getName());
        // Both branches set colour and background, so a recycled cell is fully restyled on every
        // bind.
        if (dataBean.isCheck()) {
            holder.textView.setTextColor(context.getResources().getColor(2131100141));
            holder.textView.setBackgroundResource(2131231562);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(2131100094));
            holder.textView.setBackgroundResource(2131231619);
        }
        holder.itemView.setOnClickListener(view -> onItemClicked(position, dataBean, view));
    }

    private void onItemClicked(int position, SubjectBean.DataBean dataBean, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, dataBean.getId(), dataBean.getName());
        }
    }

    @NonNull
    @Override
    public SubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // The inflated layout must contain a view with id textView; otherwise the holder's field
        // is null and bindItem fails on setText.
        View view = LayoutInflater.from(context).inflate(2131493105, parent, false);
        return new SubjectHolder(view);
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public SubjectHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the holder is created, so binding does no per-row findViewById.
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
