/*
 * Wraps every screen in a shared frame, a base layout with a toolbar and a content container.
 * onCreate inflates the base layout first, then takes the subclass's own binding from
 * inflateBinding, places its root in the container and only then calls onBindingReady. Taps on the
 * toolbar go to hooks that subclasses override, and the back button calls closePage. One loading
 * dialog is created on first use and reused, and it is closed again on pause and destroy. The
 * context's language is applied before anything is attached, and orientation requests are dropped
 * on API 26 for translucent windows.
 */
package com.dc.tc101_ancel.mvp.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.databinding.BaseActivityBinding;
import com.dc.tc101_ancel.util.LocaleUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import app.ui.wait.ConfirmDialog;
import app.ui.wait.WaitDialog;

/**
 * 基类
 */
abstract public class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Holds the toolbar and contentContainer; it is set in onCreate, so the toolbar setters below
     * only work from then on.
     */
    protected BaseActivityBinding baseBinding;
    /**
     * The subclass's binding, cast from inflateBinding; it is ready by the time onBindingReady
     * runs.
     */
    public VB binding;
    public FrameLayout mRootLl;
    private WaitDialog waitDialog;

    private ConfirmDialog tipDialog;


    // 获取颜色资源
    public int getColorRes(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * 获取提示对话框
     * @return ConfirmDialog
     */
    public ConfirmDialog getTipDialog() {
        // Created on the first call and reused; onDestroy resets it to null only if it is showing
        // at that moment.
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(BaseActivity.this);
        }
        return tipDialog;
    }
    public void onBindingReady() {
        // 子类覆写这里进行控件初始化等操作
    }

    public final void beforeCreate() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context returned by LocaleUtils.applyLanguage replaces newBase, so this activity's
        // resources are resolved through it.
        Context context = LocaleUtils.applyLanguage(newBase);
        super.attachBaseContext(context);
    }

    /**
     * Called once from onCreate, after the base layout is set; the returned binding must be of
     * type VB, because it is cast to that type.
     */
    public abstract ViewBinding inflateBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; it is final and empty.
        beforeCreate();
        super.onCreate(savedInstanceState);
        // The base layout must be set before the toolbar listeners are added and the subclass
        // content is inserted, since both reach into baseBinding.
        baseBinding = BaseActivityBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        baseBinding.toolbarBinding.backButton.setOnClickListener(this::onBackButtonClick);
        baseBinding.toolbarBinding.rightButton.setOnClickListener(this::onRightButtonClick);
        baseBinding.toolbarBinding.titleText.setOnClickListener(this::onTitleButtonClick);

        mRootLl = baseBinding.contentContainer;
        // Clears whatever the layout put in the container, so the subclass root ends up as its
        // only child.
        mRootLl.removeAllViews();
        binding = (VB) inflateBinding();
        View root = binding.getRoot();
        mRootLl.addView(root);
        mRootLl.bringChildToFront(root);

        // Called last, so that both baseBinding and binding are non-null when subclasses start
        // initializing controls.
        onBindingReady();
    }

    private void onBackButtonClick(View v) {
        closePage();

    }

    /**
     * The back button goes through here; subclasses can override it, and by default it just
     * finishes the activity.
     */
    public void closePage() {
        finish();
    }

    private void onRightButtonClick(View view) {
        onRightButtonAction();
    }

    private void onTitleButtonClick(View v) {
        onTitleButtonAction();
    }

    public void onTitleButtonAction() {
    }

    public void onRightButtonAction() {
    }

    public void setTitleText(String text) {
        baseBinding.toolbarBinding.titleText.setText(text);
    }

    public void setTitleTextColor(int color){
        baseBinding.toolbarBinding.titleText.setTextColor(color);
    }

    public void setRightButtonText(String text) {
        baseBinding.toolbarBinding.rightButton.setText(text);
    }

    public void showTitleBar(boolean visible) {
        baseBinding.toolbarBinding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setExtraViewVisible(boolean visible) {
        baseBinding.toolbarBinding.extraView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showDefaultLoading() {
        showLoading(getString(R.string.l0));
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    /**
     * Does nothing if the dialog was never created or is already hidden; hideLoading,
     * cancelLoading and dismissLoading all delegate here.
     */
    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
    public void hideLoading() {
        dismissWaitDialog();
    }

    /**
     * The dialog is shown only if it is not already visible, but the message is updated on every
     * call; so a second call just replaces the text, e.g. "A" then "B" leaves a single dialog
     * showing "B".
     */
    public void showLoading(String msg) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
            // Making the dialog non-cancelable keeps the user from closing it, so it stays up
            // until one of the dismiss methods runs.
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
    public void onDestroy() {
        super.onDestroy();
        dismissWaitDialog();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the Umeng analytics session follows
        // the activity's visible lifetime.
        MobclickAgent.onPause(this);
        // A loading dialog does not survive a pause; after resuming, showLoading has to be called
        // again.
        dismissWaitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 上半透明或浮动窗口的 Activity 不设置屏幕方向
        if (Build.VERSION.SDK_INT == 26 && isWindowTranslucent()) {
            return;
        }
        // Requests on any other API level, or for opaque windows, pass straight through.
        super.setRequestedOrientation(requestedOrientation);
    }

    // 通过反射判断窗口主题是否为半透明或浮动
    public final boolean isWindowTranslucent() {
        // Any reflection failure is caught and leaves this false, so setRequestedOrientation then
        // goes ahead with the request.
        boolean result = false;
        try {
            Class<?> styleable = Class.forName("com.android.internal.R$styleable");
            TypedArray typedArray = obtainStyledAttributes((int[]) styleable.getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
