/*
 * Binds the layout R.layout.m0, a ConstraintLayout root holding a ColorBarView and two text views.
 * Its only inflate method takes a parent argument. inflate hands the new view to bind, which finds
 * the bar first and then the two text views, and throws with the first missing id.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.util.widget.ColorBarView;

public final class PseudoBarViewBinding implements ViewBinding {
    public final ColorBarView colorBar;
    public final TextView firstText;
    public final ConstraintLayout rootView;
    public final TextView secondText;

    public PseudoBarViewBinding(ConstraintLayout constraintLayout, ColorBarView colorBarView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.colorBar = colorBarView;
        this.firstText = textView;
        this.secondText = textView2;
    }

    public static PseudoBarViewBinding bind(View view) {
        // A view found under R.id.Y3 that is not a ColorBarView fails the cast here with a
        // ClassCastException, before the null check runs.
        int i = R.id.Y3;
        ColorBarView colorBarView = (ColorBarView) ViewBindings.findChildViewById(view, R.id.Y3);
        if (colorBarView != null) {
            i = R.id.Z3;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.Z3);
            if (textView != null) {
                i = R.id.a4;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.a4);
                if (textView2 != null) {
                    // The root is cast only after all three children have been found.
                    return new PseudoBarViewBinding((ConstraintLayout) view, colorBarView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With z false, viewGroup only feeds layout params to the inflater and may be null; z true
     * calls addView on it.
     */
    public static PseudoBarViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.m0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
