/*
 * Gives typed access to the twelve required views of layout R.layout.o, which has a
 * NestedScrollView root: two EditTexts, two TextViews, an ImageView, two LinearLayoutCompats, two
 * TickSeekBars and three SwitchButtons. inflate builds the hierarchy and optionally adds it to a
 * parent, then passes the root to bind. bind resolves each child by id in a fixed order and stops
 * at the first one that is missing. The instance only stores what bind found and keeps no further
 * state.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.tickseekbar.TickSeekBar;

public final class ActivityPhotosSetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final TickSeekBar firstSeekBar;

  @NonNull
  public final TickSeekBar secondSeekBar;

  @NonNull
  public final SwitchButton firstSwitch;

  @NonNull
  public final SwitchButton secondSwitch;

  @NonNull
  public final SwitchButton thirdSwitch;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final TextView secondTextView;

  /**
   * Takes the children in the same order bind looks them up. The fields are public and final, so
   * callers read them directly and cannot replace a view after construction.
   */
  public ActivityPhotosSetBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText firstEditText, @NonNull TextView firstTextView,
      @NonNull ImageView imageView, @NonNull LinearLayoutCompat firstLayout,
      @NonNull TickSeekBar firstSeekBar, @NonNull TickSeekBar secondSeekBar,
      @NonNull SwitchButton firstSwitch, @NonNull SwitchButton secondSwitch,
      @NonNull SwitchButton thirdSwitch, @NonNull EditText secondEditText,
      @NonNull LinearLayoutCompat secondLayout, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.secondEditText = secondEditText;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have nothing to generate LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.o, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosSetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports. If the view for R.id.m and a later
      // one are both missing, only the resource name for R.id.m appears in the message.
      id = R.id.m;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.f0;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.n2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.O2;
      LinearLayoutCompat firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.S4;
      // The match is assigned to a TickSeekBar variable. A view under R.id.S4 of another type
      // therefore fails with a ClassCastException here rather than with the NullPointerException
      // below.
      TickSeekBar firstSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = R.id.U4;
      TickSeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = R.id.u5;
      SwitchButton firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.y5;
      SwitchButton secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.K5;
      SwitchButton thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.C6;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.L7;
      LinearLayoutCompat secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.O7;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root itself must be a
      // NestedScrollView for this cast to pass.
      return new ActivityPhotosSetBinding((NestedScrollView) rootView, firstEditText, firstTextView,
          imageView, firstLayout, firstSeekBar, secondSeekBar, firstSwitch, secondSwitch,
          thirdSwitch, secondEditText, secondLayout, secondTextView);
    }
    // Only reached through a break, so id holds the first missing view's id. getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
