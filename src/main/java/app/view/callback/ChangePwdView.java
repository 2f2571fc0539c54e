/*
 * Two callbacks with no arguments: one starts a countdown and one reports a changed password.
 */
package app.view.callback;

import app.base.LoadingView;

public interface ChangePwdView extends LoadingView {
    void startCountDown();

    void showPasswordChanged();
}
