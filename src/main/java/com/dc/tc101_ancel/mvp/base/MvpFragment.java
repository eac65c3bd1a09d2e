package com.dc.tc101_ancel.mvp.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * Fragment with a presenter: created in onCreate, so it is ready in onViewInitialized; its
 * subscriptions are disposed in onDestroy.
 */
public abstract class MvpFragment<P extends BasePresenter<?>, VB extends ViewBinding> extends BaseFragment<VB> {
    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate but before any view exists, so it is ready by
        // onViewInitialized.
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives onDestroyView and is detached only when the fragment itself goes.
        presenter.detachView();
    }
}
