/*
 * Contract a presenter's view implements to show and hide a loading indicator.
 */
package app.base;

public interface LoadingView {
    void showLoadView();

    void dismissLoadView();

}
