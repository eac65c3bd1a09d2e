/*
 * Binds fragment_real: a LinearLayout root holding a title TextView, a LinearLayout and three
 * ImageViews. Both inflate overloads funnel into bind. bind resolves the five ids in order and
 * either returns a filled binding or throws NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class FragmentRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds real_usb_prompt. The three images below hold real_plug, real_spark and real_device in
   * that order.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  private FragmentRealBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so the parent only shapes layout params. Attaching is done
   * separately by addView when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, on break, the failure path reports exactly that
    // id. If real_spark alone were missing, the first three checks pass and the message names
    // real_spark.
    missingId: {
      id = R.id.real_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.real_usb_prompt;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.real_plug;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.real_spark;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.real_device;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      return new FragmentRealBinding((LinearLayout) rootView, titleText, contentLayout, firstImage, secondImage, thirdImage);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
