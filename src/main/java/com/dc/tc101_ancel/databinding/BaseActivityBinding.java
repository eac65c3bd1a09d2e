/*
 * Binds the base_activity layout, a LinearLayout root holding a toolbar and a FrameLayout named
 * content_container. The toolbar child is wrapped in its own ToolbarLayoutBinding, and the
 * container is kept as a plain FrameLayout. inflate builds the tree and passes it to bind. bind
 * checks both children in order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Private; instances come only from bind, after both children have been found.
   */
  private BaseActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarBinding, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolbar is looked up first, so if both children are missing the message names toolbar.
      id = R.id.toolbar;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The found toolbar view is passed to ToolbarLayoutBinding.bind, and anything that call
      // throws propagates out of this method.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarBindingView);

      // id is reassigned before the lookup so the throw below names content_container if it is the
      // one missing.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BaseActivityBinding((LinearLayout) rootView, toolbarBinding, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
