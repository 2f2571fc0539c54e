/*
 * Lists knowledge points, each with a checkbox, and reports checkbox taps through its own
 * OnItemCheckListener rather than the inherited item listener. On bind the bean's check flag sets
 * the box. A tap sends the bound position and the holder's CheckBox to the listener. The adapter
 * itself never writes the flag back to the bean.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.error.SearchKnowledgeBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.SearchKnowledgeItemBinding;

public class SearchKnowledgeAdapter2 extends BaseRecyclerAdapter<SearchKnowledgeBean.DataBean, SearchKnowledgeAdapter2.SearchKnowledgeHolder> {
    public Context mContext;
    /**
     * Receives the position captured at bind time and the row's CheckBox. The box has already been
     * toggled by the tap, because CompoundButton toggles before calling its click listener.
     */
    public  interface  OnItemCheckListener{
        void  onItemCheck(int position, CheckBox checkBox);
    }
    public OnItemCheckListener itemCheckListener;

    public void setItemCheckListener(OnItemCheckListener itemCheckListener){
        this.itemCheckListener  = itemCheckListener;
    }


    @Override
    public void bindItem(@NonNull SearchKnowledgeHolder holder, int position, SearchKnowledgeBean.DataBean dataBean) {
        holder.binding.nameText.setText(dataBean.getName());
        // setChecked does not invoke click listeners, so restoring the state from the bean on bind
        // never reports a check.
        holder.binding.checkBox.setChecked(dataBean.isCheck());
        holder.binding.checkBox.setOnClickListener(view -> onItemClicked(position,holder,view));

    }

    /**
     * Does nothing when no check listener has been set.
     */
    private  void onItemClicked(int position, SearchKnowledgeHolder holder, View view){
        if (itemCheckListener!=null){
            itemCheckListener.onItemCheck(position,holder.binding.checkBox);
        }
    }

    @NonNull
    @Override
    public SearchKnowledgeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        SearchKnowledgeItemBinding binding = SearchKnowledgeItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new SearchKnowledgeHolder(binding);
    }

    public static class SearchKnowledgeHolder extends RecyclerView.ViewHolder {

        public SearchKnowledgeItemBinding binding;

        public SearchKnowledgeHolder(@NonNull SearchKnowledgeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
