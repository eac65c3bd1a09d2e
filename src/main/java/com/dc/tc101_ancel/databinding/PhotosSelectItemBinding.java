/*
 * Inflates or wraps the layout R.layout.k0, a LinearLayoutCompat root with one required TextView
 * found under R.id.i6. inflate builds the view and passes it to bind, which throws a
 * NullPointerException naming that id when the child is absent.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class PhotosSelectItemBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView text;

    public PhotosSelectItemBinding(LinearLayoutCompat linearLayoutCompat, TextView textView) {
        this.rootView = linearLayoutCompat;
        this.text = textView;
    }

    /**
     * The child is looked up before the root is cast, so a missing child reports its id even if
     * the root type is also wrong.
     */
    public static PhotosSelectItemBinding bind(View view) {
        int i = R.id.i6;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.i6);
        if (textView != null) {
            return new PhotosSelectItemBinding((LinearLayoutCompat) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static PhotosSelectItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent lets the inflater build matching layout params without attaching the
     * view; z true then adds it with addView, which needs a non-null parent.
     */
    public static PhotosSelectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.k0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
