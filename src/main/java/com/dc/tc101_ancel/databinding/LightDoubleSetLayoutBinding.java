/*
 * Wraps a CardView-rooted layout holding a TextView and a TickSeekBar. It has a public
 * constructor, no inflate method and no null annotations, so callers inflate the view themselves
 * and pass it to bind.
 */
package com.dc.tc101_ancel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * The fusion (picture-in-picture opacity) panel: rootView and fusionLayout refer to the same
 * CardView root; fusionToggle is its reset text (R.id.g0).
 */
public final class LightDoubleSetLayoutBinding implements ViewBinding {
    public final CardView fusionLayout;
    public final CardView rootView;
    public final TickSeekBar fusionSeekBar;
    public final TextView fusionToggle;

    /**
     * Parameter order is root, text, seek bar, then the card again. Being public, it performs no
     * null checks on any argument.
     */
    public LightDoubleSetLayoutBinding(CardView cardView, TextView textView, TickSeekBar tickSeekBar, CardView cardView2) {
        this.rootView = cardView;
        this.fusionToggle = textView;
        this.fusionSeekBar = tickSeekBar;
        this.fusionLayout = cardView2;
    }

    /**
     * i holds the id being tried so the throw names it: g0 if the TextView is absent, V4 if the
     * TextView is found but the TickSeekBar is not. The cast to CardView happens only after both
     * are found.
     */
    public static LightDoubleSetLayoutBinding bind(View view) {
        int i = R.id.g0;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.g0);
        if (textView != null) {
            i = R.id.V4;
            TickSeekBar tickSeekBar = (TickSeekBar) ViewBindings.findChildViewById(view, R.id.V4);
            if (tickSeekBar != null) {
                CardView cardView = (CardView) view;
                return new LightDoubleSetLayoutBinding(cardView, textView, tickSeekBar, cardView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }
}
