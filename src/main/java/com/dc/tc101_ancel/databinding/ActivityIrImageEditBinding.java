/*
 * Binds the activity_ir_image_edit layout, a ConstraintLayout root, to eleven child views: two
 * ImageViews, a TemperatureView, a LinearLayout, a VerticalRangeSeekBar, a FragmentContainerView
 * and five TextViews. Both inflate overloads create the tree and pass its root to bind, which
 * finds every child by id in declaration order. bind returns an instance only when all eleven are
 * present. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView;
import com.dc.tc101_ancel.util.widget.seekbar.VerticalRangeSeekBar;

public final class ActivityIrImageEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageView2 holds edit_image and imageView4 holds edit_watermark. The numbers in these names do
   * not correspond to the ids.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TemperatureView temperatureView;

  /**
   * linearLayout is edit_bar_layout and seekBar is edit_seek_bar.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final VerticalRangeSeekBar seekBar;

  @NonNull
  public final TextView lockButton;

  /**
   * fragmentContainerView is the view with id edit_nav_host.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView pseudoBarButton;

  @NonNull
  public final TextView pointLineButton;

  @NonNull
  public final TextView paletteButton;

  /**
   * textView holds edit_submit, while the other TextView fields carry names that follow their ids.
   */
  @NonNull
  public final TextView textView;

  private ActivityIrImageEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2, @NonNull ImageView imageView4, @NonNull TemperatureView temperatureView, @NonNull LinearLayout linearLayout, @NonNull VerticalRangeSeekBar seekBar, @NonNull TextView lockButton, @NonNull FragmentContainerView fragmentContainerView, @NonNull TextView pseudoBarButton, @NonNull TextView pointLineButton, @NonNull TextView paletteButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.temperatureView = temperatureView;
    this.linearLayout = linearLayout;
    this.seekBar = seekBar;
    this.lockButton = lockButton;
    this.fragmentContainerView = fragmentContainerView;
    this.pseudoBarButton = pseudoBarButton;
    this.pointLineButton = pointLineButton;
    this.paletteButton = paletteButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The root is attached through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ir_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrImageEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.edit_image;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.edit_watermark;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.edit_temperature;
      TemperatureView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.edit_bar_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The lookup result is assigned to a VerticalRangeSeekBar variable, so a view of another
      // class under edit_seek_bar fails with ClassCastException rather than the missing-view
      // error.
      id = R.id.edit_seek_bar;
      VerticalRangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.edit_lock;
      TextView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.edit_nav_host;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.edit_pseudo_bar;
      TextView pseudoBarButton = ViewBindings.findChildViewById(rootView, id);
      if (pseudoBarButton == null) {
        break missingId;
      }

      id = R.id.edit_point_line;
      TextView pointLineButton = ViewBindings.findChildViewById(rootView, id);
      if (pointLineButton == null) {
        break missingId;
      }

      id = R.id.edit_palette;
      TextView paletteButton = ViewBindings.findChildViewById(rootView, id);
      if (paletteButton == null) {
        break missingId;
      }

      id = R.id.edit_submit;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityIrImageEditBinding((ConstraintLayout) rootView, imageView2, imageView4, temperatureView, linearLayout, seekBar, lockButton, fragmentContainerView, pseudoBarButton, pointLineButton, paletteButton, textView);
    }
    // For example, if edit_image through edit_palette resolve but edit_submit does not, id is
    // R.id.edit_submit and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
