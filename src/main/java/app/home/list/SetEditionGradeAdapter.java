/*
 * Shows a selectable list of named options. The option whose bean check flag is set gets a
 * different text colour and a visible check icon. Taps pass position, id and name to the inherited
 * item listener. The adapter keeps its own mContext, filled on first holder creation and read when
 * binding.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.SetEditionGradeBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.SetEditionGradeItemBinding;

public class SetEditionGradeAdapter extends BaseRecyclerAdapter<SetEditionGradeBean.DataBean, SetEditionGradeAdapter.SetEditionGradeHolder> {
    public Context mContext;

    @Override
    public void bindItem(@NonNull SetEditionGradeHolder holder, int position, SetEditionGradeBean.DataBean dataBean) {
        holder.binding.titleText.setText(dataBean.getName());
        // Both branches set a colour, so a recycled row never keeps the previous item's selected
        // styling.
        holder.binding.titleText.setTextColor(dataBean.isCheck() ? mContext.getResources().getColor(2131099760) : mContext.getResources().getColor(2131099745));
        // GONE collapses the icon's space for unselected rows instead of leaving a blank area.
        holder.binding.checkIcon.setVisibility(dataBean.isCheck() ? View.VISIBLE : View.GONE);
        // Position is captured when the row is bound; the listener receives that value, not a
        // fresh adapter position.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, dataBean, view));
    }

    private void onItemClicked(int position, SetEditionGradeBean.DataBean dataBean, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, dataBean.getId(), dataBean.getName());
        }
    }

    @NonNull
    @Override
    public SetEditionGradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        SetEditionGradeItemBinding binding = SetEditionGradeItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new SetEditionGradeHolder(binding);
    }

    public static class SetEditionGradeHolder extends RecyclerView.ViewHolder {

        public SetEditionGradeItemBinding binding;

        public SetEditionGradeHolder(@NonNull SetEditionGradeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
