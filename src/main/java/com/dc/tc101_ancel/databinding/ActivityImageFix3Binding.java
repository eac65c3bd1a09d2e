/*
 * Binds the activity_image_fix3 layout, a RelativeLayout root with a CameraView at
 * image_fix_camera and a TextView at image_fix_next. bind finds the camera first and the text view
 * second, throwing a NullPointerException that names whichever is missing first. The root cast
 * means a layout with another root type raises ClassCastException. Both inflate overloads end in
 * bind.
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

public final class ActivityImageFix3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView textView;

  private ActivityImageFix3Binding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFix3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFix3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout params. The root is attached only through addView
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_fix3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFix3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_fix_camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.image_fix_next;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityImageFix3Binding((RelativeLayout) rootView, cameraView, textView);
    }
    // If both views are missing, the message names image_fix_camera, because the camera lookup
    // runs first and breaks before the second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
