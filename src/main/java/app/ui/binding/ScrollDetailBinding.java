/*
 * Binds a layout with a LinearLayout root. bind requires, in this order, an included search bar, a
 * layout, an included filter panel, a second layout, a NestedScrollView, a text view and a title
 * bar. The two includes are bound at once through SearchBarBinding2 and ListPanelBinding2, and the
 * binding keeps those bindings, while the title bar is kept as a plain View. Six fields repeat
 * other fields under a second name, and the root also fills containerThree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollDetailBinding {
    public final LinearLayout rootView;

    public final SearchBarBinding2 searchBar;
    public final LinearLayout containerOne;
    public final ListPanelBinding2 filterBar;
    public final LinearLayout containerTwo;
    public final LinearLayout containerThree;
    public final NestedScrollView scrollView;
    public final TextView emptyText;

    // The same views under the names the screen reads.
    public final NestedScrollView llBottom;
    public final LinearLayout llContent;
    public final TextView tvDetail;
    public final LinearLayout videoContainer;
    public final ListPanelBinding2 videoInfo;
    public final SearchBarBinding2 videoPlayer;

    public final View titleBar;

    /**
     * Aliases set here: llBottom is scrollView, llContent is containerOne, tvDetail is emptyText,
     * videoContainer is containerTwo, videoInfo is filterBar and videoPlayer is searchBar.
     */
    public ScrollDetailBinding(LinearLayout rootView, SearchBarBinding2 searchBar, LinearLayout containerOne, ListPanelBinding2 filterBar, LinearLayout containerTwo, LinearLayout containerThree, NestedScrollView scrollView, TextView emptyText, View titleBar) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.containerOne = containerOne;
        this.filterBar = filterBar;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.llBottom = scrollView;
        this.llContent = containerOne;
        this.tvDetail = emptyText;
        this.videoContainer = containerTwo;
        this.videoInfo = filterBar;
        this.videoPlayer = searchBar;
        this.titleBar = titleBar;
    }

    public static ScrollDetailBinding bind(View rootView) {
        int id;
        int nextId;
        id = 2131296960;
        View searchBarView = rootView.findViewById(id);
        if (searchBarView == null) {
            nextId = id;
        } else {
            // Bound as soon as the view is found, so a failure inside SearchBarBinding2.bind ends
            // this method before any later lookup.
            SearchBarBinding2 searchBar = SearchBarBinding2.bind(searchBarView);
            id = 2131296988;
            LinearLayout containerOne = rootView.findViewById(id);
            if (containerOne == null) {
                nextId = id;
            } else {
                id = 2131297077;
                View filterView = rootView.findViewById(id);
                if (filterView == null) {
                    nextId = id;
                } else {
                    // Follows the same ordering as the search bar: ListPanelBinding2.bind runs
                    // before containerTwo is looked up.
                    ListPanelBinding2 filterBar = ListPanelBinding2.bind(filterView);
                    id = 2131297079;
                    LinearLayout containerTwo = rootView.findViewById(id);
                    if (containerTwo == null) {
                        nextId = id;
                    } else {
                        // The root cast runs only after the first four lookups succeed. A root
                        // that is not a LinearLayout therefore throws ClassCastException only when
                        // those children exist, and a missing earlier child is reported first.
                        LinearLayout rootLinearLayout = (LinearLayout) rootView;
                        id = 2131297382;
                        NestedScrollView scrollView = rootView.findViewById(id);
                        if (scrollView == null) {
                            nextId = id;
                        } else {
                            id = 2131297772;
                            TextView emptyText = rootView.findViewById(id);
                            if (emptyText == null) {
                                nextId = id;
                            } else {
                                // The title bar above the player, hidden in full screen.
                                id = 2131296954;
                                // Looked up last and kept unbound; its ID is the same include ID
                                // that other bindings pass to ImagePairBinding.bind.
                                View titleBar = rootView.findViewById(id);
                                if (titleBar == null) {
                                    nextId = id;
                                } else {
                                    // rootLinearLayout is passed as both rootView and
                                    // containerThree, so the two fields are one object.
                                    return new ScrollDetailBinding(rootLinearLayout, searchBar, containerOne, filterBar, containerTwo, rootLinearLayout, scrollView, emptyText, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(2131492945, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
