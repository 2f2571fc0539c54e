/*
 * Adds one reload callback with no arguments to LoadingView.
 */
package app.view.callback;

import app.base.LoadingView;

public interface ReloadView extends LoadingView {
    void onReload();
}
