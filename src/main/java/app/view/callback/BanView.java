/*
 * Adds one callback to LoadingView that signals a successful ban and carries no data.
 */
package app.view.callback;

import app.base.LoadingView;

public interface BanView extends LoadingView {
    void onBanSuccess();
}
