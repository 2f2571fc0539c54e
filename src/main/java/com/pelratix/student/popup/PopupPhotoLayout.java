package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * Take photo sends 1, pick from album sends 2, and cancel only calls s() without notifying the
 * listener.
 */
public class PopupPhotoLayout extends BottomPopupView {
    /**
     * This class has no setter. Assign this field before either photo option is tapped.
     */
    public PopupPhotoLayout.PhotoListener photoListener;               // 监听器实例

    /**
     * 初始化方法，用于设置视图的点击事件
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 设置拍照选项的点击事件
        findViewById(2131297789).setOnClickListener(view -> onTakePhotoClick(view));

        // 设置从相册选取图片选项的点击事件
        findViewById(2131297685).setOnClickListener(view -> onPickPhotoClick(view));

        // 设置取消按钮的点击事件
        findViewById(2131297598).setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * 返回布局文件的ID
     * @return 布局ID
     */
    @Override
    public int getImplLayoutId() {
        return 2131493323;
    }

    /**
     * This is the only constructor; the popup is made in the given context.
     */
    protected PopupPhotoLayout(Context context) {
        super(context);
    }

    /**
     * 拍照选项的点击事件处理
     * 调用监听器的 onPhotoOptionSelected 方法，并关闭弹窗
     * @param view 被点击的视图
     */
    private void onTakePhotoClick(View view) {
        photoListener.onPhotoOptionSelected(1);
        dismiss();
    }

    /**
     * 从相册选取选项的点击事件处理
     * 调用监听器的 onPhotoOptionSelected 方法，并关闭弹窗
     * @param view 被点击的视图
     */
    private void onPickPhotoClick(View view) {
        photoListener.onPhotoOptionSelected(2);
        dismiss();
    }

    /**
     * 取消按钮的点击事件处理
     * 关闭弹窗
     * @param view 被点击的视图
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 照片选择监听器接口
     */
    public interface PhotoListener {
        /**
         * 照片选择事件回调
         * @param optionType 选项类型（1：拍照，2：从相册选取）
         */
        void onPhotoOptionSelected(int optionType);
    }
}
