/*
 * RecyclerView adapter for knowledge points. Each row shows the name, a wrong-answer count, the
 * update time and a video icon, and a tap opens either a video player or a local diagnosis page.
 * onCreateViewHolder inflates the binding and wraps it in a KnowledgePointHolder, and bindItem
 * fills that holder for one item. The subject id from the constructor goes into both tap targets.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.activity.KnowledgeVideoPlayActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.error.KnowledgePointBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemKnowledgePointBinding;

public class KnowledgePointAdapter extends BaseRecyclerAdapter<KnowledgePointBean.DataBean.KnowledgepointsBean, KnowledgePointAdapter.KnowledgePointHolder> {

    public String subjectId;

    public KnowledgePointAdapter(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * isVideo() picks the target. For a video, the launch gets the knowledge id, the subject id,
     * two empty strings and false. Otherwise the ids are appended without encoding, so knowledge
     * 12 and subject 3 give "...diagnose?knowledge_id=12&chapter_id=&subject_id=3&book_id=".
     */
    private void openKnowledge(KnowledgePointBean.DataBean.KnowledgepointsBean item, View v) {
        if (item.isVideo()) {
            // 视频学习
            KnowledgeVideoPlayActivity.launch(item.getKnowledge_id(), subjectId, "", "", false);
        } else {
            // 考点诊断
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/exam/diagnose?knowledge_id=" + item.getKnowledge_id() + "&chapter_id=&subject_id=" + subjectId + "&book_id=");
        }
    }

    @Override
    public void bindItem(KnowledgePointHolder holder, int position, KnowledgePointBean.DataBean.KnowledgepointsBean item) {
        holder.getBinding().knowledgeName.setText(item.getKnowledge_name());
        // A wrong count of 3 reads "做错3次".
        holder.getBinding().wrongCount.setText("做错" + item.getWrong_question() + "次");
        holder.getBinding().updateTime.setText(item.getUpdate_time());
        // GONE removes the icon's space for points without a video.
        holder.getBinding().videoIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> openKnowledge(item, v));
    }

    @Override
    public KnowledgePointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Filled from the parent the first time a holder is made.
        if (context == null) {
            context = parent.getContext();
        }
        ItemKnowledgePointBinding binding = ItemKnowledgePointBinding.inflate(LayoutInflater.from(context), parent, false);
        return new KnowledgePointHolder(binding);
    }

    public static class KnowledgePointHolder extends RecyclerView.ViewHolder {

        public ItemKnowledgePointBinding binding;

        public KnowledgePointHolder(ItemKnowledgePointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemKnowledgePointBinding getBinding() {
            return binding;
        }

    }

}
