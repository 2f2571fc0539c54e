/*
 * Fills credit-ranking rows with a rank number, a display name, a credit total and an avatar, with
 * the numbering starting at 4. A row is inflated only when no recycled view is given, and its
 * binding is kept in a CreditsRankHolder tag. Every field is rebound on each call.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.learning.GrowUpBean;

import com.bumptech.glide.Glide;
import app.base.BaseListAdapter;
import app.ui.binding.ItemCreditsBinding;
import app.userdata.UserSession;

public class CreditsRankAdapter extends BaseListAdapter<GrowUpBean.DataBean.CreditsListBean> {

    /**
     * Set from the first inflating parent when null; also serves as the context for the Glide
     * request.
     */
    public Context parentContext;




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CreditsRankHolder holder;
        if (convertView == null){
            if (parentContext == null){
                parentContext = parent.getContext();
            }
            ItemCreditsBinding binding = ItemCreditsBinding.inflate(LayoutInflater.from(parentContext), parent, false);
            convertView = binding.getRoot();
            holder = new CreditsRankHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (CreditsRankHolder) convertView.getTag();
        }
        // the first list position shows rank 4
        holder.getBinding().rankText.setText(String.valueOf(position + 4));
        // UserSession.showDisplayName decides how real name, nickname and member id become the
        // text in nameText. For example, position 6 gets rank 10 on the line above.
        UserSession.showDisplayName(holder.getBinding().nameText, items.get(position).getRealname(), items.get(position).getNickname(), items.get(position).getMember_id());
        holder.getBinding().creditsText.setText(items.get(position).getCredits_total());
        // Glide shows icon_def_avatar until the photo loads. A new request into the same view
        // replaces the earlier one, so a recycled row does not keep a stale avatar.
        Glide.with(parentContext)
                .load(items.get(position).getPhoto())
                .placeholder(R.drawable.icon_def_avatar)
                .into(holder.getBinding().avatar);
        return convertView;
    }

    public static class CreditsRankHolder{

        public ItemCreditsBinding binding;

        public CreditsRankHolder(ItemCreditsBinding binding) {
            this.binding = binding;
        }

        public ItemCreditsBinding getBinding() {
            return binding;
        }

    }

}
