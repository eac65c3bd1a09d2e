/*
 * Gives ViewBinding a ConstraintLayout root; getRoot returns whatever was last stored in the
 * public rootView field, null before any assignment.
 */
package com.dc.tc101_ancel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReportPreviewTempItemBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
