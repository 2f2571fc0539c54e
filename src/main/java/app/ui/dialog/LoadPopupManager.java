package app.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.popup.LoadPopup;

import e.m.b.a_2;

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
            popup.o(100L);
            popup = null;
        }
    }

    public void dismiss() {
        if (hasPopup()) {
            popup.s();
            popup = null;
        }
    }

    public final boolean hasPopup() {
        return popup != null;
    }

    /**
     * A null context is ignored. The popup is built from the first context given and reused until
     * dismissed, so later contexts go unused meanwhile.
     */
    public LoadPopupManager show(Context context) {
        if (context != null) {
            if (popup != null && popup.D()) {
                return this;
            }

            if (popup == null) {
                a_2.a_3 builder = new a_2.a_3(context);
                builder.i(false);
                builder.j(false);

                LoadPopup loadPopup = new LoadPopup(context);
                builder.g(loadPopup);

                popup = loadPopup;
            }

            popup.J();
        }

        return this;
    }
}
