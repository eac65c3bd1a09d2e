/*
 * Inflates or wraps the layout R.layout.t0, a LinearLayout root with one required
 * AppCompatTextView found by R.id.n7. inflate builds the view and passes it to bind, which throws
 * a NullPointerException naming that id when the child is absent.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class TabLooksLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView text;

    public TabLooksLayoutBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.text = appCompatTextView;
    }

    public static TabLooksLayoutBinding bind(View view) {
        // The child is checked before the root cast, so the cast to LinearLayout only runs once
        // the text view is found.
        int i = R.id.n7;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.n7);
        if (appCompatTextView != null) {
            return new TabLooksLayoutBinding((LinearLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TabLooksLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only feeds layout params to the inflater; the view is attached afterwards by
     * addView when z is true, which requires a non-null parent.
     */
    public static TabLooksLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.t0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
