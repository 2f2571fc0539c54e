/*
 * Shows class members in a RecyclerView, grouped by the uppercase first letter of each name's
 * pinyin, with a letter header and a role badge. setData stores the list through the base adapter;
 * letters() then tags each member with A–Z or "#" and sorts the list with PinyinComparator.
 * bindItem shows a header only on the first row carrying each letter. Clicks go to the base
 * itemClickListener with the member's user id and real name.
 */
package ui.classmembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.ClassMembersBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemMemberBinding;
import com.student.app.helper.sort.PinyinComparator;
import app.util.LogUtils;
import app.util.PinyinUtil;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.List;

public class ClassMembersAdapter extends BaseRecyclerAdapter<ClassMembersBean.DataBean, ClassMembersAdapter.MemberViewHolder> {
    /**
     * Shadows the base class's context field. It is filled lazily in onCreateViewHolder and used
     * for Glide.
     */
    public Context context;

    @Override
    public void setData(List<ClassMembersBean.DataBean> classMembersBeans) {
        super.setData(classMembersBeans);
        letters();
    }

    /**
     * Returns the char code of the row's letter, e.g. "B" gives 66; the row must already have been
     * tagged by letters().
     */
    public int getSectionForPosition(int position) {
        return items.get(position).getLetters().charAt(0);
    }

    /**
     * Linear scan for the first row whose letter matches the char code, returning -1 if none does;
     * bindItem calls it for every row it binds.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).getLetters().toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    //获取首字母
    public final void letters() {
        // A null or empty list skips both tagging and sorting.
        if (items != null && items.size() > 0) {
            Observable.fromIterable(items)
                    .subscribe(new Observer<ClassMembersBean.DataBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(ClassMembersBean.DataBean bean) {
                            // An empty pinyin gets "#". Otherwise only the first character is
                            // uppercased and kept if it is A–Z: pinyin "zhang" gives "Z", while a
                            // leading digit or symbol gives "#".
                            String letters = PinyinUtil.getPinyin(bean.getRealname());
                            if (StringUtils.isEmpty(letters) || letters.length() <= 0) {
                                bean.setLetters("#");
                            } else {
                                String fistChar = letters.substring(0, 1);
                                fistChar = fistChar.toUpperCase();
                                if (fistChar.matches("[A-Z]")) {
                                    bean.setLetters(fistChar.toUpperCase());
                                } else {
                                    bean.setLetters("#");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Runs once every row is tagged; the sort reorders items in place and
                            // does not notify observers itself.
                            LogUtils.print("---onComplete()");
                            //字母排序
                            Collections.sort(items, new PinyinComparator());
                        }

                    });
        }


    }

    @Override
    public void bindItem(MemberViewHolder holder, final int position, final ClassMembersBean.DataBean data) {
        // A header shows only on the first row with its letter, e.g. for rows tagged A, A, B,
        // positions 0 and 2 show headers. The raw char and the uppercased lookup agree because
        // letters() stores only uppercase letters or "#".
        int letter = getSectionForPosition(position);
        int position1 = getPositionForSection(letter);
        if (position == position1) {
            holder.binding.letter.setVisibility(View.VISIBLE);
            holder.binding.letter.setText(data.getLetters());
        } else {
            holder.binding.letter.setVisibility(View.GONE);
        }
        holder.binding.name.setText(data.getRealname());

        com.bumptech.glide.Glide.with(context)
                .load(data.getPhoto())
                .placeholder(R.mipmap.ic_h_default)
                .into(holder.binding.avatar);
        // The badge is reset on every bind because holders are recycled. The checks run in order,
        // so when several flags are "1", is_master overrides is_teacher, which overrides
        // is_manager.
        holder.binding.roleIcon.setVisibility(View.INVISIBLE);
        if (data.getIs_manager().equals("1")) {
            holder.binding.roleIcon.setImageResource(R.mipmap.icon_ban_zhu);
            holder.binding.roleIcon.setVisibility(View.VISIBLE);
        }
        if (data.getIs_teacher().equals("1")) {
            holder.binding.roleIcon.setImageResource(R.mipmap.icon_lao_shi);
            holder.binding.roleIcon.setVisibility(View.VISIBLE);
        }
        if (data.getIs_master().equals("1")) {
            holder.binding.roleIcon.setImageResource(R.mipmap.icon_zhu_ren);
            holder.binding.roleIcon.setVisibility(View.VISIBLE);
        }
        // position is captured at bind time, so the listener reports the position this row had
        // when it was last bound.
        holder.itemView.setOnClickListener(view -> onMemberClick(position, data, view));
    }


    @NonNull
    @Override
    public ClassMembersAdapter.MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the parent's context on first use, so inflation and Glide have a context even if
        // none was assigned.
        if (context == null) {
            context = parent.getContext();
        }
        ItemMemberBinding binding = ItemMemberBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MemberViewHolder(binding);
    }


    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public ItemMemberBinding binding;

        public MemberViewHolder(ItemMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Does nothing without a listener; otherwise it reports the member's user id and real name.
     */
    private void onMemberClick(int position, ClassMembersBean.DataBean data, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, data.getUser_id(), data.getRealname());
        }
    }
}
