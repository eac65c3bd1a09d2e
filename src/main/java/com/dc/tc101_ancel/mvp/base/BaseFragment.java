/*
 * Gives fragments the same frame as the activity base. onCreateView inflates the base layout, adds
 * the subclass binding's root to contentLayout and returns the base root, and onViewCreated then
 * calls onViewInitialized. The context stored in onAttach is used to build the dialogs.
 * onDestroyView nulls both bindings and closes the dialogs.
 */
package com.dc.tc101_ancel.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.databinding.BaseFragmentBinding;

import app.ui.wait.ConfirmDialog;
import app.ui.wait.WaitDialog;

/**
 * 基类
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public BaseFragmentBinding baseBinding;
    public VB binding;

    /**
     * Set in onAttach, so the dialog builders need to be called after attachment.
     */
    public Context context;
    public WaitDialog waitDialog;

    public ConfirmDialog tipDialog;
    /**
     * 获取提示对话框
     * @return ConfirmDialog
     */
    public ConfirmDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(context);
        }
        return tipDialog;
    }
    abstract public ViewBinding inflateBinding();

    public void onViewInitialized() {
        // 子类覆写这里进行控件初始化等操作
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseBinding = BaseFragmentBinding.inflate(inflater, container, false);
        // Inflated after baseBinding; its root is attached to contentLayout here, not by
        // inflateBinding.
        binding = (VB) inflateBinding();
        baseBinding.contentLayout.addView(binding.getRoot());
        return baseBinding.getRoot();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
    public void hideLoading() {
        dismissWaitDialog();
    }

    /**
     * Works like the activity's showLoading: the dialog is shown once, made non-cancelable, and
     * its message is replaced on each call.
     */
    public void showLoading2(String msg) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this.context);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(msg);
    }

    public void cancelLoading() {
        dismissWaitDialog();
    }

    public void dismissLoading() {
        dismissWaitDialog();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissWaitDialog();
        // Both bindings are null after the view is destroyed, until the next onCreateView.
        baseBinding = null;
        binding = null;
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissWaitDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInitialized();
    }

    /**
     * The no-argument version shows the l0 string resource; the variant that takes a message is
     * named showLoading2.
     */
    public void showLoading() {
        showLoading2(getString(R.string.l0));
    }
}
