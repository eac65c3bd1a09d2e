/*
 * Inflates or wraps the layout R.layout.u0, a LinearLayout root holding an ImageView under R.id.D1
 * and an AppCompatTextView under R.id.n7. bind finds the image first and then the text, and builds
 * the binding only if both exist. Otherwise it throws with the failing id's resource name. Each
 * inflate call routes through bind.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class TabcustomlayoutBinding implements ViewBinding {
    public final ImageView icon;
    public final AppCompatTextView label;
    public final LinearLayout rootView;

    public TabcustomlayoutBinding(LinearLayout linearLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.icon = imageView;
        this.label = appCompatTextView;
    }

    public static TabcustomlayoutBinding bind(View view) {
        // i moves to R.id.n7 only after the image is found, so an absent image reports R.id.D1 and
        // an absent text reports R.id.n7.
        int i = R.id.D1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.D1);
        if (imageView != null) {
            i = R.id.n7;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.n7);
            if (appCompatTextView != null) {
                return new TabcustomlayoutBinding((LinearLayout) view, imageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TabcustomlayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true adds the inflated root to viewGroup, so the parent must then be non-null; with z
     * false it only supplies layout params.
     */
    public static TabcustomlayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.u0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
