/*
 * Binds the activity_history layout, a LinearLayout root, to a back ImageView, four TextViews, a
 * legend LinearLayout and a ChartMonitorView. bind resolves these seven children by id in a fixed
 * order and stops at the first missing one with a NullPointerException that names it. Otherwise it
 * casts the root and builds the instance. Both inflate overloads end in bind.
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
import com.dc.tc101_ancel.util.chart.ChartMonitorView;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The numbered TextView fields do not follow layout order: textView4 is history_title, textView1
   * history_query, textView3 history_duration and textView2 history_point_legend.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView2;

  /**
   * linearLayout is the history_region_legend container and chartMonitorView the history_chart
   * view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ChartMonitorView chartMonitorView;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView4, @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull ChartMonitorView chartMonitorView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView4 = textView4;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.chartMonitorView = chartMonitorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater takes only layout params from parent. addView below
    // attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check break out with id still set to the view it sought.
    // The lines after the block turn that id into the error message.
    missingId: {
      id = R.id.history_back;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.history_query;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.history_duration;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.history_point_legend;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.history_region_legend;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.history_chart;
      ChartMonitorView chartMonitorView = ViewBindings.findChildViewById(rootView, id);
      if (chartMonitorView == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, imageView, textView4, textView1, textView3, textView2, linearLayout, chartMonitorView);
    }
    // For example, if history_back through history_region_legend resolve but history_chart does
    // not, id is R.id.history_chart and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
