/*
 * Inflates or binds a ConstraintLayout screen made of an edit field, an image and an include.
 * inflate creates the tree from a fixed layout resource and passes it to bind. bind checks the
 * three children in order and builds the include's binding last, inside the constructor call, so a
 * missing edit field or image is reported before anything in the include is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a search bar: an edit field, an image and an included header bound through
 * ImagePairBinding.
 */
public final class SearchBarBinding {
    public final ConstraintLayout rootView;
    public final EditText editText;
    public final ImageView imageView;
    public final ImagePairBinding toolbarBinding;

    public SearchBarBinding(ConstraintLayout rootView, EditText editText, ImageView imageView, ImagePairBinding toolbarBinding2) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView = imageView;
        this.toolbarBinding = toolbarBinding2;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attachToParent true then
        // calls addView and needs a non-null parent.
        View root = inflater.inflate(2131492951, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBarBinding bind(View rootView) {
        // id holds the ID being fetched, so on failure the message names the first of the three
        // children that is absent.
        int id = 2131296614;
        EditText editText = rootView.findViewById(2131296614);
        if (editText != null) {
            id = 2131296773;
            ImageView imageView = rootView.findViewById(2131296773);
            if (imageView != null) {
                id = 2131296954;
                View toolbar2 = rootView.findViewById(2131296954);
                if (toolbar2 != null) {
                    // ImagePairBinding.bind runs as an argument expression; if it throws, its own
                    // missing-view message propagates and this method's exception is not built.
                    // The cast to ConstraintLayout is evaluated before that nested bind.
                    return new SearchBarBinding((ConstraintLayout) rootView, editText, imageView, ImagePairBinding.bind(toolbar2));
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
