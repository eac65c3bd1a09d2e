/*
 * Binds monitor_type_layout: an ImageView, two RadioButtons and a TextView under a LinearLayout
 * root. inflate creates the tree and calls bind, which finds type_close, type_point, type_line and
 * type_start in that order. It throws NullPointerException naming the first missing id.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class MonitorTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * radioButton3 holds type_point and radioButton2 holds type_line. Fields, constructor parameters
   * and assignments all list 3 before 2, so keep that order when changing the constructor call.
   */
  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * label holds type_start, and icon holds type_close.
   */
  @NonNull
  public final TextView label;

  private MonitorTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton2, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.radioButton3 = radioButton3;
    this.radioButton2 = radioButton2;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monitor_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With type_line missing, the first two lookups pass, the third breaks, and the message names
    // type_line.
    missingId: {
      id = R.id.type_close;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.type_point;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.type_line;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.type_start;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Argument order matters here because radioButton3 and radioButton2 share a type. Swapping
      // them would still compile but bind each field to the other button.
      return new MonitorTypeLayoutBinding((LinearLayout) rootView, icon, radioButton3, radioButton2, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
