/*
 * Binds the activity_report_history layout, a ConstraintLayout root with a title, two images, a
 * swipeable record list and an empty-state text. inflate builds the tree and hands it to bind,
 * which finds each child by id in order and builds the binding only if all of them exist. A
 * missing child throws a NullPointerException naming its id.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityReportHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView filterImage;

  /**
   * SwipeRecyclerView comes from the com.yanzhenjie library. This class sets no adapter on it, so
   * the list stays empty until one is attached.
   */
  @NonNull
  public final SwipeRecyclerView recordList;

  @NonNull
  public final TextView emptyText;

  public ActivityReportHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView backImage, @NonNull ImageView filterImage,
      @NonNull SwipeRecyclerView recordList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backImage = backImage;
    this.filterImage = filterImage;
    this.recordList = recordList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent without
    // adding it. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_report_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Order decides the report. If titleText exists but backImage does not, the break leaves id
      // at R.id.backImage and filterImage is never searched.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.recordList;
      SwipeRecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A non-ConstraintLayout root fails
      // here with ClassCastException.
      return new ActivityReportHistoryBinding((ConstraintLayout) rootView, titleText, backImage,
          filterImage, recordList, emptyText);
    }
    // Turns the integer id left by the failed lookup into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
