/*
 * Collects user feedback as a list of text, image and audio items plus a feedback type, and
 * submits it as JSON through FeedbackPresenter. Type buttons set feedbackType and restyle the
 * three type views through selectFeedbackType. Text comes from a bottom popup. Audio comes from a
 * recording popup; the recorded file is measured and uploaded. Images come from the gallery picker
 * or from the camera flow of TakePhotoActivity and are uploaded directly. showFileInfo and
 * showUploadResult turn upload results into adapter items. submitFeedback rebuilds contentItems
 * from the adapter's items, and showSubmitSuccess clears all state and the type highlight.
 */
package com.pelratix.student.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelratix.student.base.TakePhotoActivity;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.feedback.FeedBackBean;
import com.pelratix.student.popup.FeedBackBottomPopup;
import com.pelratix.student.popup.SpeakAudioPopup;

import app.home.list.FeedbackAdapter;
import app.ui.binding.ListPageBinding;
import app.presenter.FeedbackPresenter;
import app.module.picture.PictureConfigs;
import app.util.FeatureGate;
import app.util.LogUtils;
import app.view.callback.FeedbackView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//意见反馈
public class FeedBackActivity extends TakePhotoActivity<FeedbackPresenter, FeedbackView> implements FeedbackView {

    /**
     * Null until a type button is tapped, and null again after a successful submit; it is sent as
     * is with the content.
     */
    public String feedbackType;         //反馈类型
    /**
     * Holds the last JSON string that submitFeedback built.
     */
    public String contentJson;          //提交内容
    public ListPageBinding binding;
    /**
     * Wraps the photo helper; only its isEnabled result is read here, to choose between the
     * compressed and the original camera image path.
     */
    public FeatureGate imageCompressor;
    public FeedbackAdapter feedbackAdapter;
    /**
     * Rebuilt from the adapter items on every submitFeedback call and cleared in onSubmitSuccess.
     */
    public List<Map<String, String>> contentItems = new ArrayList<>();   //反馈内容集合
    /**
     * Replaced on each submit by the adapter's current item list.
     */
    public List<FeedBackBean> feedbackItems = new ArrayList<>();         //反馈布局集合

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        addDebouncingViews(new View[]{binding.textView1, binding.textView4, binding.textView3, binding.firstLayout, binding.thirdLayout, binding.secondLayout, binding.textView2});
        binding.headerBinding.titleText.setText("意见反馈");
        binding.headerBinding.backView.setOnClickListener(v -> onBackClick(v));
        imageCompressor = FeatureGate.create(getTakePhoto());
        feedbackAdapter = new FeedbackAdapter(this);
        binding.recyclerView.setAdapter(feedbackAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpanUtils typeSpan = SpanUtils.with(binding.textView6);
        typeSpan.append("选择反馈类型");
        typeSpan.append("(必选)");
        // Applies only to the segment appended just before it, so only (必选) is colored; the same
        // holds for the span below.
        typeSpan.setForegroundColor(getResources().getColor(2131099745));
        typeSpan.create();
        SpanUtils contentSpan = SpanUtils.with(binding.textView5);
        contentSpan.append("反馈内容");
        contentSpan.append("(必选)");
        contentSpan.setForegroundColor(getResources().getColor(2131099745));
        contentSpan.create();
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297710:                         //产品建议
                feedbackType = "产品建议";
                // The index passed is not in button order: 产品建议 uses 1, 其他问题 uses 3 and 使用问题 uses
                // 2. In selectFeedbackType these highlight textView1, textView3 and textView4
                // respectively.
                selectFeedbackType(1);
                break;
            case 2131297797:                         //其他问题
                feedbackType = "其他问题";
                selectFeedbackType(3);
                break;
            case 2131297813:                        //使用问题
                feedbackType = "使用问题";
                selectFeedbackType(2);
                break;
            case 2131297067:                           //添加语音
                requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                com.lxj.xpopup.XPopup.Builder audiobuilder = new com.lxj.xpopup.XPopup.Builder(this);

                // The popup hands back a recorded file path, which is measured and uploaded rather
                // than added straight to the list.
                SpeakAudioPopup audioPopup = new SpeakAudioPopup(this, path -> {
                    addAudioFeedback(path);           //上传语音
                });
                audiobuilder.asCustom(audioPopup);
                audioPopup.show();
                break;
            case 2131297038:                           //添加文字
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                // Empty text returned by the popup is dropped in addTextFeedback.
                FeedBackBottomPopup popup = new FeedBackBottomPopup(this, text -> {
                    addTextFeedback(text);           //添加文字到集合
                });
                builder.asCustom(popup);
                popup.show();
                break;
            case 2131297069:                           //添加图片
                pickImages();
                break;
            case 2131297786:                                  //提交反馈
                submitFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    public void showFileInfo(UpdateFileBean data) {
        FeedBackBean bean = new FeedBackBean();
        bean.setUrl(data.getFile_url());                              //对应的url
        // Type 1 marks an image item, which buildContentItem maps to "image".
        bean.setType(1);
        feedbackAdapter.addItem(bean);
    }

    @Override
    public void showUploadResult(UpdateFileBean uploadFile,int duration) {
        // Type 2 items become "audio" entries in buildContentItem; the duration is stored on the
        // item but is not put into the submitted map.
        FeedBackBean bean = new FeedBackBean();
        bean.setUrl(uploadFile.getFile_url());                              //对应的url
        bean.setType(2);                                                    //语音
        bean.setDuration(duration);                                         //语音时长
        feedbackAdapter.addItem(bean);
    }

    @Override
    public void showSubmitSuccess() {
        // Resets everything the next submission rebuilds. selectFeedbackType(0) falls to the
        // default branch and removes the highlight from all three type views.
        feedbackType = null;
        contentJson = null;
        contentItems.clear();
        feedbackAdapter.clearItems();
        selectFeedbackType(0);               //重置
        ToastUtils.showShort("提交成功");
    }

    /**
     * Each case gives one view the highlighted background and text color and the other two the
     * plain pair. Any other value, such as 0, leaves none highlighted.
     */
    public final void selectFeedbackType(int type) {
        switch (type) {
            case 1:
                binding.textView1.setBackgroundResource(2131231615);
                binding.textView1.setTextColor(getResources().getColor(2131099701));
                binding.textView4.setBackgroundResource(2131231616);
                binding.textView4.setTextColor(getResources().getColor(2131099751));
                binding.textView3.setBackgroundResource(2131231616);
                binding.textView3.setTextColor(getResources().getColor(2131099751));
                break;
            case 2:
                binding.textView1.setBackgroundResource(2131231616);
                binding.textView1.setTextColor(getResources().getColor(2131099751));
                binding.textView4.setBackgroundResource(2131231615);
                binding.textView4.setTextColor(getResources().getColor(2131099701));
                binding.textView3.setBackgroundResource(2131231616);
                binding.textView3.setTextColor(getResources().getColor(2131099751));
                break;
            case 3:
                binding.textView1.setBackgroundResource(2131231616);
                binding.textView1.setTextColor(getResources().getColor(2131099751));
                binding.textView4.setBackgroundResource(2131231616);
                binding.textView4.setTextColor(getResources().getColor(2131099751));
                binding.textView3.setBackgroundResource(2131231615);
                binding.textView3.setTextColor(getResources().getColor(2131099701));
                break;
            default:
                binding.textView1.setBackgroundResource(2131231616);
                binding.textView1.setTextColor(getResources().getColor(2131099751));
                binding.textView4.setBackgroundResource(2131231616);
                binding.textView4.setTextColor(getResources().getColor(2131099751));
                binding.textView3.setBackgroundResource(2131231616);
                binding.textView3.setTextColor(getResources().getColor(2131099751));
                break;
        }
    }

    public final void pickImages() {
        // The gallery is limited to images, with GIFs excluded and free-style cropping and
        // compression turned on.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());

        pictureSelectionModel.imageEngine(PictureConfigs.getEngine());

        pictureSelectionModel.isWeChatStyle(true);

        pictureSelectionModel.isGif(false);
        pictureSelectionModel.selectionMode(1);

        pictureSelectionModel.isEnableCrop(true);
        pictureSelectionModel.isCompress(true);

        pictureSelectionModel.freeStyleCropEnabled(true);

        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Each picked file is uploaded as soon as the picker returns; nothing is added to
                // the list here.
                for (LocalMedia media : result) {
                    String path = null;

                    // The branches reduce to three cases: cropped but not compressed uses the crop
                    // path, neither cropped nor compressed uses the original path, and any
                    // compressed file uses the compressed path. With isCut and isCompressed both
                    // true, the first two checks fail and the compressed path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                        path = media.getPath();
                    } else {
                        path = media.getCompressPath();
                    }

                    File file = new File(path);

                    //直接上传
                    mPresenter.uploadFileRetry(file);
                }


            }

            @Override
            public void onCancel() {
                // Cancelling the picker only logs.
                LogUtils.log("1" + "PictureSelector Cancel");
            }
        });
    }

    private void addTextFeedback(String text) {
        if (!StringUtils.isEmpty(text)) {
            FeedBackBean bean = new FeedBackBean();
            bean.setType(0);
            bean.setText(text);
            feedbackAdapter.addItem(bean);
        }
    }

    private void addAudioFeedback(String path) {
        //计算语音时长
        int duration = 0;
        // The MediaPlayer is used only to read the length; prepare() loads the file synchronously.
        MediaPlayer mp = new MediaPlayer();
        try {
            // If setDataSource or prepare throws IOException, duration stays 0 and the file is
            // still uploaded.
            mp.setDataSource(path);
            mp.prepare();
            duration = mp.getDuration();   //获取到音频的时长
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Released in finally, so the player is freed on both the success and the exception
            // path.
            mp.release();
        }
        // getDuration is in milliseconds and integer division drops the remainder, so 2500 ms is
        // uploaded as 2.
        mPresenter.uploadFile(new File(path), duration / 1000);
    }

    public final void submitFeedback() {
        // Cleared first so that repeated submits do not add the items twice.
        contentItems.clear();
        if ((feedbackItems = feedbackAdapter.getItems()).size() > 0) {
            // fromIterable without a scheduler emits on this thread during subscribe, so
            // contentItems is complete before the size check below.
            Observable.fromIterable(feedbackItems)                        //布局根据type区分
                    .subscribe(bean -> {
                        //构造上传内容
                        buildContentItem(bean);                           //构造内容的item
                    });
        }
        // If the adapter has no items, no content is built, so this shows a toast and returns
        // without a request.
        if (contentItems.size() == 0) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        // Produces a JSON array of objects with "type" and "content" keys; one text item becomes
        // [{"type":"text","content":"..."}], with key order following the HashMap.
        contentJson = GsonUtils.toJson(contentItems);                     //反馈内容（json化）
        mPresenter.submitFeedback(feedbackType, contentJson);
    }

    /**
     * Declared to throw Exception so it can be called inside the RxJava Consumer lambda, whose
     * accept may throw.
     */
    private void buildContentItem(FeedBackBean bean) throws Exception {              //构造内容的item(根据type)
        Map<String, String> contentItem = new HashMap<>();
        if (bean.getType() == 0) {
            contentItem.put("type", "text");
            contentItem.put("content", bean.getText());
        } else if (bean.getType() == 1) {
            contentItem.put("type", "image");
            contentItem.put("content", bean.getUrl());
        } else {
            contentItem.put("type", "audio");
            contentItem.put("content", bean.getUrl());
        }
        contentItems.add(contentItem);                                                 //添加到内容集合
    }

    @Override
    public void onTakePhotoSuccess(org.devio.takephoto.model.TResult result) {
        // The base handler runs before the path is read and the upload starts.
        super.onTakePhotoSuccess(result);
        String filePath = null;
        // With imageCompressor enabled the compressed path is used unless StringUtils.isEmpty rejects it, in which
        // case the original path is used; when disabled, always the original.
        if (imageCompressor.isEnabled()) {
            filePath = !StringUtils.isEmpty(result.getImage().getCompressPath()) ? result.getImage().getCompressPath() : result.getImage().getOriginalPath();
        } else {
            filePath = result.getImage().getOriginalPath();
        }
        // Camera images go through the same uploadFileRetry call as gallery picks.
        File file = new File(filePath);
        //直接上传
        mPresenter.uploadFileRetry(file);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
}
