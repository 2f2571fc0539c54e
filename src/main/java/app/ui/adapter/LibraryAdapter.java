/*
 * Lists question-bank entries, each with its name, a done mark and a subject/grade/type line.
 * Parts of that line that equal the current filter use the theme color. setFilter only stores the
 * three strings, so they take effect for rows bound after the call. Tapping a row opens the
 * entry's url as a fragment of the bundled local web page.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.LibraryBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemCardBinding;
import app.util.StringUtil;

import com.blankj.utilcode.util.StringUtils;

/**
 * 试题库
 */
public class LibraryAdapter extends BaseListAdapter<LibraryBean.ListBean> {
    public static class LibraryViewHolder {
        public ItemCardBinding binding;

        public LibraryViewHolder(ItemCardBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Each filter value is compared with equals against the row's matching field on every bind.
     */
    public String subject = "";
    public String grade = "";
    public String type = "";
    /**
     * Color resource ids, overwritten on each bind, so between binds they hold the values of the
     * row bound last.
     */
    public int subjectColor;
    public int gradeColor;
    public int typeColor;


    /**
     * Stores the values without rebinding; rows already on screen keep their old colors until
     * getView runs for them again.
     */
    public void setFilter(String subject, String grade, String type) {
        this.subject = subject;
        this.grade = grade;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        LibraryViewHolder holder;
        if (convertView == null) {
            if (context == null) {
                context = viewgroup.getContext();
            }
            ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(context), viewgroup, false);
            convertView = binding.getRoot();
            holder = new LibraryViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (LibraryViewHolder) convertView.getTag();
        }

        LibraryBean.ListBean libraryBean = items.get(position);
        holder.binding.subtitleView.setText(libraryBean.getName());

        // Done 0未完成 1 已完成  判断是否要显示已完成标记
        holder.binding.image.setVisibility(libraryBean.getDone() == 1 ? View.VISIBLE : View.GONE);

        // The row's getters are dereferenced, so subject, grade and type must be non-null. For
        // example, a "Math" filter on a "Math" row picks the theme color, and any other value
        // picks the secondary text color.
        subjectColor = libraryBean.getSubject().equals(subject) ? R.color.app_color_theme : R.color.app_color_text2;
        gradeColor = libraryBean.getGrade().equals(grade) ? R.color.app_color_theme : R.color.app_color_text2;
        typeColor = libraryBean.getType().equals(type) ? R.color.app_color_theme : R.color.app_color_text2;
        // Each setForegroundColor colors only the segment appended just before it, so the "/"
        // separators keep the default color. create() writes the built text into titleText.
        SpanUtils spanUtils = SpanUtils.with(holder.binding.titleText);
        spanUtils.append(libraryBean.getSubject());
        spanUtils.setForegroundColor(context.getResources().getColor(subjectColor));
        spanUtils.append("/");
        spanUtils.append(libraryBean.getGrade());
        spanUtils.setForegroundColor(context.getResources().getColor(gradeColor));
        spanUtils.append("/");
        spanUtils.append(libraryBean.getType());
        spanUtils.setForegroundColor(context.getResources().getColor(typeColor));
        spanUtils.create();

        // Set again on every bind so a recycled view opens this row's url; when StringUtils.isEmpty is true for
        // the url, the click does nothing.
        holder.binding.container.setOnClickListener(view -> {
            if (StringUtils.isEmpty(libraryBean.getUrl())) return;
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(libraryBean.getUrl()));
        });

        return convertView;
    }
}
