/*
 * Lists titled entries with an icon that switches between two drawable resources by the bean's
 * check flag, and forwards taps with position, id and title to the inherited item listener.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.cls.SpeakBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.SpeakItemBinding;

public class SpeakAdapter extends BaseRecyclerAdapter<SpeakBean, SpeakAdapter.SpeakHolder> {

    @Override
    public void bindItem(@NonNull SpeakHolder holder, int position, SpeakBean speakBean) {
        holder.binding.titleText.setText(speakBean.getTitle());
        // The image is set in both cases, so a recycled row always shows the icon for its current
        // bean.
        holder.binding.iconImage.setImageResource(speakBean.isCheck() ? 2131231512 : 2131231516);
        // Position is captured at bind time; the listener gets that value, not a fresh adapter
        // position.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, speakBean, view));
    }

    private void onItemClicked(int position, SpeakBean speakBean, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, speakBean.getId(), speakBean.getTitle());
        }
    }

    @NonNull
    @Override
    public SpeakHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inherited context is captured once from the first parent and reused for every later
        // inflation and for binding.
        if (context == null) {
            context = parent.getContext();
        }
        SpeakItemBinding binding = SpeakItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SpeakHolder(binding);
    }

    public static class SpeakHolder extends RecyclerView.ViewHolder {

        public SpeakItemBinding binding;

        public SpeakHolder(@NonNull SpeakItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
