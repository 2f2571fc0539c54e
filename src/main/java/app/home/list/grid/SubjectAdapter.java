/*
 * Fills the subject grid: each tile shows an icon chosen by subject id, plus the subject, book and
 * grade names, from the SubjectsBean.DataBean items held by the multi-type base adapter. One
 * holder type finds its views in its constructor, and bind writes every view on each call, so a
 * recycled tile keeps no text from an earlier item. HomeGridAdapter owns one instance, fills it
 * through loadSubjects and reads getItem on a tap to choose the screen to open.
 */
package app.home.list.grid;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.widget.multitype.MultiTypeAdapter;
import app.widget.multitype.MultiTypeHolder;

import com.pelratix.student.R;
import com.pelratix.student.bean.home.SubjectsBean;

public class SubjectAdapter extends MultiTypeAdapter<SubjectsBean.DataBean> {

    public SubjectAdapter(Context context) {
        super(context);
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder, since the grid has one kind of tile.
        return new SubjectHolder();
    }

    @SuppressWarnings("WeakerAccess")
    public final class SubjectHolder extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder>.BaseHolder {

        public final TextView titleView;
        public final TextView bookView;
        public final TextView gradeView;
        public final ImageView iconView;

        public SubjectHolder() {
            // findView below looks its ids up in the layout passed here.
            super(2131493101);

            titleView = findView(R.id.item_edition_title);
            bookView = findView(R.id.subject_book_text);
            gradeView = findView(R.id.subject_grade_text);
            iconView = findView(R.id.item_edition_icon);
        }

        @Override
        public void bind(int position) {
            SubjectsBean.DataBean item = getItem(position);
            // The same id that picks the icon is passed as subjectId when HomeGridAdapter handles
            // a tap on this tile.
            setIconForId(item.getId());
            // All three texts are written on every bind, so a recycled tile never keeps an earlier
            // subject's names.
            titleView.setText(item.getName());
            bookView.setText(item.getBookName());
            gradeView.setText(item.getGradeName());
        }

        /**
         * type must be non-null, since a switch on a null String throws NullPointerException. Ids
         * with no case, such as "5" or "12", clear the background. The keys match
         * ErrorBookAdapter.setIconForId but map to other drawables.
         */
        public final void setIconForId(String type) {
            switch (type) {
                case "1":
                    iconView.setBackgroundResource(2131230855);
                    break;
                case "2":
                    iconView.setBackgroundResource(2131230861);
                    break;
                case "3":
                    iconView.setBackgroundResource(2131230856);
                    break;
                case "4":
                    iconView.setBackgroundResource(2131230867);
                    break;
                case "6":
                    iconView.setBackgroundResource(2131230862);
                    break;
                case "7":
                    iconView.setBackgroundResource(2131230854);
                    break;
                case "8":
                    iconView.setBackgroundResource(2131230858);
                    break;
                case "9":
                    iconView.setBackgroundResource(2131230863);
                    break;
                case "10":
                    iconView.setBackgroundResource(2131230853);
                    break;
                case "11":
                    iconView.setBackgroundResource(2131230857);
                    break;
                case "31":
                    iconView.setBackgroundResource(2131230865);
                    break;
                case "73":
                    iconView.setBackgroundResource(2131230859);
                    break;
                case "75":
                    iconView.setBackgroundResource(2131230860);
                    break;
                case "76":
                    iconView.setBackgroundResource(2131230864);
                    break;
                default:
                    // ErrorBookAdapter restores a saved default here. This adapter leaves the icon
                    // with no background for an unmatched id.
                    iconView.setBackgroundResource(0);
                    break;
            }
        }
    }

}
