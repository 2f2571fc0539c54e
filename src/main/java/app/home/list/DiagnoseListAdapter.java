/*
 * Binds each diagnose record to a stats card showing the title, the chapter count, the passed and
 * failed counts, and the last diagnose time. It also shows a prompt about unanswered units, which
 * is hidden when none remain. exam_mode picks whether the counts are worded as sections or as
 * knowledge points. Tapping a card opens the bundled local web page, routed by a fragment taken
 * from the record's URL.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.DiagnoseListBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemStatsBinding;
import app.util.StringUtil;
import com.blankj.utilcode.util.TimeUtils;

public class DiagnoseListAdapter extends BaseRecyclerAdapter<DiagnoseListBean.DataBean, DiagnoseListAdapter.DiagnoseListViewHolder> {

    public static class DiagnoseListViewHolder extends RecyclerView.ViewHolder {

        public ItemStatsBinding binding;

        public DiagnoseListViewHolder(@NonNull ItemStatsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public DiagnoseListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }

        ItemStatsBinding binding = ItemStatsBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new DiagnoseListViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull DiagnoseListViewHolder viewHolder, int position, DiagnoseListBean.DataBean item) {

        viewHolder.binding.labelText7.setText(item.getTitle());

        //  2-小节诊断，其他-知识点诊断
        if (item.getExam_mode().equals("2")) {
            viewHolder.binding.labelText4.setText("小节：" + item.getSection_num());
            viewHolder.binding.labelText1.setText("还有" + item.getNot_answer() + "小节未做， 马上去做");
        } else {
            viewHolder.binding.labelText4.setText("知识点：" + item.getSection_num());
            viewHolder.binding.labelText1.setText("还有" + item.getNot_answer() + "知识点未做， 马上去做");
        }
        viewHolder.binding.labelText2.setText("包含：" + item.getChapter_num() + "章");
        viewHolder.binding.labelText6.setText("通过：" + item.getSection_pass());
        viewHolder.binding.labelText3.setText("未通过：" + item.getSection_fail());

        // update_time is a numeric string of seconds. Multiplying by 1000 gives the milliseconds
        // that millis2String expects, e.g. "1500" becomes 1500000. A non-numeric value makes
        // parseLong throw.
        String updateTime = TimeUtils.millis2String(Long.parseLong(item.getUpdate_time()) * 1000L);
        viewHolder.binding.labelText5.setText("最后一次诊断：" + updateTime);

        // When there are zero unanswered units the prompt is hidden, so a finished record shows no
        // call to act.
        viewHolder.binding.labelText1.setVisibility(item.getNot_answer() == 0 ? View.GONE : View.VISIBLE);

        // The result of StringUtil.getUrlFragment on the record URL is appended after # to the
        // asset page, so the local page routes on it.
        viewHolder.itemView.setOnClickListener(v -> X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(item.getUrl())));
    }
}
