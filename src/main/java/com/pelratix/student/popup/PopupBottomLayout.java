package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * The caller supplies the layout, which must contain both option ids used in E.
 */
public class PopupBottomLayout extends BottomPopupView {
    public int layoutId;                         // 布局ID
    public ItemListener itemListener;        // 监听器实例

    /**
     * 构造函数
     * @param context 上下文对象
     * @param layoutId 布局ID
     * @param itemListener 监听器实例
     */
    public PopupBottomLayout(Context context, int layoutId, ItemListener itemListener) {
        super(context);
        // getImplLayoutId returns this value, so it is set in the constructor before the popup
        // needs it.
        this.layoutId = layoutId;
        this.itemListener = itemListener;
    }

    /**
     * 初始化方法，用于设置视图的点击事件
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 设置第一个选项的点击事件
        findViewById(2131297724).setOnClickListener(view -> onFirstItemClick(view));

        // 设置第二个选项的点击事件
        findViewById(2131297725).setOnClickListener(view -> onSecondItemClick(view));
    }

    /**
     * 返回布局文件的ID
     * @return 布局ID
     */
    @Override
    public int getImplLayoutId() {
        return layoutId;
    }

    /**
     * 第一个选项的点击事件处理
     * 调用监听器的 onItemSelected 方法，并关闭弹窗
     * @param view 被点击的视图
     */
    private void onFirstItemClick(View view) {
        // itemListener is used with no null check, so the constructor argument must be non-null.
        // It receives 1 or 2 before s().
        itemListener.onItemSelected(1); // 选中第一个选项
        dismiss(); // 关闭弹窗
    }

    /**
     * 第二个选项的点击事件处理
     * 调用监听器的 onItemSelected 方法，并关闭弹窗
     * @param view 被点击的视图
     */
    private void onSecondItemClick(View view) {
        itemListener.onItemSelected(2); // 选中第二个选项
        dismiss(); // 关闭弹窗
    }

    /**
     * 选项选择监听器接口
     */
    public interface ItemListener {
        void onItemSelected(int type);
    }
}
