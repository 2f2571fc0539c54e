/*
 * Inflates scroll_content and binds a LinearLayout root that holds three nested sections
 * (SearchBarBinding2, ListRecyclerBinding, ListPanelBinding2) and several plain views. bind
 * resolves content, content_container, list_recycler, left_layout, layout, scroll, scroll_content
 * and exam_button in that order. Each nested binding is built as soon as its view is found, so its
 * own failure stops the remaining lookups. Every bound object except root and panel is also
 * exposed under a second field name. The screen reads those names, and each pair refers to the
 * same object. panel is not looked up at all: it is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pelratix.student.R;

public final class ScrollContentBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SearchBarBinding2 content;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ListRecyclerBinding listRecycler;

    @NonNull
    public final ListPanelBinding2 leftLayout;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView scrollContent;

    // The same views under the names the screen reads.
    public final ListRecyclerBinding buttonBar;
    public final LinearLayout detailLayout;
    public final NestedScrollView flagLayout;
    public final ListPanelBinding2 itemInfo;
    public final TextView listLayout;
    public final SearchBarBinding2 player;
    public final LinearLayout videoLayout;

    public final TextView examButton;

    /**
     * Arguments are stored under their own names first, and then the alias fields copy them.
     */
    public ScrollContentBinding(@NonNull LinearLayout rootView,
            @NonNull SearchBarBinding2 content, @NonNull LinearLayout contentContainer,
            @NonNull ListRecyclerBinding listRecycler, @NonNull ListPanelBinding2 leftLayout,
            @NonNull LinearLayout layout, @NonNull LinearLayout panel,
            @NonNull NestedScrollView scroll, @NonNull TextView scrollContent,
            @NonNull TextView examButton) {
        this.root = rootView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.listRecycler = listRecycler;
        this.leftLayout = leftLayout;
        this.layout = layout;
        this.panel = panel;
        this.scroll = scroll;
        this.scrollContent = scrollContent;
        // The alias mapping is buttonBar to listRecycler, detailLayout to contentContainer,
        // flagLayout to scroll, itemInfo to leftLayout, listLayout to scrollContent, player to
        // content, and videoLayout to layout.
        this.buttonBar = listRecycler;
        this.detailLayout = contentContainer;
        this.flagLayout = scroll;
        this.itemInfo = leftLayout;
        this.listLayout = scrollContent;
        this.player = content;
        this.videoLayout = layout;
        this.examButton = examButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind works on its own root. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            id = R.id.content;
            View content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            // SearchBarBinding2.bind runs right after the content lookup, so a problem inside that
            // section is reported before content_container is checked.
            SearchBarBinding2 contentBinding = SearchBarBinding2.bind(content);

            id = R.id.content_container;
            LinearLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.list_recycler;
            View listRecycler = rootView.findViewById(id);
            if (listRecycler == null) {
                break missingId;
            }
            // The list_recycler view is wrapped by ListRecyclerBinding and exposed as both
            // listRecycler and buttonBar.
            ListRecyclerBinding listRecyclerBinding = ListRecyclerBinding.bind(listRecycler);

            id = R.id.left_layout;
            View leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }
            // The left_layout view is wrapped by ListPanelBinding2 and exposed as both leftLayout
            // and itemInfo.
            ListPanelBinding2 leftLayoutBinding = ListPanelBinding2.bind(leftLayout);

            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            // panel needs no lookup and cannot be null, because it is rootView cast to
            // LinearLayout. root and panel therefore reference the same view. A root that is not a
            // LinearLayout throws ClassCastException here, before scroll is checked.
            LinearLayout panel = (LinearLayout) rootView;

            id = R.id.scroll;
            // The scroll container is an androidx NestedScrollView; a different widget under this
            // id fails the typed assignment.
            NestedScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            TextView scrollContent = rootView.findViewById(id);
            if (scrollContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The nine arguments follow the field declaration
            // order.
            // The button that opens the knowledge point's test; the first commit never numbered it.
            id = R.id.exam_button;
            TextView examButton = rootView.findViewById(id);
            if (examButton == null) {
                break missingId;
            }

            // The ten arguments run root, content, contentContainer, listRecycler, leftLayout,
            // layout, panel, scroll, scrollContent, examButton. That matches the constructor's
            // parameter list.
            return new ScrollContentBinding((LinearLayout) rootView, contentBinding,
                    contentContainer, listRecyclerBinding, leftLayoutBinding, layout, panel, scroll,
                    scrollContent, examButton);
        }
        // Only ids set before a break reach this line. The message names the first missing view,
        // never a later one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
