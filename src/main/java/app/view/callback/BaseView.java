package app.view.callback;

import app.base.LoadingView;

/**
 * Notices arrive as text; the detail call adds a data string.
 */
public interface BaseView extends LoadingView {
    void showNotice(String message);

    void showNoticeDetail(String message, String data);
}
