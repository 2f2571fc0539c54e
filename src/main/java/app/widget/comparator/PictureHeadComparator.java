package app.widget.comparator;

import com.pelratix.student.bean.PictureHeadBean;

import java.util.Comparator;

/**
 * 按日期排序：picture groups by their day ("yyyy/MM/dd"), oldest first; a group without a day
 * comes first.
 */
public class PictureHeadComparator implements Comparator<PictureHeadBean> {

    @Override
    public int compare(PictureHeadBean o1, PictureHeadBean o2) {
        String t1 = o1.getHead_time();
        String t2 = o2.getHead_time();
        if (t1 == null) {
            return t2 == null ? 0 : -1;
        }
        if (t2 == null) {
            return 1;
        }
        return t1.compareTo(t2);
    }
}
