package app.student.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.binding.ImagePairBinding;
import com.pelratix.student.R;
import com.pelratix.student.view.X5WebView;

/**
 * Views of the layout activity_x5_web_view.
 */
public final class ActivityX5WebViewBinding {
    public final LinearLayout rootView;

    public final View formulaAnchor;
    public final ImagePairBinding titleLayout;
    public final WebToolbarBinding toolbarLayout;
    public final X5WebView webView;

    public ActivityX5WebViewBinding(LinearLayout rootView, View formulaAnchor, ImagePairBinding titleLayout, WebToolbarBinding toolbarLayout, X5WebView webView) {
        this.rootView = rootView;
        this.formulaAnchor = formulaAnchor;
        this.titleLayout = titleLayout;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityX5WebViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.formulaAnchor;
            View formulaAnchor = rootView.findViewById(id);
            if (formulaAnchor == null) {
                break missingId;
            }

            id = 2131296954;
            View titleLayoutView = rootView.findViewById(id);
            if (titleLayoutView == null) {
                break missingId;
            }
            ImagePairBinding titleLayout = ImagePairBinding.bind(titleLayoutView);

            id = R.id.toolbarLayout;
            View toolbarLayoutView = rootView.findViewById(id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            WebToolbarBinding toolbarLayout = WebToolbarBinding.bind(toolbarLayoutView);

            id = R.id.webView;
            X5WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityX5WebViewBinding((LinearLayout) rootView, formulaAnchor, titleLayout, toolbarLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityX5WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityX5WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492995, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
