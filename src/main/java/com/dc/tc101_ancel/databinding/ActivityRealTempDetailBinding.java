/*
 * Binds the activity_real_temp_detail layout to typed references. Each inflate overload builds the
 * view tree and passes it to bind, which looks up every required child by id and then builds the
 * binding. Callers read the public final fields or getRoot() after that. bind either returns a
 * binding with every field set or throws, so it never returns a partial binding.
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
import com.dc.tc101_ancel.util.chart.ChartMonitorView;

public final class ActivityRealTempDetailBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to this type, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ChartMonitorView chartMonitor;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  /**
   * This field is looked up under R.id.detailFooterText, not under an id named after the field.
   * Renaming the field or the id means updating the lookup in bind to match.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TemperatureView temperatureView;

  public ActivityRealTempDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CameraView cameraView, @NonNull ChartMonitorView chartMonitor,
      @NonNull TextView headerText, @NonNull LinearLayoutCompat infoLayout,
      @NonNull TextView footerText, @NonNull TemperatureView temperatureView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.chartMonitor = chartMonitor;
    this.headerText = headerText;
    this.infoLayout = infoLayout;
    this.footerText = footerText;
    this.temperatureView = temperatureView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static ActivityRealTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view. The add then happens below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_real_temp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTempDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups stop at the first miss. If cameraView is found but chartMonitor is not, id still
      // holds R.id.chartMonitor at the break, the message names it, and later ids are never
      // checked.
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.chartMonitor;
      ChartMonitorView chartMonitor = ViewBindings.findChildViewById(rootView, id);
      if (chartMonitor == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.detailFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.temperatureView;
      TemperatureView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      return new ActivityRealTempDetailBinding((LinearLayoutCompat) rootView, cameraView,
          chartMonitor, headerText, infoLayout, footerText, temperatureView);
    }
    // getResourceName gives the full package:type/entry name, so the error names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
