/*
 * Binds a section with a title include, an image include, a ListView, a SmartRefreshLayout, a
 * LinearLayout and two TextViews. bind checks each of these by id in a fixed order, wrapping the
 * title in TitleBarBinding2 and the image in ImagePairBinding, then passes them all to the
 * constructor. The built object keeps the root and the ImagePairBinding, the latter under two
 * names. A missing child aborts binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshSectionBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImagePairBinding includeImage;

    // The same views under the names the screen reads.
    public final ImagePairBinding header;

    public RefreshSectionBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarBinding2 includTitle, @NonNull ImagePairBinding includeImage,
            @NonNull ListView listView, @NonNull LinearLayout llSwipe,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout root,
            @NonNull TextView tvWeek, @NonNull TextView tvWeekNum) {
        this.rootView = rootView;
        this.includeImage = includeImage;
        // header is the same ImagePairBinding as includeImage.
        this.header = includeImage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached gives bind the layout root. attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(2131493048, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshSectionBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // The title include is checked first, so a layout lacking both includes reports the
        // title's id.
        missingId: {
            id = 2131296947;
            View includTitle = rootView.findViewById(id);
            if (includTitle == null) {
                break missingId;
            }
            // TitleBarBinding2.bind runs on the title include before the image include is looked
            // up, so its failures come first.
            TitleBarBinding2 binding_includTitle = TitleBarBinding2.bind(includTitle);

            id = 2131296954;
            View includeImage = rootView.findViewById(id);
            if (includeImage == null) {
                break missingId;
            }
            ImagePairBinding binding_includeImage = ImagePairBinding.bind(includeImage);

            id = 2131296974;
            ListView listView = (ListView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = 2131297057;
            LinearLayout llSwipe = (LinearLayout) rootView.findViewById(id);
            if (llSwipe == null) {
                break missingId;
            }

            id = 2131297334;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // root is the top view itself, cast without a lookup, so it can never take the
            // missing-view path. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;

            id = 2131297636;
            TextView tvWeek = (TextView) rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            id = 2131297752;
            TextView tvWeekNum = (TextView) rootView.findViewById(id);
            if (tvWeekNum == null) {
                break missingId;
            }

            // All seven looked-up children, together with the root, are handed to the constructor
            // in lookup order.
            return new RefreshSectionBinding((LinearLayout) rootView, binding_includTitle,
                    binding_includeImage, listView, llSwipe, refreshLayout, root, tvWeek,
                    tvWeekNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
