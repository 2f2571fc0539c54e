/*
 * Shows the section rows nested inside ChapterAdapter2, each with a name, a check mark and its own
 * child list drawn by ChildCheckAdapter. Selection is single across the whole list: tapping a
 * section or a child first clears every section flag and every child flag in items, then sets the
 * tapped one and redraws. The chosen section name, or "section/child" for a child, is handed to
 * the parent adapter's notifySelected. Check state is kept on the data beans, so it survives the
 * new ChildCheckAdapter created on each bind.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.increase.IncreaseBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.IncreaseItemBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IncreaseAdapter extends BaseRecyclerAdapter<IncreaseBean.DataBean, IncreaseAdapter.IncreaseHolder> {
    public Context itemContext;
    /**
     * The link used to report selections; both tap handlers call through it.
     */
    public ChapterAdapter2 parentAdapter;

    public IncreaseAdapter(ChapterAdapter2 parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    @Override
    public void bindItem(IncreaseHolder holder, int position, IncreaseBean.DataBean object) {
        IncreaseHolder.getBinding(holder).nameText.setText(object.getName());
        // itemContext is set in onCreateViewHolder, which runs before this bind.
        IncreaseHolder.getBinding(holder).nameText.setTextColor(itemContext.getResources().getColor(object.isCheck() ? R.color.colorPrimary : R.color.FF51546B));
        IncreaseHolder.getBinding(holder).selectedMark.setVisibility(object.isCheck() ? View.VISIBLE : View.GONE);
        ChildCheckAdapter childCheckAdapter = new ChildCheckAdapter();
        IncreaseHolder.getBinding(holder).childRecyclerView.setLayoutManager(new LinearLayoutManager(itemContext));
        IncreaseHolder.getBinding(holder).childRecyclerView.setAdapter(childCheckAdapter);

        // The child list is filled only when it is non-empty; otherwise the freshly created child
        // adapter stays empty.
        if (object.getChildren() != null && object.getChildren().size() > 0) {
            childCheckAdapter.setData(object.getChildren());
        }

        holder.itemView.setOnClickListener(v -> onParentItemClick(object, childCheckAdapter, v));
        // The lambda captures this row's bean and child adapter, so a child tap acts on the row
        // that was bound here.
        childCheckAdapter.setOnItemClickListener((subPosition, id, title) -> onChildItemClick(childCheckAdapter, object, subPosition, id, title));
    }

    /**
     * Parent checks and child checks across all items are cleared before the tapped
     * child is checked. The report joins the names, e.g. parent "A" and child "B" give "A/B".
     */
    private void onChildItemClick(ChildCheckAdapter childCheckAdapter, IncreaseBean.DataBean object, int subPosition, String id, String title) {
        clearChecks();
        for (IncreaseBean.DataBean dataBean : items) {
            if (dataBean.getChildren() != null) {
                for (IncreaseBean.DataBean.ChildrenBean childrenBean : dataBean.getChildren()) {
                    childrenBean.setCheck(false);
                }
            }
        }
        // The tapped row's own child adapter is also told to clear its checks before the new flag
        // is set.
        childCheckAdapter.clearChecks();
        // subPosition indexes this bean's children, the same list given to the child adapter's
        // setData.
        object.getChildren().get(subPosition).setCheck(true);
        // Redrawing this adapter rebinds every row, which clears marks in other sections; the
        // tapped row's child adapter is a separate adapter, so it is redrawn separately.
        notifyDataSetChanged();
        childCheckAdapter.notifyDataSetChanged();
        //下面需要回调
        parentAdapter.notifySelected(object.getName() + "/" + object.getChildren().get(subPosition).getName());
    }

    /**
     * Uses the same clearing as the child path, but checks the section itself and reports only its
     * name.
     */
    private void onParentItemClick(IncreaseBean.DataBean object, ChildCheckAdapter childCheckAdapter, View view) {
        //选择一个就把所有重置掉
        clearChecks();
        object.setCheck(true);
        // Walks each section's children and unchecks every one; the empty Observer callbacks
        // ignore subscription and completion.
        Observable.fromIterable(items).subscribe(new Observer<IncreaseBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IncreaseBean.DataBean dataBean) {
                if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
                    Observable.fromIterable(dataBean.getChildren()).subscribe(new Observer<IncreaseBean.DataBean.ChildrenBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(IncreaseBean.DataBean.ChildrenBean childrenBean) {
                            childrenBean.setCheck(false);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // The same two redraws as in the child path: all rows, then the tapped row's children.
        notifyDataSetChanged();
        childCheckAdapter.notifyDataSetChanged();

        //下面需要回调
        parentAdapter.notifySelected(object.getName());
    }

    /**
     * Unchecks sections only, and children are left as they are, which is why both tap handlers
     * clear children separately. A null or empty items list does nothing.
     */
    public void clearChecks() {
        if (items != null && items.size() > 0) {
            Observable.fromIterable(items).forEach(dataBean -> dataBean.setCheck(false));
        }
    }

    //创建ViewHolder
    @Override
    public IncreaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured once and reused for the color lookups and the nested layout
        // managers.
        if (itemContext == null) itemContext = parent.getContext();
        IncreaseItemBinding binding = IncreaseItemBinding.inflate(LayoutInflater.from(itemContext), parent, false);
        return new IncreaseHolder(binding);
    }

    public static class IncreaseHolder extends RecyclerView.ViewHolder {
        public IncreaseItemBinding binding;

        public IncreaseHolder(IncreaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static IncreaseItemBinding getBinding(IncreaseHolder holder) {
            return holder.binding;
        }
    }
}
