/*
 * Wraps a FrameLayout root for ViewBinding; getRoot returns the public rootView field, which stays
 * null until a caller assigns it.
 */
package com.dc.tc101_ancel.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MonthItemBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
