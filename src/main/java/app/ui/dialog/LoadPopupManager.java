package app.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.popup.LoadPopup;

import com.lxj.xpopup.XPopup;

/**
 * Process-wide holder for at most one loading popup, shared through instance.
 */
public class LoadPopupManager {

    public static final LoadPopupManager instance = new LoadPopupManager();

    public static LoadPopupManager getInstance() {
        return instance;
    }
    public BasePopupView popup;

    /**
     * Both dismiss paths clear popup, so the next show() builds a fresh one.
     */
    public void dismissDelayed() {
        if (hasPopup()) {
            popup.delayDismiss(100L);
            popup = null;
        }
    }

    public void dismiss() {
        if (hasPopup()) {
            popup.dismiss();
            popup = null;
        }
    }

    public final boolean hasPopup() {
        return popup != null;
    }

    /**
     * A null context is ignored. The popup is built from the context given and reused until
     * dismissed; a different context builds a fresh one unless the current one is showing.
     */
    public LoadPopupManager show(Context context) {
        if (context != null) {
            if (popup != null && popup.isShow()) {
                return this;
            }

            if (popup == null || popup.getContext() != context) {
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(false);
                builder.dismissOnTouchOutside(false);

                LoadPopup loadPopup = new LoadPopup(context);
                builder.asCustom(loadPopup);

                popup = loadPopup;
            }

            popup.show();
        }

        return this;
    }
}
