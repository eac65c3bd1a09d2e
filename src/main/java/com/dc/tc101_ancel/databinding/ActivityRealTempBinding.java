/*
 * Binds layout R.layout.q, a LinearLayoutCompat root holding a CameraView, a TextView and a
 * TemperatureView, to typed fields. inflate inflates the layout and delegates to bind. bind looks
 * the three children up by id in that order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.mvp.view.main.camera.CameraView;
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView;

public final class ActivityRealTempBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TemperatureView temperatureView;

  public ActivityRealTempBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CameraView cameraView, @NonNull TextView textView,
      @NonNull TemperatureView temperatureView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.textView = textView;
    this.temperatureView = temperatureView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTempBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.G;
      // If a view under R.id.G exists but is not a CameraView, the assignment throws a
      // ClassCastException instead of taking the missing-view path.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.g4;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.g6;
      TemperatureView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root itself must be a
      // LinearLayoutCompat or the cast throws.
      return new ActivityRealTempBinding((LinearLayoutCompat) rootView, cameraView, textView,
          temperatureView);
    }
    // id keeps the value from the failed step. For example, it is R.id.g6 when the camera and text
    // views were found but the temperature view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
