/*
 * Gives a LinearLayoutCompat root the ViewBinding shape; getRoot simply returns the public
 * rootView field, which stays null until assigned.
 */
package com.dc.tc101_ancel.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TempItemBinding implements ViewBinding {
    public LinearLayoutCompat rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
