package app.base;

/**
 * Implementations hold a view of type V between attachView and detachView.
 */
public interface Presenter<V> {
    /**
     * @param view
     * @function 绑定一个视图
     */
    void attachView(V view);

    /**
     * 取消view的绑定
     */
    void detachView();

}
