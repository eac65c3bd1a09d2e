package com.dc.tc101_ancel.mvp.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * Activity with a presenter: created before the binding, so it is ready in onBindingReady;
 * its subscriptions are disposed in onDestroy.
 */
public abstract class MvpActivity<P extends BasePresenter<?>, VB extends ViewBinding> extends BaseActivity<VB> {
    /**
     * Set in onCreate before anything else runs; null only if createPresenter returns null.
     */
    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keep this before super.onCreate: the contract is that the presenter is ready in
        // onBindingReady, which is reached from the base onCreate.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the view's own cleanup still sees an attached
        // presenter.
        presenter.detachView();
    }
}
