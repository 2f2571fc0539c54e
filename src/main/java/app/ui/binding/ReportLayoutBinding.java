/*
 * Binds a report layout with a LinearLayout root and twenty-two required children: a chart, a
 * grid, two images, an included title bar, a list, four linear layouts, three progress bars and
 * nine text views. bind looks them up one by one in a fixed order and binds the include through
 * ImagePairBinding as soon as it appears. It throws a NullPointerException naming the first
 * missing resource. inflate creates the layout, attaches it if asked and binds its root. Three
 * text views can also be reached under a second name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.view.ChartReportView;
import com.pelratix.student.view.ListViewForScrollView;
import com.pelratix.student.view.MyGridView;
import com.pelratix.student.view.RoundedRectProgressBar;

public final class ReportLayoutBinding {
    public final LinearLayout rootView;

    /**
     * When the binding is built by bind, none of these fields is null, because bind throws before
     * construction if any lookup fails.
     */
    public final ChartReportView chartReportView;
    public final MyGridView gridView;
    public final ImageView topImage;
    public final ImageView bottomImage;
    /**
     * Holds the binding of the included view rather than the view, so its children are reached
     * through this object.
     */
    public final ImagePairBinding titleBar;
    public final ListViewForScrollView listView;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final RoundedRectProgressBar progressFirst;
    public final RoundedRectProgressBar progressSecond;
    public final RoundedRectProgressBar progressThird;
    /**
     * titileText, unittext and numberText keep their spelling. The constructor also copies them
     * into titleText, unitText and totalText, so each pair is one view.
     */
    public final TextView titileText;
    public final TextView valueText;
    public final TextView unittext;
    public final TextView labelText;
    public final TextView scoreText;
    public final TextView rateText;
    public final TextView numberText;
    public final TextView countText;
    public final TextView averageText;

    // The same views under the names the screen reads.
    public final TextView titleText;
    public final TextView totalText;
    public final TextView unitText;

    /**
     * Stores each argument unchanged; the last three assignments create the aliases.
     */
    public ReportLayoutBinding(LinearLayout rootView, ChartReportView chartReportView, MyGridView gridView, ImageView topImage, ImageView bottomImage, ImagePairBinding titleBar, ListViewForScrollView listView, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, RoundedRectProgressBar progressFirst, RoundedRectProgressBar progressSecond, RoundedRectProgressBar progressThird, TextView titileText, TextView valueText, TextView unittext, TextView labelText, TextView scoreText, TextView rateText, TextView numberText, TextView countText, TextView averageText) {
        this.rootView = rootView;
        this.chartReportView = chartReportView;
        this.gridView = gridView;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.titleBar = titleBar;
        this.listView = listView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.titileText = titileText;
        this.valueText = valueText;
        this.unittext = unittext;
        this.labelText = labelText;
        this.scoreText = scoreText;
        this.rateText = rateText;
        this.numberText = numberText;
        this.countText = countText;
        this.averageText = averageText;
        this.titleText = titileText;
        this.totalText = numberText;
        this.unitText = unittext;
    }

    /**
     * Each lookup sits inside the success branch of the one before, so the views are searched
     * strictly in this order and the search stops at the first null, with nextId recording that ID
     * for the message. Because findViewById is generic, a view found under an ID but of a
     * different class throws ClassCastException at its assignment instead.
     */
    public static ReportLayoutBinding bind(View rootView) {
        int id;
        int nextId;
        // First lookup; if the chart is absent, nothing else in the layout is checked.
        id = 2131296436;
        ChartReportView chartReportView = rootView.findViewById(id);
        if (chartReportView == null) {
            nextId = id;
        } else {
            id = 2131296682;
            MyGridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                nextId = id;
            } else {
                id = 2131296805;
                // topImage and bottomImage share one type, so only their order here and in the
                // constructor call decides which view lands in which field.
                ImageView topImage = rootView.findViewById(id);
                if (topImage == null) {
                    nextId = id;
                } else {
                    id = 2131296829;
                    ImageView bottomImage = rootView.findViewById(id);
                    if (bottomImage == null) {
                        nextId = id;
                    } else {
                        // ChatPanelBinding, HeaderListBinding, RefreshListBinding3 and
                        // ScrollDetailBinding look up this same include ID. Here, as in the first
                        // three, the view found is handed to ImagePairBinding.bind.
                        id = 2131296954;
                        View includeView = rootView.findViewById(id);
                        if (includeView == null) {
                            nextId = id;
                        } else {
                            // The header is bound before the remaining lookups. An exception from
                            // ImagePairBinding.bind therefore surfaces in place of any
                            // later missing view.
                            ImagePairBinding titleBar = ImagePairBinding.bind(includeView);
                            id = 2131296974;
                            // Typed as ListViewForScrollView, so a view of another class under
                            // this ID fails the assignment with ClassCastException.
                            ListViewForScrollView listView = rootView.findViewById(id);
                            if (listView == null) {
                                nextId = id;
                            } else {
                                id = 2131297026;
                                // The four layouts are looked up in the order one, two, three,
                                // four, and the constructor receives them in the same order.
                                LinearLayout layoutOne = rootView.findViewById(id);
                                if (layoutOne == null) {
                                    nextId = id;
                                } else {
                                    id = 2131297047;
                                    LinearLayout layoutTwo = rootView.findViewById(id);
                                    if (layoutTwo == null) {
                                        nextId = id;
                                    } else {
                                        id = 2131297048;
                                        LinearLayout layoutThree = rootView.findViewById(id);
                                        if (layoutThree == null) {
                                            nextId = id;
                                        } else {
                                            id = 2131297049;
                                            LinearLayout layoutFour = rootView.findViewById(id);
                                            if (layoutFour == null) {
                                                nextId = id;
                                            } else {
                                                id = 2131297263;
                                                // The three progress bars share one type, so only
                                                // the order of these lookups and of the constructor
                                                // arguments decides which bar lands in which field.
                                                RoundedRectProgressBar progressFirst = rootView.findViewById(id);
                                                if (progressFirst == null) {
                                                    nextId = id;
                                                } else {
                                                    id = 2131297264;
                                                    RoundedRectProgressBar progressSecond = rootView.findViewById(id);
                                                    if (progressSecond == null) {
                                                        nextId = id;
                                                    } else {
                                                        id = 2131297266;
                                                        RoundedRectProgressBar progressThird = rootView.findViewById(id);
                                                        if (progressThird == null) {
                                                            nextId = id;
                                                        } else {
                                                            id = 2131297610;
                                                            // Nine text views follow, all of type TextView. An
                                                            // exchanged pair of IDs or arguments would still
                                                            // compile and would bind the wrong views without any
                                                            // error.
                                                            TextView titileText = rootView.findViewById(id);
                                                            if (titileText == null) {
                                                                nextId = id;
                                                            } else {
                                                                id = 2131297649;
                                                                TextView valueText = rootView.findViewById(id);
                                                                if (valueText == null) {
                                                                    nextId = id;
                                                                } else {
                                                                    id = 2131297710;
                                                                    // StatusItemBinding requires this same ID for its
                                                                    // subtitleText.
                                                                    TextView unittext = rootView.findViewById(id);
                                                                    if (unittext == null) {
                                                                        nextId = id;
                                                                    } else {
                                                                        id = 2131297786;
                                                                        TextView labelText = rootView.findViewById(id);
                                                                        if (labelText == null) {
                                                                            nextId = id;
                                                                        } else {
                                                                            id = 2131297797;
                                                                            TextView scoreText = rootView.findViewById(id);
                                                                            if (scoreText == null) {
                                                                                nextId = id;
                                                                            } else {
                                                                                id = 2131297798;
                                                                                // AvatarItemBinding uses the same ID for its
                                                                                // subtitleText.
                                                                                TextView rateText = rootView.findViewById(id);
                                                                                if (rateText == null) {
                                                                                    nextId = id;
                                                                                } else {
                                                                                    id = 2131297812;
                                                                                    TextView numberText = rootView.findViewById(id);
                                                                                    if (numberText == null) {
                                                                                        nextId = id;
                                                                                    } else {
                                                                                        id = 2131297813;
                                                                                        TextView countText = rootView.findViewById(id);
                                                                                        if (countText == null) {
                                                                                            nextId = id;
                                                                                        } else {
                                                                                            id = 2131297835;
                                                                                            TextView averageText = rootView.findViewById(id);
                                                                                            if (averageText == null) {
                                                                                                nextId = id;
                                                                                            } else {
                                                                                                // Arguments follow the constructor's parameter order
                                                                                                // exactly. The cast to LinearLayout happens only
                                                                                                // here, after all twenty-two lookups, so a root of
                                                                                                // another type throws ClassCastException rather than
                                                                                                // the missing-view message.
                                                                                                return new ReportLayoutBinding((LinearLayout) rootView, chartReportView, gridView, topImage, bottomImage, titleBar, listView, layoutOne, layoutTwo, layoutThree, layoutFour, progressFirst, progressSecond, progressThird, titileText, valueText, unittext, labelText, scoreText, rateText, numberText, countText, averageText);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to the list is present but the list is absent, nextId is the
        // list's ID and the message gives its resource name. The layouts and text views after it
        // are never searched.
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ReportLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from one.
        return inflate(inflater, null, false);
    }

    public static ReportLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own root. When
        // attachToParent is true, the root is added with addView, which needs a non-null parent.
        View root = inflater.inflate(2131492915, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
