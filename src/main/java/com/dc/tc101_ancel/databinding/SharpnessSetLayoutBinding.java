/*
 * Binds a CardView-rooted layout with a required text view and a required TickSeekBar, found by
 * R.id.i0 and R.id.V4. bind looks them up in that order and builds the binding once both exist.
 * Otherwise it throws, naming the id that failed. Callers supply an already inflated root.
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
 * rootView and rootLayout refer to the same CardView root.
 */
public final class SharpnessSetLayoutBinding implements ViewBinding {
    public final CardView rootLayout;
    public final CardView rootView;
    public final TickSeekBar seekBar;
    public final TextView resetButton;

    /**
     * Parameters arrive as root, text view, seek bar, then the second CardView, an order that
     * differs from the field declarations.
     */
    public SharpnessSetLayoutBinding(CardView cardView, TextView textView, TickSeekBar tickSeekBar, CardView cardView2) {
        this.rootView = cardView;
        this.resetButton = textView;
        this.seekBar = tickSeekBar;
        this.rootLayout = cardView2;
    }

    public static SharpnessSetLayoutBinding bind(View view) {
        // If R.id.i0 is missing, i is still R.id.i0 when the throw runs, so the message names it
        // and the seek bar is never looked up.
        int i = R.id.i0;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.i0);
        if (textView != null) {
            i = R.id.V4;
            TickSeekBar tickSeekBar = (TickSeekBar) ViewBindings.findChildViewById(view, R.id.V4);
            if (tickSeekBar != null) {
                // The same CardView instance is passed as both rootView and rootLayout.
                CardView cardView = (CardView) view;
                return new SharpnessSetLayoutBinding(cardView, textView, tickSeekBar, cardView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }
}
