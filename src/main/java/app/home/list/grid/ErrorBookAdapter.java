/*
 * Fills a grid of error book tiles, each with an icon chosen by id, a name and a formatted
 * question count, from beans held by the multi-type base adapter. Every item uses ErrorBookHolder,
 * which looks up its views in its constructor and saves the layout's title size and icon
 * background. bind either overrides those values or puts the saved ones back, so a recycled holder
 * keeps neither the 10dip size nor the icon of an earlier item. HomeGridAdapter creates one
 * instance and feeds it through loadErrorBooks.
 */
package app.home.list.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.widget.multitype.MultiTypeAdapter;
import app.widget.multitype.MultiTypeHolder;

import com.pelratix.student.R;
import com.pelratix.student.bean.home.ErrorBookBean;

public class ErrorBookAdapter extends MultiTypeAdapter<ErrorBookBean.DataBean> {

    public ErrorBookAdapter(Context context) {
        super(context);
    }

    @Override
    public ErrorBookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are ignored. Each holder is built from the layout id it passes to
        // its base constructor.
        return new ErrorBookHolder();
    }

    @SuppressWarnings("WeakerAccess")
    public final class ErrorBookHolder extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder>.BaseHolder {

        public final TextView titleView;
        public final TextView countView;
        public final ImageView iconView;
        /**
         * The size is saved in pixels so bind can restore it with COMPLEX_UNIT_PX. Restoring the
         * same number as dip would scale it a second time.
         */
        private final float defaultTitleSizePx;
        /**
         * The background is saved before any bind can change it, and the default case of
         * setIconForId puts it back.
         */
        private final Drawable defaultIconBackground;

        public ErrorBookHolder() {
            super(2131493104);

            titleView = findView(R.id.item_edition_title);
            countView = findView(R.id.item_error_book_count);
            iconView = findView(R.id.item_edition_icon);
            defaultTitleSizePx = titleView.getTextSize();
            defaultIconBackground = iconView.getBackground();
        }

        @Override
        public void bind(int position) {
            // The name must be non-null, since bind calls length() on it.
            ErrorBookBean.DataBean item = getItem(position);
            setIconForId(item.getId());
            // Names longer than 4 characters, e.g. 5, are drawn at 10dip; shorter names get the
            // layout's size.
            if (item.getName().length() > 4) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSizePx);
            }
            titleView.setText(item.getName());
            // The question count is passed as a format argument to a string resource, so the
            // resource's placeholder decides how the count reads.
            countView.setText(getString(2131820654, item.getQuestionNum()));
        }

        /**
         * type must be non-null, since a switch on a null String throws NullPointerException. Ids
         * without a case, such as "5", get the background the layout gave the icon. The keys match
         * SubjectAdapter.setIconForId but map to other drawables.
         */
        public final void setIconForId(String type) {
            switch (type) {
                case "1":
                    iconView.setBackgroundResource(2131231138);
                    break;
                case "2":
                    iconView.setBackgroundResource(2131231144);
                    break;
                case "3":
                    iconView.setBackgroundResource(2131231139);
                    break;
                case "4":
                    iconView.setBackgroundResource(2131231149);
                    break;
                case "6":
                    iconView.setBackgroundResource(2131231145);
                    break;
                case "7":
                    iconView.setBackgroundResource(2131231137);
                    break;
                case "8":
                    iconView.setBackgroundResource(2131231141);
                    break;
                case "9":
                    iconView.setBackgroundResource(2131231146);
                    break;
                case "10":
                    iconView.setBackgroundResource(2131231136);
                    break;
                case "11":
                    iconView.setBackgroundResource(2131231140);
                    break;
                case "31":
                    iconView.setBackgroundResource(2131231148);
                    break;
                case "73":
                    iconView.setBackgroundResource(2131231142);
                    break;
                case "75":
                    iconView.setBackgroundResource(2131231143);
                    break;
                case "76":
                    iconView.setBackgroundResource(2131231147);
                    break;
                default:
                    iconView.setBackground(defaultIconBackground);
                    break;
            }
        }
    }

}
