/*
 * Binds the five TextViews of temp_fix_value_layout under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up Y5, f6, U5, V5 and W5 in turn and constructs the binding
 * only once all five are present. A missing id stops the lookups and throws NullPointerException
 * carrying its resource name.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class TempFixValueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field maps to one id in bind: rangeText to Y5, unitText to f6, tempText to U5,
   * distanceText to V5, emissivityText to W5.
   */
  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView emissivityText;

  private TempFixValueLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rangeText, @NonNull TextView unitText, @NonNull TextView tempText, @NonNull TextView distanceText, @NonNull TextView emissivityText) {
    this.rootView = rootView;
    this.rangeText = rangeText;
    this.unitText = unitText;
    this.tempText = tempText;
    this.distanceText = distanceText;
    this.emissivityText = emissivityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempFixValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false, then adds the root to parent itself when attachToParent is true. A
   * true flag needs a non-null parent.
   */
  @NonNull
  public static TempFixValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.temp_fix_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempFixValueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order listed, with f6 second. So with f6 and U5 both missing, the
    // message names f6.
    missingId: {
      id = R.id.Y5;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.f6;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.W5;
      TextView emissivityText = ViewBindings.findChildViewById(rootView, id);
      if (emissivityText == null) {
        break missingId;
      }

      // All five TextViews are non-null here. The cast requires the root to be a LinearLayout.
      return new TempFixValueLayoutBinding((LinearLayout) rootView, rangeText, unitText, tempText, distanceText, emissivityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
