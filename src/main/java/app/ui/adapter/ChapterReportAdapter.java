/*
 * Renders each knowledge point of a chapter report as a row with its name, question count and
 * percentage, and opens a video-choice popup when the row's subtitle is tapped. A row is inflated
 * only when no recycled view is passed in, and its binding is kept in a ChapterReportHolder stored
 * as the view tag. Text, color and click listener are rebound on every call. The grade and chapter
 * ids given at construction go to the popup together with the item's id and video count.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.increase.ChapterReportBean;
import com.pelratix.student.popup.ChoosePointVideoPopup;

import com.lxj.xpopup.XPopup;
import app.base.BaseListAdapter;
import app.ui.binding.ItemInfoBinding;

public class ChapterReportAdapter extends BaseListAdapter<ChapterReportBean.DataBean.AllknowledgeBean> {

    /**
     * Taken from the first parent that inflates a row unless set beforehand; the popup builder and
     * the color lookups rely on it being non-null.
     */
    public Context parentContext;
    public String gradeId;
    public String chapterId;


    public ChapterReportAdapter(String gradeId, String chapterId) {
        this.gradeId = gradeId;
        this.chapterId = chapterId;
    }

    /**
     * Uses parentContext, which is already filled by the time a row exists to be tapped.
     */
    private void showVideoPopup(ChapterReportBean.DataBean.AllknowledgeBean item, View v){
        XPopup.Builder builder = new XPopup.Builder(parentContext);
        BasePopupView popup = new ChoosePointVideoPopup(parentContext, gradeId, chapterId, item.getId(), item.getVideo_num());
        builder.asCustom(popup);
        popup.show();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterReportHolder holder;
        if (convertView == null){
            if (parentContext == null){
                parentContext = parent.getContext();
            }
            ItemInfoBinding binding = ItemInfoBinding.inflate(LayoutInflater.from(parentContext), parent, false);
            convertView = binding.getRoot();
            holder = new ChapterReportHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (ChapterReportHolder) convertView.getTag();
        }
        ChapterReportBean.DataBean.AllknowledgeBean item = items.get(position);
        holder.getBinding().valueText.setText(item.getName());
        // For a total of 12 and a percent of 75 the text reads "12题/75%".
        holder.getBinding().titleText.setText(item.getTotal() + "题/" + item.getPercent() + "%");
        // The threshold is inclusive: 80 picks color_2cb24f and 79 picks color_f24f4f. Both
        // branches set a color, so a recycled row never keeps the previous item's color.
        if (item.getPercent() >= 80){
            holder.getBinding().titleText.setTextColor(parentContext.getResources().getColor(R.color.color_2cb24f));
        }else {
            holder.getBinding().titleText.setTextColor(parentContext.getResources().getColor(R.color.color_f24f4f));
        }
        // Reset on each bind so a recycled row opens the popup for the item it now shows.
        holder.getBinding().subtitleText.setOnClickListener(v -> showVideoPopup(item, v));
        return convertView;
    }


    public static class ChapterReportHolder{
        public ItemInfoBinding binding;

        public ChapterReportHolder(ItemInfoBinding binding) {
            this.binding = binding;
        }

        public ItemInfoBinding getBinding() {
            return binding;
        }
    }
}
