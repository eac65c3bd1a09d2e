package com.dc.tc101_ancel.mvp.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Delivers each result to {@link #onSuccess}; an error closes the view's loading dialog (when the
 * view has one) and is shown as a toast.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    private final Object view;

    public BaseObserver(Object view) {
        this.view = view;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
        // A view that is not a LoadingController, including a null view, gets only the toast.
        if (view instanceof LoadingController) {
            ((LoadingController) view).hideLoading();
        }
        // A null message is shown as the text "null".
        ToastUtils.showShort(String.valueOf(e.getMessage()));
    }

    /**
     * Nothing to do on completion. Results arrive only through onNext.
     */
    @Override
    public void onComplete() {
    }
}
