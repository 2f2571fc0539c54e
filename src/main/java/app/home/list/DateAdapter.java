/*
 * Lays out the day cells of one month, which MonthAdapter shows in a seven-column grid, and turns
 * taps on real days into a date-string callback. bindItem styles each cell by its type and enables
 * or disables it. onDayClick then filters taps by type and time before calling the
 * DateClickListener set through setClickListener.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.date.MonthEntity;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemTextBinding;
import com.blankj.utilcode.util.StringUtils;

public class DateAdapter extends BaseRecyclerAdapter<MonthEntity.DateEntity, DateAdapter.DateViewHolder> {
    /**
     * Receives the tapped day's time string, not its day number.
     */
    public interface DateClickListener {
        void onDateSelected(String date);
    }
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public ItemTextBinding binding;


        public DateViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemTextBinding getBinding(DateViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Null until setClickListener is called; taps are dropped while it is null.
     */
    public DateClickListener listener;
    /**
     * Type-0 cells and cells whose time makes StringUtils.isEmpty return true are ignored. Only then is the time
     * string forwarded.
     */
    private void onDayClick(MonthEntity.DateEntity item, View view) {
        if (item.getType() == 0){
            return;
        }
        // Type 3 cells are not filtered by this method; only the setEnabled(false) in bindItem
        // applies to them.
        if (StringUtils.isEmpty(item.getTime())){
            return;
        }
        if (listener != null) {
            listener.onDateSelected(item.getTime());
        }
    }
    @Override
    public void bindItem(DateAdapter.DateViewHolder holder, int position, final MonthEntity.DateEntity item) {
        holder.getBinding(holder).textView.setText(String.valueOf(item.getDate()));
        // Resetting the background to 0 removes the orange circle a recycled type-1 cell may still
        // carry.
        holder.getBinding(holder).textView.setBackgroundResource(0);
        // type 0: blank cell, 1: circled day, 2: enabled day, 3: disabled day
        switch (item.getType()) {
            case 0:
                // Blank cells clear the number set just above, so they show no text.
                holder.getBinding(holder).textView.setText("");
                holder.itemView.setEnabled(false);
                break;
            case 3:
                holder.getBinding(holder).textView.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.start));
                holder.itemView.setEnabled(false);
                break;
            case 2:
                holder.getBinding(holder).textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.itemView.setEnabled(true);
                break;
            // Type 1 changes the color and background and enables the cell.
            case 1:
                holder.getBinding(holder).textView.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.white));
                holder.getBinding(holder).textView.setBackgroundResource(R.drawable.shape_orange_circle);
                holder.itemView.setEnabled(true);
                break;
        }
        // Every cell gets a listener whatever its type; onDayClick decides whether a tap is
        // forwarded.
        holder.itemView.setOnClickListener(v -> onDayClick(item, v));
    }

    @Override
    public DateAdapter.DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemTextBinding layout = ItemTextBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DateViewHolder(layout);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setClickListener(DateClickListener clickListener) {
        this.listener = clickListener;
    }
}
