/*
 * Binds a LinearLayoutCompat-rooted layout with five required text views, looked up by R.id.U5,
 * R.id.V5, R.id.W5, R.id.Y5 and R.id.f6 in that order. bind builds the binding only after all five
 * are found. The first absent one ends the chain, and its id is reported in a
 * NullPointerException. Callers supply an already inflated root, since only bind takes a view
 * here.
 */
package com.dc.tc101_ancel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class TempTempItemBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView fourthText;
    public final LinearLayoutCompat rootView;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView title;

    /**
     * The text views are taken in lookup order, so the fifth one found, under R.id.f6, becomes
     * title.
     */
    public TempTempItemBinding(LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayoutCompat;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.title = textView5;
    }

    public static TempTempItemBinding bind(View view) {
        // i trails the lookups: if R.id.U5 through R.id.W5 are found and R.id.Y5 is not, the throw
        // names R.id.Y5 and R.id.f6 is never searched.
        int i = R.id.U5;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.U5);
        if (textView != null) {
            i = R.id.V5;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.V5);
            if (textView2 != null) {
                i = R.id.W5;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.W5);
                if (textView3 != null) {
                    i = R.id.Y5;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.Y5);
                    if (textView4 != null) {
                        i = R.id.f6;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.f6);
                        if (textView5 != null) {
                            // The root is cast only at the end, so a root of the wrong type
                            // surfaces as a ClassCastException after all children pass.
                            return new TempTempItemBinding((LinearLayoutCompat) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
