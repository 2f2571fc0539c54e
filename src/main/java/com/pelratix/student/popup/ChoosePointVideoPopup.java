/*
 * Shows a centered choice between two actions for one knowledge point. The chapter option opens a
 * local web page, and the second option launches a video player. Both handlers dismiss the popup
 * first and then start the target screen with the ids given to the constructor.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.R;
import com.pelratix.student.activity.KnowledgeVideoPlayActivity;
import com.pelratix.student.activity.X5WebViewActivity;

import com.blankj.utilcode.util.StringUtils;

public class ChoosePointVideoPopup extends CenterPopupView {
    public String subjectId;
    public String chapterId;
    public String knowledgeId;
    public String pointCount;
    public LinearLayout chapterButton;
    public LinearLayout diagnoseButton;

    public ChoosePointVideoPopup(Context context, String subjectId, String chapterId, String knowledgeId,
                                 String knowledgeName) {
        super(context);
        this.knowledgeId = knowledgeId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        // The constructor's knowledgeName argument is stored as pointCount, and onCreate parses it
        // with Integer.parseInt. It must therefore be a decimal integer string; null, or text such
        // as "abc", throws NumberFormatException.
        this.pointCount = knowledgeName;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_pointer_video_choose;
    }

    // Binds the views; the video option shows only when the count is positive.
    @Override
    public void onCreate() {
        super.onCreate();

        chapterButton = findViewById(R.id.knowledge_chapter);
        diagnoseButton = findViewById(R.id.diagnose_more);

        // For example, a pointCount of "3" shows the second option, while "0" or "-1" hides it.
        diagnoseButton.setVisibility(Integer.parseInt(pointCount) > 0? View.VISIBLE : View.GONE);
        // The ids and handlers cross over: knowledge_chapter opens the diagnose web page, and
        // diagnose_more opens the video.
        chapterButton.setOnClickListener(this::openDiagnoseWeb);
        diagnoseButton.setOnClickListener(this::openVideo);
    }


    private void openVideo(View view) {
        dismiss();
        KnowledgeVideoPlayActivity.launch(knowledgeId, subjectId, "", "", false);
    }

    private void openDiagnoseWeb(View view) {
        dismiss();
        // When StringUtils.isEmpty(chapterId) holds, chapter_id is sent empty, and book_id is always left empty.
        // Example: knowledge 12, chapter 3, subject 5 gives
        // ...diagnose?knowledge_id=12&chapter_id=3&subject_id=5&book_id=.
        X5WebViewActivity.openUrl(String.format("file:///android_asset/www/index.html#/exam/diagnose?knowledge_id=%s&chapter_id=%s&subject_id=%s&book_id=",
                knowledgeId, StringUtils.isEmpty(chapterId)? "" : chapterId, subjectId));
    }

}
