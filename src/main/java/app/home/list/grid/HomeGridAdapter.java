/*
 * Builds a fixed home screen of four rows: shortcuts, a subject grid, an error book grid and an
 * exam button, in that order. getItemViewType maps positions to view types and onCreateViewHolder
 * maps those types to holders, so the two switches must agree. The two grids are nested
 * RecyclerViews driven by child adapters created in the constructor, and loadSubjects and
 * loadErrorBooks push data into those child adapters. Taps start screens directly, pass a Uri to
 * ReflectsUtils, or reach the host through the optional UriCallback and ActionCallback.
 */
package app.home.list.grid;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.activity.ErrorBookActivity;
import com.pelratix.student.activity.IncreaseActivity;
import com.pelratix.student.activity.SetEditionActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.home.ErrorBookBean;
import com.pelratix.student.bean.home.SubjectsBean;
import com.pelratix.student.utils.ReflectsUtils;

import app.userdata.UserSession;
import app.widget.multitype.MultiTypeAdapter;
import app.widget.multitype.MultiTypeHolder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class HomeGridAdapter extends MultiTypeAdapter {

    public final SubjectAdapter subjectAdapter;
    public final ErrorBookAdapter errorBookAdapter;

    public UriCallback uriListener;
    public ActionCallback actionListener;

    public void setActionListener(ActionCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void setUriListener(UriCallback uriListener) {
        this.uriListener = uriListener;
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 3 (shortcuts), 1 to type 0 (subjects), 2 to type 1 (error books)
        // and 3 to type 4 (exam). The default of 5 is not reached while getItemCount returns 4.
        switch (position) {
            case 0:
                return 3;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 4;

            default:
                return 5;
        }
    }

    @Override
    public MultiTypeHolder<?>.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MultiTypeHolder<?>.BaseHolder holder;
        // Any type without a case, such as 5, gets EmptyHolder.
        switch (viewType) {
            case 3:
                holder = new ShortcutHolder();
                break;
            case 1:
                holder = new ErrorGridHolder();
                break;
            case 0:
                holder = new SubjectGridHolder();
                break;
            case 4:
                holder = new ExamHolder();
                break;
            default:
                holder = new EmptyHolder();
                break;
        }
        return holder;
    }

    public void loadSubjects(List<SubjectsBean.DataBean> result) {
        // Only the child adapter gets the list. This adapter's four rows are not notified, since
        // the nested grid displays the data itself.
        subjectAdapter.setData(result);
    }

    public void loadErrorBooks(List<ErrorBookBean.DataBean> dataBeans) {
        errorBookAdapter.setData(dataBeans);
    }


    /**
     * 空占位符
     */
    public final class EmptyHolder extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder>.BaseHolder {

        public EmptyHolder() {
            super(2131493153);
        }

        @Override
        public void bind(int position) {

        }
    }

    public final class ErrorGridHolder extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder>.BaseHolder {

        public ErrorGridHolder() {
            super(2131493103);

            // The nested grid is built in the constructor rather than in bind, so its layout
            // manager, decoration, adapter and click listener are attached once per holder.
            RecyclerView gridView = findView(R.id.rvBookList);
            gridView.setLayoutManager(new GridLayoutManager(HomeGridAdapter.this.getContext(), 3));

            gridView.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(12f)));
            // The listener is set on the shared errorBookAdapter, so a later ErrorGridHolder would
            // replace this one.
            errorBookAdapter.setOnItemClickListener((parent, view, position) -> onErrorBookClick(parent, view, position));
            gridView.setAdapter(errorBookAdapter);
        }

        @Override
        public void bind(int position) {

        }

        private void onErrorBookClick(RecyclerView parent, View view, int position) {
            // The tile's id is the only value passed on to ErrorBookActivity.
            ErrorBookBean.DataBean item = errorBookAdapter.getItem(position);
            ErrorBookActivity.startErrorBook(item.getId()); // 跳转到错题本
        }
    }

    public final class ExamHolder extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder>.BaseHolder {
        public final ImageView examButton;

        public ExamHolder() {
            super(2131493098);

            examButton = findView(R.id.shortcut_exam_button);
        }

        @Override
        public void bind(int position) {
            // The listener is set on every bind. The Uri has no scheme and is passed unchanged to
            // ReflectsUtils.examPaper.
            examButton.setOnClickListener(v -> {
                Uri uri = Uri.parse("exam/paper");
                ReflectsUtils.getInstance().examPaper(uri);
            });
        }
    }

    public final class ShortcutHolder extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder>.BaseHolder {

        public final ImageView widgetButton;
        public final ImageView webButton;
        public final ImageView planButton;

        public ShortcutHolder() {
            super(2131493099);

            widgetButton = findView(R.id.shortcut_card_button);
            webButton = findView(R.id.item_edition_icon);
            planButton = findView(R.id.shortcut_plan_button);
        }

        @Override
        public void bind(int position) {
            webButton.setOnClickListener(v -> {
                Uri uri = Uri.parse("webview#/ceping"); // 跳转测评
                ReflectsUtils.getInstance().webviewPage(uri);
            });
            widgetButton.setOnClickListener(this::parseWidgetUri);
            planButton.setOnClickListener(v -> {
                // plate_id is read from user prefs at tap time and appended to the asset page's
                // query string.
                X5WebViewActivity.openUrl("file:///android_asset/www/index.html#list?plate_id=" + UserSession.getUserPrefs().getString("plate_id"));
            });
        }

        private void parseWidgetUri(View v) {
            String uriDemo = "tongyiedu://app.example/widget?id=1";
            // The fixed widget URI is handed to ReflectsUtils.parseUri, which reports back through
            // handleWidgetUri with an action and a Uri.
            ReflectsUtils.getInstance().parseUri(uriDemo, this::handleWidgetUri);
        }

        @SuppressWarnings("WeakerAccess")
        private void handleWidgetUri(String action, Uri uri) {
            // Only the "widget" action is forwarded. Any other action, or a null uriListener, ends
            // the tap with no effect.
            if (!"widget".equals(action)) {
                return;
            }
            if (uriListener != null) {
                uriListener.handleUri(uri);
            }
        }
    }

    public final class SubjectGridHolder extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder>.BaseHolder {

        public SubjectGridHolder() {
            super(2131493100);

            RecyclerView gridView = findView(R.id.rvSubjectList);
            gridView.setLayoutManager(new GridLayoutManager(HomeGridAdapter.this.getContext(), 3));

            gridView.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(16f)));
            subjectAdapter.setOnItemClickListener(this::onSubjectClick);
            gridView.setAdapter(subjectAdapter);
        }

        @Override
        public void bind(int position) {

        }

        @SuppressWarnings("WeakerAccess")
        private void onSubjectClick(RecyclerView parent, View view, int position) {
            SubjectsBean.DataBean item = subjectAdapter.getItem(position);
            String subjectId = item.getId();
            String gradeId = item.getGradeId();
            String editionId = item.getEditionId();
            // getAuth must be non-null. An auth of "0" reports to actionListener instead of
            // opening the subject; any other value, such as "1", opens it.
            if (!item.getAuth().equals("0"))
                openSubject(gradeId, editionId, subjectId);
            else {
                notifyAction();
            }
        }

        public final void openSubject(String gradeId, String editionId, String subjectId) {
            // By short-circuit order, equals runs only after StringUtils.isEmpty returned false for both ids. When
            // StringUtils.isEmpty flags either id, or either is "0", the edition screen opens for subjectId;
            // otherwise IncreaseActivity gets all three ids.
            if (StringUtils.isEmpty(gradeId) || StringUtils.isEmpty(editionId) || gradeId.equals("0") || editionId.equals("0"))
                SetEditionActivity.launch(subjectId);
            else
                IncreaseActivity.newInstance(subjectId, gradeId, editionId);
        }

        /**
         * Nothing happens if the host never called setActionListener.
         */
        public final void notifyAction() {
            if (actionListener != null) {
                actionListener.onAction();
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // The cast to GridLayoutManager.LayoutParams is safe only because the instanceof
                // check above confirmed a GridLayoutManager.
                GridLayoutManager.LayoutParams glp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = glp.getSpanIndex();

                if (spanIndex == 0) {
                    outRect.left = spacing;
                } else if (spanIndex == 1) {
                    // 第二列，左侧间距1倍
                    outRect.left = spacing;
                } else {
                    outRect.left = spacing;
                }

                // 上下间距
                outRect.top = outRect.bottom = spacing;
            }
        }
    }

    public interface UriCallback {
        void handleUri(Uri uri);
    }

    public interface ActionCallback {
        void onAction();
    }

    public HomeGridAdapter(Context context) {
        super(context);
        // The child adapters must exist before any holder is built, since the grid holders'
        // constructors attach them.
        subjectAdapter = new SubjectAdapter(context);
        errorBookAdapter = new ErrorBookAdapter(context);
    }
}
