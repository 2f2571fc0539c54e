/*
 * Binds a section made of a ViewPager2, an included header and a CommonTabLayout under a
 * LinearLayout root. inflate builds the tree, and bind finds the three children in a fixed order,
 * wrapping the header in ImagePairBinding. The tab strip is kept under both tab and tabLayout. Any
 * absent child ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public final class PagerTabBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final CommonTabLayout tab;

    // The same views under the names the screen reads.
    public final CommonTabLayout tabLayout;

    public PagerTabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
                            @NonNull ImagePairBinding header, @NonNull CommonTabLayout tab) {
        this.rootView = rootView;
        this.pager = pager;
        this.header = header;
        this.tab = tab;
        // tabLayout and tab refer to one object.
        this.tabLayout = tab;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerTabBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind. Attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(2131492968, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerTabBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // Lookups run pager, header, tab. If only the tab strip is missing, id holds the third id
        // when the block is left, and that id is named in the error.
        missingId: {
            id = 2131296285;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = 2131296954;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header's own bindings are resolved here, before the tab strip is checked.
            ImagePairBinding binding_header = ImagePairBinding.bind(header);

            id = 2131297488;
            CommonTabLayout tab = (CommonTabLayout) rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            return new PagerTabBinding((LinearLayout) rootView, pager, binding_header, tab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
