/*
 * Lets a student upload a wrong question: photos of the question stem and optional answer photos,
 * a text description, a grade/edition/chapter path, knowledge points and an error type, all sent
 * through BookPresenter. The chapter path is built one step at a time. Each choice in
 * UpLoadErrorBottomPopup calls back here, which asks the presenter for the next level, and the
 * result comes back through an IncreaseView method into updateBottomPopup. Photos come from the
 * gallery picker or the TakePhoto base class and go into one of two PhotoAdapters, picked by
 * questionMode and answerMode. On submit every photo is uploaded first; onFileUploaded collects
 * the returned URLs, and submitIfReady sends the record only when each adapter item has a URL.
 */
package com.pelratix.student.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelratix.student.base.TakePhotoActivity;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.error.ErrorTypeBean;
import com.pelratix.student.bean.error.SearchKnowledgeBean;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;
import com.pelratix.student.popup.LoadErrorPopup;
import com.pelratix.student.popup.UpLoadErrorBottomPopup;

import app.home.list.PhotoAdapter;
import app.home.list.SearchKnowledgeAdapter;
import app.student.core.databinding.UpLoadErrorBinding;
import app.presenter.BookPresenter;
import app.module.picture.PictureConfigs;
import app.util.FeatureGate;
import app.util.LogUtils;
import app.util.StringUtil;
import app.view.callback.IncreaseView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

public class UpLoadErrorActivity extends TakePhotoActivity<BookPresenter, IncreaseView>
        implements IncreaseView, UpLoadErrorBottomPopup.UpLoadSelectListener {

    public UpLoadErrorBinding binding;
    public String subjectId;

    
    public LoadErrorPopup errorPopup;
    public ErrorTypeBean errorType;
    public UpLoadErrorBottomPopup bottomPopup;

    public PhotoAdapter questionAdapter;
    public PhotoAdapter answerAdapter;
    public SearchKnowledgeAdapter knowledgeAdapter;

    /**
     * Knowledge points chosen in SelectKnowledgePointsActivity. The whole list is replaced from
     * the JSON that screen returns, shrinks when the user taps an item, and is joined into an id
     * string on submit.
     */
    public List<SearchKnowledgeBean.DataBean> selectedKnowledge = new ArrayList<>();

    public FeatureGate compressConfig;

    /**
     * Both flags are set before the gallery opens so addImagePath knows which adapter gets the
     * photo. Only questionMode true with answerMode false goes to the question list; every other
     * combination, including both false, goes to the answer list.
     */
    public boolean questionMode = false;
    public boolean answerMode = false;

    /**
     * File URLs returned by the uploads, cleared at the start of each checkAndUpload; their sizes
     * are compared with the adapters' sizes to tell when every upload has returned.
     */
    public List<String> questionUrls = new ArrayList<>();
    public List<String> answerUrls = new ArrayList<>();
    public String gradeId;
    public String gradeName;
    public String editionId;
    public String editionName;
    /**
     * Set by showBasicBooks and read later by onChapterSelected, so the book must have loaded
     * before a chapter is chosen.
     */
    public String bookId;
    public String chapterId;
    public String chapterName;
    /**
     * Error type id from LoadErrorPopup, sent with the submission; it stays null if the user never
     * picks one.
     */
    public String pointId;

    /**
     * Stores the subject id under "subject_id", the key initView reads back from the intent
     * extras.
     */
    public static void startWithSubject(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, UpLoadErrorActivity.class);
    }

    @Override
    public BookPresenter createPresenter() {
        return new BookPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = UpLoadErrorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);

        if (getIntent() != null) {
            // Expects extras to be present, as startWithSubject supplies them.
            subjectId = getIntent().getExtras().getString("subject_id");
        }

        addDebouncingViews(binding.questionPhotoLayout, binding.answerPhotoLayout, binding.chapterLayout,
                binding.knowledgePointLayout, binding.errorTypeLayout, binding.submitButton);
        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));
        binding.titleBar.titleText.setText("上传错题");


        // Gate built from the base class's TakePhoto instance; onTakePhotoSuccess checks it to
        // choose between the compressed and the original path.
        compressConfig = FeatureGate.create(getTakePhoto());
        questionAdapter = new PhotoAdapter();
        answerAdapter = new PhotoAdapter();
        binding.questionPhotoList.setLayoutManager(new LinearLayoutManager(this));
        binding.questionPhotoList.setAdapter(questionAdapter);
        binding.answerPhotoList.setLayoutManager(new LinearLayoutManager(this));
        binding.answerPhotoList.setAdapter(answerAdapter);
        knowledgeAdapter = new SearchKnowledgeAdapter();
        binding.knowledgeList.setLayoutManager(new LinearLayoutManager(this));
        binding.knowledgeList.setAdapter(knowledgeAdapter);
        // Tapping a selected knowledge point removes it from the selection.
        knowledgeAdapter.setOnItemClickListener((position, id, title) -> onKnowledgeItemClick(position, id, title));

    }

    private void onKnowledgeItemClick(int position, String id, String title) {
        // Nothing is removed when no point is selected. Observable.just with no scheduler emits at
        // once, so the removal is done before this method returns.
        if (selectedKnowledge != null && selectedKnowledge.size() > 0) {
            Observable.just(position).subscribe(index -> removeKnowledge(index));
        }

    }

    /**
     * A stale position at or past the end is ignored. The entry at the index supplies the id, and
     * the first entry with that id is removed. The loop breaks right after the removal, because
     * continuing a for-each over a list that was just changed would throw
     * ConcurrentModificationException. Example: selection [A, B, C] with index 1 removes B and
     * refreshes the adapter with [A, C].
     */
    private void removeKnowledge(Integer index) throws Exception {
        if (index >= selectedKnowledge.size()) {
            return;
        }
        SearchKnowledgeBean.DataBean dataBean = selectedKnowledge.get(index);
        for (SearchKnowledgeBean.DataBean infoModel : selectedKnowledge) {
            if (infoModel.getId().equals(dataBean.getId())) {
                selectedKnowledge.remove(infoModel);
                knowledgeAdapter.setData(selectedKnowledge);
                break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            // The first tap loads the grade list, and that result creates bottomPopup; later taps
            // show the same popup instance again.
            case 2131297066:
                if (bottomPopup != null) {
                    showBottomPopup();
                } else {
                    mPresenter.loadGradeBooks(subjectId);
                }
                break;
            case 2131296827:
                // The mode flags are set before the picker opens because its result callback reads
                // them through addImagePath.
                questionMode = true;
                answerMode = false;
                openPictureSelector();
                break;
            case 2131296828:
                questionMode = false;
                answerMode = true;
                openPictureSelector();
                break;
            case 2131297786:
                checkAndUpload();
                break;
            case 2131297027:
                // Grade, edition and chapter must all be chosen before the knowledge point screen
                // opens; otherwise a toast is shown and nothing opens. The current selection is
                // passed along as JSON.
                if (StringUtils.isEmpty(gradeId) || StringUtils.isEmpty(editionId) || StringUtils.isEmpty(chapterId)) {
                    ToastUtils.showShort("请选择学期章节再继续");
                    return;
                }
                SelectKnowledgePointsActivity.launch(this, subjectId, chapterId, GsonUtils.toJson(selectedKnowledge));
                break;
            case 2131297070:
                // Error types are fetched only once. showErrorTypes caches them and opens the
                // popup, and later taps reuse the cache.
                if (errorPopup != null && errorType != null) {
                    showErrorPopup();
                } else {
                    mPresenter.loadErrorTypes(subjectId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for images only, with GIFs off, free-style cropping and compression on.
     * Each returned item is appended (index -1) to the adapter picked by the mode flags.
     */
    public final void openPictureSelector() {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        model.imageEngine(PictureConfigs.getImageEngine());
        model.isWeChatStyle(true);
        model.isGif(false);
        model.selectionMode(1);
        model.isEnableCrop(true);
        model.isCompress(true);
        model.freeStyleCropEnabled(true);
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                for (LocalMedia media : result) {
                    String path;
                    // Path choice: a cropped but uncompressed image uses the crop path, any
                    // compressed image uses the compressed path, and an image with neither uses
                    // its original path.
                    if (media.isCut() && !media.isCompressed()) {

                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {

                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                    UpLoadErrorActivity.addPhoto(UpLoadErrorActivity.this, path, -1);
                }
            }

            @Override
            public void onCancel() {
                LogUtils.info("1PictureSelector Cancel");
            }
        });
    }

    public final void showBottomPopup() {
        // Reapplies the AutoSize global density before showing, so the popup is laid out with the
        // adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.asCustom(bottomPopup);
        bottomPopup.show();
    }

    public final void showErrorPopup() {
        // A new LoadErrorPopup is built on each call from the cached errorType, and its callback
        // records the chosen id and title.
        errorPopup = new LoadErrorPopup(this, errorType);
        errorPopup.setIErrorCallBack((pointId, title) -> onPointSelected(pointId, title));
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.popupPosition(PopupPosition.Bottom);
        builder.hasStatusBarShadow(true);
        builder.enableDrag(true);
        builder.popupAnimation(PopupAnimation.TranslateFromBottom);
        builder.asCustom(errorPopup);
        errorPopup.show();
    }

    private void onPointSelected(String pointId, String title) {
        this.pointId = pointId;
        binding.errorTypeText.setText(title);
    }

    /**
     * Static entry point that the anonymous picker callback uses to reach the activity instance.
     */
    public static void addPhoto(UpLoadErrorActivity activity, String path, int index) {
        activity.addImagePath(path, index);
    }

    /**
     * An index of -1 appends the path; any other index replaces the item at that position.
     */
    public final void addImagePath(String path, int index) {
        if (index == -1) {
            if (questionMode && answerMode == false) {
                questionAdapter.addItem(path);
            } else {
                answerAdapter.addItem(path);
            }
        } else {
            if (questionMode && answerMode == false) {
                questionAdapter.replaceItem(path, index);
            } else {
                answerAdapter.replaceItem(path, index);
            }
        }
    }

    public final void checkAndUpload() {
        // Clearing first keeps URLs from an earlier attempt out of the counts in submitIfReady.
        questionUrls.clear();
        answerUrls.clear();
        // Question photos and the question description are required; answer photos and answer text
        // are optional.
        if (questionAdapter.getItems() == null || questionAdapter.getItems().size() == 0) {
            ToastUtils.showShort("题干不能为空，请拍照试题");
            return;
        }
        if (StringUtils.isEmpty(binding.questionDescEdit.getText().toString())) {
            ToastUtils.showShort("题干描述不能为空，请输入文字描述");
            return;
        }
        //上传图片
        if (questionAdapter.getItems().size() > 0) {
            // Each path is uploaded as a separate request. The boolean tells onFileUploaded which
            // list the URL belongs to: false for question, true for answer.
            Observable.fromIterable(questionAdapter.getItems()).subscribe(path -> uploadQuestionImage(path));
        }
        if (answerAdapter.getItems().size() > 0) {
            Observable.fromIterable(answerAdapter.getItems()).subscribe(path -> uploadAnswerImage(path));
        }
    }

    private void uploadQuestionImage(String path) throws Exception {
        File file = new File(path);
        mPresenter.uploadFile(file, false);
    }

    private void uploadAnswerImage(String path) throws Exception {
        File file = new File(path);
        mPresenter.uploadFile(file, true);
    }

    /**
     * Second step of the chain: stores the edition and requests the books, which arrive in
     * showBasicBooks.
     */
    @Override
    public void onEditionSelected(String parentId, String editionId, String editionName) {
        this.editionId = editionId;
        this.editionName = editionName;
        mPresenter.loadSubjectBooks(subjectId, parentId, editionId);
    }

    /**
     * Fourth step: stores the chapter and loads its sub-levels, using the bookId kept by
     * showBasicBooks. The result arrives in setSubjectsChaptersBook.
     */
    @Override
    public void onChapterSelected(String parentId, String chapterId, String chapterName) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        mPresenter.loadChapters(parentId, bookId, subjectId, chapterId);
    }

    @Override
    public void showBasicBooks(SubjectBasicBooksBean.DataBean dataBean) {
        // Third step: keeps the book id for onChapterSelected and fills the popup's chapter tab.
        bookId = dataBean.getId();
        updateBottomPopup(null, dataBean.getChapters(), null, 2);
    }

    /**
     * First step after the popup opens: stores the grade and requests editions, which arrive in
     * setEditionBook.
     */
    @Override
    public void onGradeSelected(String gradeId, String gradeName) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        mPresenter.setEditionGrade(subjectId, gradeId);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSelectionSubmitted(String curriculumName) {
        // Last step: shows the whole path. For example, grade G, edition E, chapter C and level L
        // become "G/E/C/L".
        binding.chapterText.setText(gradeName + "/" + editionName + "/" + chapterName + "/" + curriculumName);
    }

    @Override
    public void setGradeBook(List<SetEditionGradeBean.DataBean> dataBeans) {
        updateBottomPopup(dataBeans, null, null, 0);
    }

    @Override
    public void setEditionBook(List<SetEditionGradeBean.DataBean> dataBeans) {
        updateBottomPopup(dataBeans, null, null, 1);

    }

    @Override
    public void setSubjectsChaptersBook(List<IncreaseBean.DataBean> chaptersBeans) {

        updateBottomPopup(null, null, chaptersBeans, 3);
    }

    @Override
    public void showErrorTypes(ErrorTypeBean errorTypeBeans) {
        // Caches the types so that later taps skip the request.
        this.errorType = errorTypeBeans;
        showErrorPopup();
    }

    /**
     * type picks the step: 0 creates the popup from the grade list and shows it, 1 sets editions,
     * 2 sets books, 3 sets chapter levels. Types 1 to 3 reuse the popup that type 0 created, so
     * the grade list has to load first.
     */
    public final void updateBottomPopup(List<SetEditionGradeBean.DataBean> grades,
                                   List<SubjectBasicBooksBean.DataBean.ChaptersBean> books,
                                   List<IncreaseBean.DataBean> chapters,
                                   int type) {
        if (type == 0) {
            bottomPopup = new UpLoadErrorBottomPopup(this, grades, this);
            showBottomPopup();
        } else if (type == 1) {
            bottomPopup.setEditionData(grades);
        } else if (type == 2) {
            bottomPopup.setBooksBean(books);
        } else if (type == 3) {
            bottomPopup.setLeveData(chapters);
        }

    }

    @Override
    public void onBasicBooksFailed() {
        // When the books fail to load, the popup moves to tab 1.
        bottomPopup.setCurrentTab(1);
    }

    @Override
    public void onFileUploaded(UpdateFileBean updateFileBean, boolean isAnswer) {
        // An upload result without a URL is not added, so it does not count toward the totals.
        if (StringUtils.isEmpty(updateFileBean.getFile_url())) {
            return;
        }
        if (!isAnswer) questionUrls.add(updateFileBean.getFile_url());
        else
            answerUrls.add(updateFileBean.getFile_url());

        submitIfReady();
    }

    /**
     * Runs after every upload result and submits only when both URL lists match their adapters'
     * sizes. Example: with 2 question photos and 1 answer photo, the first two results return
     * early; the third joins the question URLs as "u1,u2", keeps the answer URL as "a1", and
     * submits. With no answer photos both answer counts are 0, so the answer string stays empty.
     */
    public final void submitIfReady() {
        StringBuilder urls = new StringBuilder();
        StringBuilder resolveUrls = new StringBuilder();
        if (questionUrls != null && questionUrls.size() > 0 && answerUrls != null) {
            if (questionAdapter.getItems().size() != questionUrls.size() ||
                    answerAdapter.getItems().size() != answerUrls.size()) {
                return;
            }
            for (String url : questionUrls) {
                urls.append(url);
                urls.append(",");
            }
            if (!StringUtils.isEmpty(urls.toString())) {
                // Removes the trailing comma left by the loop.
                urls = new StringBuilder(StringUtil.removeLastChar(urls.toString()));
            }
            if (answerUrls != null && answerUrls.size() > 0) {
                for (String url : answerUrls) {
                    resolveUrls.append(url);
                    resolveUrls.append(",");
                }
                if (!StringUtils.isEmpty(resolveUrls.toString())) {
                    resolveUrls = new StringBuilder(StringUtil.removeLastChar(resolveUrls.toString()));
                }
            }
            if (!StringUtils.isEmpty(urls.toString()))
                submitQuestion(urls.toString(), resolveUrls.toString());
        }
    }

    /**
     * Gathers the form: knowledge ids, joined stem URLs, stem text, answer URLs, answer text, and
     * the selected edition, grade, subject, chapter and error type ids.
     */
    public final void submitQuestion(String stemPics, String resolvePic) {
        mPresenter.submitBookInfo(
                getSelectedKnowledgeIds(),
                stemPics,
                binding.questionDescEdit.getText().toString(),
                resolvePic,
                binding.answerDescEdit.getText().toString(),
                editionId,
                gradeId,
                subjectId,
                chapterId,
                pointId);
    }

    @Override
    public void onBookInfoSubmitted() {
        ToastUtils.showShort("上传成功");
        // Closing is delayed by 1500 ms on the main looper so the success toast can be seen before
        // the page closes.
        new Handler(getMainLooper()).postDelayed(() -> exitPage(), 1500);
    }

    private void exitPage() {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(this);
    }

    /**
     * Joins the ids with commas and then removes the last character. For example, ids k1 and k2
     * give "k1,k2," and then "k1,k2".
     */
    public final String getSelectedKnowledgeIds() {
        StringBuilder ids = new StringBuilder();
        if (selectedKnowledge != null && selectedKnowledge.size() > 0) {
            for (int i = 0; i < selectedKnowledge.size(); i++) {
                ids.append(selectedKnowledge.get(i).getId());
                ids.append(",");
            }
        }
        return StringUtil.removeLastChar(ids.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the knowledge point screen: "para" holds a JSON array that replaces the
        // whole selection, and a missing extra throws NullPointerException here.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            String para = data.getStringExtra("para");
            Objects.requireNonNull(para);
            selectedKnowledge = (List<SearchKnowledgeBean.DataBean>) GsonUtils.fromJson(para,
                    new TypeToken<List<SearchKnowledgeBean.DataBean>>() {
                    }.getType());
            knowledgeAdapter.setData(selectedKnowledge);
        }
    }

    @Override
    public void onTakePhotoSuccess(org.devio.takephoto.model.TResult result) {
        super.onTakePhotoSuccess(result);
        String path;
        // When the gate is enabled, a non-empty compressed path is preferred and the original path
        // is the fallback; when it is disabled, the original path is used. The photo is appended
        // to the adapter chosen by the current mode flags.
        if (compressConfig.isEnabled()) {
            if (!StringUtils.isEmpty(result.getImage().getCompressPath())) {
                path = result.getImage().getCompressPath();
            } else {
                path = result.getImage().getOriginalPath();
            }
        } else {
            path = result.getImage().getOriginalPath();
        }
        addImagePath(path, -1);
    }
}
