/*
 * Binds a chat layout with a RelativeLayout root. inflate creates it, and bind requires, in order,
 * an emoticon keyboard, a Button, an included header, a drop-down list and a text view. The header
 * is bound through ImagePairBinding, so this binding nests that one under titleBar. The root
 * object fills both rootView and contentLayout, and keyboard and muteBanner name the same objects
 * as emoticonKeyboard and statusText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelratix.student.view.chat.DropDownListView;
import com.pelratix.student.view.chat.XhsEmoticonsKeyBoard;

public final class ChatPanelBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout contentLayout;
    public final XhsEmoticonsKeyBoard emoticonKeyboard;
    public final ImagePairBinding titleBar;
    public final DropDownListView dropDownList;
    public final TextView statusText;

    // The same views under the names the screen reads.
    public final XhsEmoticonsKeyBoard keyboard;
    public final TextView muteBanner;

    public ChatPanelBinding(RelativeLayout rootView, RelativeLayout contentLayout, XhsEmoticonsKeyBoard emoticonKeyboard, Button sendButton, ImagePairBinding titleBarBinding, DropDownListView dropDownList, TextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emoticonKeyboard = emoticonKeyboard;
        this.titleBar = titleBarBinding;
        this.dropDownList = dropDownList;
        this.statusText = statusText;
        this.keyboard = emoticonKeyboard;
        this.muteBanner = statusText;
    }

    public static ChatPanelBinding bind(View rootView) {
        int id;
        int nextId;
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when every child view exists.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        id = 2131296594;
        XhsEmoticonsKeyBoard emoticonKeyboard = rootView.findViewById(id);
        if (emoticonKeyboard == null) {
            nextId = id;
        } else {
            id = 2131296890;
            Button sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                nextId = id;
            } else {
                id = 2131296954;
                // This header ID is shared with ReportLayoutBinding, RefreshListBinding3 and
                // HeaderListBinding. An exception from ImagePairBinding.bind surfaces
                // before the later lookups.
                View headerView = rootView.findViewById(id);
                if (headerView == null) {
                    nextId = id;
                } else {
                    ImagePairBinding titleBarBinding = ImagePairBinding.bind(headerView);
                    id = 2131297091;
                    DropDownListView dropDownList = rootView.findViewById(id);
                    if (dropDownList == null) {
                        nextId = id;
                    } else {
                        id = 2131297703;
                        TextView statusText = rootView.findViewById(id);
                        if (statusText == null) {
                            nextId = id;
                        } else {
                            // contentLayout is passed for both of the first two parameters, which
                            // is why rootView and contentLayout are one object.
                            return new ChatPanelBinding(contentLayout, contentLayout, emoticonKeyboard, sendButton, titleBarBinding, dropDownList, statusText);
                        }
                    }
                }
            }
        }
        // nextId holds the ID of the first lookup that returned null; the views after it were
        // never searched for.
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChatPanelBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without layout parameters from a parent view.
        return inflate(inflater, null, false);
    }

    public static ChatPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout itself. When attachToParent is true, the root is
        // added afterwards with addView, so parent must then be non-null.
        View root = inflater.inflate(2131492916, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
