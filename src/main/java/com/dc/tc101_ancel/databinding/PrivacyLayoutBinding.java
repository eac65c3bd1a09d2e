/*
 * Binds the layout R.layout.l0, a LinearLayout root with three required text views found by
 * R.id.H, R.id.M2 and R.id.i6, in that order. inflate creates the view and passes it to bind. bind
 * returns a binding only if all three are found, and otherwise throws, naming the first missing
 * id.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class PrivacyLayoutBinding implements ViewBinding {
    public final TextView firstText;
    public final LinearLayout rootView;
    public final TextView secondText;
    public final TextView thirdText;

    public PrivacyLayoutBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    public static PrivacyLayoutBinding bind(View view) {
        // i is updated before each lookup so the throw names the failing one; with R.id.H found
        // and R.id.M2 absent, the message carries R.id.M2's resource name and R.id.i6 is never
        // searched.
        int i = R.id.H;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.H);
        if (textView != null) {
            i = R.id.M2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.M2);
            if (textView2 != null) {
                i = R.id.i6;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.i6);
                if (textView3 != null) {
                    return new PrivacyLayoutBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    public static PrivacyLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true adds the view to viewGroup, so a null parent is only allowed with z false.
     */
    public static PrivacyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.l0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
