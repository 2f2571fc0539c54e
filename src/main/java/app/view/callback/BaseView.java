/*
 * Receives a title string, and a message and data pair for a JavaScript callback.
 */
package app.view.callback;

import app.base.LoadingView;

public interface BaseView extends LoadingView {
    void showTitle(String message);

    void invokeJsCallback(String message, String data);
}
