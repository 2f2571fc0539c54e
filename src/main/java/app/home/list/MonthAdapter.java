/*
 * Renders a calendar as a list of months, each with a title and a nested seven-column grid of
 * DateAdapter day cells. A day tap travels from DateAdapter's listener, through onDateSelected
 * here, to the MonthClickListener set by setChildClickListener. The outer screen thus receives the
 * date string without handling the inner adapters.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.date.MonthEntity;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemMonthBinding;

public class MonthAdapter extends BaseRecyclerAdapter<MonthEntity, MonthAdapter.MonthViewHolder> {

    /**
     * Null until setChildClickListener is called; day taps are dropped while it is null.
     */
    public MonthAdapter.MonthClickListener listener;
    public interface MonthClickListener {
        void onDateSelected(String date);
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public ItemMonthBinding binding;


        public MonthViewHolder(ItemMonthBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemMonthBinding getBinding(MonthViewHolder holder) {
            return holder.binding;
        }
    }

    private void onDateSelected(String date) {
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }

    @Override
    public void bindItem(MonthAdapter.MonthViewHolder holder, int position, final MonthEntity item) {
        holder.getBinding(holder).titleText.setText(item.getTitle());

        // A new DateAdapter and GridLayoutManager are created on every bind, so a recycled month
        // row never shows the previous month's days.
        DateAdapter dateAdapter = new DateAdapter();
        holder.getBinding(holder).daysRecycler.setAdapter(dateAdapter);
        holder.getBinding(holder).daysRecycler.setHasFixedSize(true);
        holder.getBinding(holder).daysRecycler.setLayoutManager(new GridLayoutManager(context, 7));

        dateAdapter.setData(item.getDateEntities());
        // The lambda goes through onDateSelected, which reads listener at tap time, so a listener
        // set after binding still receives taps.
        dateAdapter.setClickListener(date -> onDateSelected(date));
    }

    @Override
    public MonthAdapter.MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemMonthBinding layout = ItemMonthBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MonthViewHolder(layout);
    }

    public void setChildClickListener(MonthAdapter.MonthClickListener clickListener) {
        this.listener = clickListener;
    }
}
