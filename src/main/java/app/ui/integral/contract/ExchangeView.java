/*
 * A LoadingView with one data-free callback that signals a finished exchange.
 */
package app.ui.integral.contract;

import app.base.LoadingView;

public interface ExchangeView extends LoadingView {

    void onExchangeDone();
}
