/*
 * Binds the activity_image_fix layout, a RelativeLayout root, to a CameraView and two TextViews.
 * bind looks up image_fix_camera, image_fix_countdown and image_fix_done in that order and stops
 * at the first missing one with a NullPointerException naming it. Otherwise it casts the root and
 * constructs the binding. Both inflate overloads build the view tree and hand it to bind.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.mvp.view.main.camera.CameraView;

public final class ActivityImageFixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  /**
   * textView is the image_fix_countdown view and centerTextView is the image_fix_done view.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView centerTextView;

  private ActivityImageFixBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView, @NonNull TextView textView, @NonNull TextView centerTextView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.textView = textView;
    this.centerTextView = centerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent. The root joins parent through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_fix_camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.image_fix_countdown;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_fix_done;
      TextView centerTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerTextView == null) {
        break missingId;
      }

      return new ActivityImageFixBinding((RelativeLayout) rootView, cameraView, textView, centerTextView);
    }
    // For example, with the camera and countdown found but image_fix_done absent, id is
    // R.id.image_fix_done and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
