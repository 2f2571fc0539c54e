/*
 * Shows chapters as ViewPager pages, building each page from the four-text layout and passing
 * clicks on as chapter ids to a ChapterActionListener. Data arrives through setChapters or
 * addChapters, and both end in notifyDataSetChanged. That override arms pendingRefreshCount, so
 * getItemPosition answers POSITION_NONE for the pages the pager holds. The pager then destroys
 * those pages and rebuilds them with the new data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelratix.student.bean.increase.SubjectBasicBooksBean.DataBean.ChaptersBean;

import app.ui.binding.FourTextBinding;

import java.util.ArrayList;
import java.util.List;

public class ChapterPagerAdapter extends PagerAdapter {
    public List<ChaptersBean> chapters;
    public Context context;
    public ChapterActionListener listener;

    // 用于通知Pager刷新
    public int pendingRefreshCount = 0;

    public ChapterPagerAdapter() {
        chapters =new ArrayList<>();
    }

    // 初始化数据
    public void setChapters(List<ChaptersBean> chapters) {
        if (chapters != null) {
            addChapters(chapters, true);
        }
    }

    // 添加章节数据
    public void addChapters(List<ChaptersBean> morechapters,boolean isRefresh){
        // A refresh first clears the list, which notifies with a count of zero, and then notifies
        // again after the add. morechapters must not be null, because addAll throws on null.
        if (isRefresh) {
            clearChapters();
        }
        this.chapters.addAll(morechapters);
        notifyDataSetChanged();
    }

    // 清空数据
    public void clearChapters(){
        if (this.chapters!=null){
            this.chapters.clear();
            notifyDataSetChanged();
        }
    }

    // 设置点击事件
    public void setOnItemClickListener(ChapterActionListener chapterActionListener) {
        this.listener = chapterActionListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The inflated root view itself is returned as the page key, which is why isViewFromObject
     * compares by identity and destroyItem casts the key back to a View.
     */
    @Override
    public Object instantiateItem( ViewGroup container, int position) {
        if (context == null) {
            context = container.getContext();
        }
        FourTextBinding binding = FourTextBinding.inflate(LayoutInflater.from(context),container,false);
        ChaptersBean chaptersBean = chapters.get(position);
        binding.firstText.setText(chaptersBean.getName());
        if (chaptersBean.getMark().equals("1")) {
            binding.secondText.setText(chaptersBean.getScore() + "分");
            binding.thirdText.setVisibility(View.VISIBLE);
        } else {
            binding.secondText.setText("未测评");
            binding.thirdText.setVisibility(View.GONE);
        }
        binding.thirdText.setOnClickListener(view -> handlePrimaryClick(chaptersBean, view));
        binding.fourthText.setOnClickListener(view->handleSecondaryClick(chaptersBean, view));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int getItemPosition( Object object) {
        // For example, with 3 chapters the counter starts at 3, and each page the pager asks about
        // gets POSITION_NONE until it reaches 0. If the pager holds fewer pages than that, the
        // leftover count carries into later calls.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set before super so that it is ready when the pager asks getItemPosition
        // during the change.
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    private void handlePrimaryClick(ChaptersBean chaptersBean, View view) {
        if (listener != null) {
            listener.onPrimaryClick(chaptersBean.getId());
        }
    }

    private void handleSecondaryClick(ChaptersBean chaptersBean, View view) {
        if (listener != null) {
            listener.onSecondaryClick(chaptersBean.getId());
        }
    }

    public interface ChapterActionListener {
        void onSecondaryClick(String chapterId);
        void onPrimaryClick(String chapterId);
    }
}
