package com.dc.tc101_ancel.mvp.base;

import com.dc.tc101_ancel.mvp.model.Constants;

import app.http.FeedbackApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Presenter base: holds the view and every subscription of the presenter in one
 * CompositeDisposable, cleared by {@link #detachView()} when the screen goes away.
 */
public class BasePresenter<V> {
    /**
     * One instance is shared by every presenter and built on the first call. The base URL read at
     * that moment stays for the life of the process.
     */
    private static FeedbackApi feedbackApi;

    /**
     * The view is fixed at construction. detachView does not release it.
     */
    private final V view;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Subscribes on io, observes on the main thread, and keeps the subscription for detachView.
     */
    public <T> void subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // The returned observer is added to the container, so detachView can dispose of it even
        // while the request runs.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * The feedback service, built once for all presenters, on {@link Constants#BASE_URL} unless
     * the setting feedback.base.url names another server.
     */
    public FeedbackApi feedbackApi() {
        if (feedbackApi == null) {
            feedbackApi = new Retrofit.Builder()
                    .baseUrl(System.getProperty("feedback.base.url", Constants.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(FeedbackApi.class);
        }
        return feedbackApi;
    }

    /**
     * Disposes every subscription still running.
     */
    public void detachView() {
        // clear, unlike dispose, leaves the container usable, so subscribe still works after
        // detachView.
        compositeDisposable.clear();
    }
}
