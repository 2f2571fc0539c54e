/*
 * Account callbacks: one receives a username with a message, the other carries no data.
 */
package app.ui.login.contract;

import app.base.LoadingView;

public interface AccountView extends LoadingView {

    void showAccountResult(String username, String msg);

    void resetForm();
}
