/*
 * Wraps the layout R.layout.h0, whose LinearLayoutCompat root is the only view the binding keeps;
 * inflate creates that root and hands it to bind, which checks it and casts it.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dc.tc101_ancel.R;

public final class NoDataViewBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public NoDataViewBinding(LinearLayoutCompat linearLayoutCompat) {
        this.rootView = linearLayoutCompat;
    }

    /**
     * A null view throws a NullPointerException with the message rootView; a non-null view of
     * another type fails the cast with a ClassCastException instead.
     */
    public static NoDataViewBinding bind(View view) {
        if (view != null) {
            return new NoDataViewBinding((LinearLayoutCompat) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static NoDataViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout params to the inflater here; when z is true the view is
     * attached afterwards with addView, so the parent must then be non-null.
     */
    public static NoDataViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.h0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
