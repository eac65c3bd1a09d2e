/*
 * Exposes a CardView root through ViewBinding; getRoot returns the public, assignable rootView
 * field, which is null until set.
 */
package com.dc.tc101_ancel.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class PopPhotosSettingsBinding implements ViewBinding {
    public CardView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }
}
