package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调，作为 RetrofitClient.subscribe 的观察者。
 * onNext 交给 onSuccess，请求失败交给 onError(String)，默认再转给 onFailure(String)；
 * 子类按需覆写其中之一。
 */
public abstract class ResponseCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e == null ? null : e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功，返回解析后的数据
     */
    public abstract void onSuccess(T t);

    /**
     * 请求失败（网络异常、解析异常等）
     */
    public void onError(String message) {
        onFailure(message);
    }

    /**
     * 请求失败，未覆写 onError(String) 时调用
     */
    public void onFailure(String errorMsg) {

    }
}
