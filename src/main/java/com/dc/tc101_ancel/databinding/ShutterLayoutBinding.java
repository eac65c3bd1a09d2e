/*
 * Inflates or wraps the layout R.layout.q0, a CardView root with a required ImageView and CheckBox
 * found by R.id.P and R.id.I2. inflate passes the new view to bind. bind returns a binding only
 * when both children exist, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class ShutterLayoutBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final ImageView image;
    public final CardView rootView;

    public ShutterLayoutBinding(CardView cardView, ImageView imageView, CheckBox checkBox) {
        this.rootView = cardView;
        this.image = imageView;
        this.checkBox = checkBox;
    }

    public static ShutterLayoutBinding bind(View view) {
        // Lookup order fixes which id is reported: with both children absent, only R.id.P is named
        // because the chain stops there.
        int i = R.id.P;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.P);
        if (imageView != null) {
            i = R.id.I2;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.I2);
            if (checkBox != null) {
                return new ShutterLayoutBinding((CardView) view, imageView, checkBox);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root is not attached and gets no layout params from a parent.
     */
    public static ShutterLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true calls addView on viewGroup, so a null parent is allowed only with z false.
     */
    public static ShutterLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.q0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
