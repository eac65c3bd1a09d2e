/*
 * Wraps the inflated activity_temp_fix layout, whose root is a NestedScrollView, and exposes five
 * of its descendants as typed final fields. Callers either use an inflate overload, which builds
 * the view tree and passes it to bind, or call bind directly on a tree they already hold. bind
 * looks up each view in a fixed order. It throws a NullPointerException naming the first absent
 * ID, so any instance it returns has every field filled. The default_layout child is wrapped in
 * its own TempFixValueLayoutBinding instead of being stored as a plain view.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class ActivityTempFixBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView defaultSelect;

  @NonNull
  public final TempFixValueLayoutBinding defaultLayout;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final RecyclerView customRecycler;

  @NonNull
  public final RecyclerView baseRecycler;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityTempFixBinding(@NonNull NestedScrollView rootView, @NonNull ImageView defaultSelect, @NonNull TempFixValueLayoutBinding defaultLayout, @NonNull TextView addButton, @NonNull RecyclerView customRecycler, @NonNull RecyclerView baseRecycler) {
    this.rootView = rootView;
    this.defaultSelect = defaultSelect;
    this.defaultLayout = defaultLayout;
    this.addButton = addButton;
    this.customRecycler = customRecycler;
    this.baseRecycler = baseRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build the root's layout params.
    // Attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_temp_fix, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempFixBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first view
    // that was missing.
    int id;
    missingId: {
      id = R.id.o5;
      ImageView defaultSelect = ViewBindings.findChildViewById(rootView, id);
      if (defaultSelect == null) {
        break missingId;
      }

      id = R.id.default_layout;
      View defaultLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayoutView == null) {
        break missingId;
      }
      // The found child is handed to TempFixValueLayoutBinding.bind, and anything that call throws
      // propagates out of this one.
      TempFixValueLayoutBinding defaultLayout = TempFixValueLayoutBinding.bind(defaultLayoutView);

      id = R.id.R5;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.custom_recycler;
      RecyclerView customRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customRecycler == null) {
        break missingId;
      }

      id = R.id.base_recycler;
      RecyclerView baseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (baseRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a root of another type throws
      // ClassCastException here.
      return new ActivityTempFixBinding((NestedScrollView) rootView, defaultSelect, defaultLayout, addButton, customRecycler, baseRecycler);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
