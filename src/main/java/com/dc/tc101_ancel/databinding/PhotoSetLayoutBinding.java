/*
 * Binds a CardView-rooted layout that holds five required text views, looking each child up by id
 * in a fixed order. The binding is built only when every lookup succeeds. The first missing child
 * stops the chain, and its id ends up in the exception message. Callers pass an already inflated
 * root to bind.
 */
package com.dc.tc101_ancel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

/**
 * rootView and panel both hold the same CardView, the root of the layout.
 */
public final class PhotoSetLayoutBinding implements ViewBinding {
    public final CardView panel;
    public final TextView firstText;
    public final TextView fourthText;
    public final CardView rootView;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView title;

    /**
     * Argument order differs from field order: the root CardView comes first, then four text
     * views, then the panel CardView, then the title.
     */
    public PhotoSetLayoutBinding(CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4, CardView cardView2, TextView textView5) {
        this.rootView = cardView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.panel = cardView2;
        this.title = textView5;
    }

    public static PhotoSetLayoutBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the throw below reports the one that
        // failed; if R.id.u and R.id.j0 are found but R.id.u1 is not, the message carries
        // R.id.u1's resource name and R.id.i4 and R.id.b5 are never searched.
        int i = R.id.u;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.u);
        if (textView != null) {
            i = R.id.j0;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.j0);
            if (textView2 != null) {
                i = R.id.u1;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.u1);
                if (textView3 != null) {
                    i = R.id.i4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.i4);
                    if (textView4 != null) {
                        // The root is cast only after the first four lookups succeed. It is passed
                        // twice, as root and as panel.
                        CardView cardView = (CardView) view;
                        i = R.id.b5;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.b5);
                        if (textView5 != null) {
                            return new PhotoSetLayoutBinding(cardView, textView, textView2, textView3, textView4, cardView, textView5);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }
}
