/*
 * Binds a LoadingView to a presenter through a weak reference and also keeps it in the view field.
 * attachView sets both, detachView clears both, and isViewAttached reports whether the referenced
 * view is still reachable.
 */
package app.base;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends LoadingView> implements Presenter<V> {

    /**
     * 持有View对象
     */
    public WeakReference<V> viewRef;

    /**
     * 已绑定的View，可能为空，通过getView()方法获取
     */
    public V view;

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
            view = null;
        }
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        // Passes only when a non-null view was given, so attaching null leaves view unchanged.
        if (isViewAttached()) {
            this.view = getView();
        }
    }


    /**
     * viewRef is null before attachView and after detachView, so calling this then throws
     * NullPointerException.
     */
    public V getView() {
        return this.viewRef.get();
    }


    /**
     * 判断 View 是否绑定presenter
     *
     * @return boolean
     */
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
