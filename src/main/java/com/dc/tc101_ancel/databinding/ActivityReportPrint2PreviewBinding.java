/*
 * Binds the activity_report_print2_preview layout, a FrameLayout root, to twenty-two child views.
 * These are a NestedScrollView, a ConstraintLayout, a TextView, an ImageView, the author, date and
 * place rows, the humidity, temperature, distance and emissivity rows, a RecyclerView and a
 * WatermarkView. Each row is bound as a LinearLayout group plus a TextView. bind looks all of them
 * up by id in declaration order and returns an instance only if every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. Both inflate overloads end in bind.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.util.widget.WatermarkView;

public final class ActivityReportPrint2PreviewBinding implements ViewBinding {
  /**
   * rootView is the FrameLayout returned by getRoot. Unlike the other fields it is private and
   * reached only through that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView printScrollview;

  @NonNull
  public final ConstraintLayout printConstraintContent;

  /**
   * reportNameText and imageView hold report_name_text and print_image_view.
   */
  @NonNull
  public final TextView reportNameText;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound with id print_author_date_layout. The author, date and place group and text fields that
   * follow are separate lookups from the root, so each needs its own id in the layout.
   */
  @NonNull
  public final LinearLayout printAuthorDateLayout;

  @NonNull
  public final LinearLayout authorGroup;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final LinearLayout dateGroup;

  /**
   * timeText is paired with dateGroup in field order, though its id is time_text.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout placeGroup;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final LinearLayout printAmbientLayout;

  @NonNull
  public final LinearLayout humidityGroup;

  @NonNull
  public final TextView humidityText;

  /**
   * tempGroup and tempText hold temp_group and temp_text. The other ambient rows follow the same
   * group-then-text pattern.
   */
  @NonNull
  public final LinearLayout tempGroup;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final LinearLayout distanceGroup;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout emissivityGroup;

  @NonNull
  public final TextView emissivityText;

  /**
   * printRvData is the print_rv_data RecyclerView and printWaterMark the print_water_mark
   * WatermarkView, the last two lookups in bind.
   */
  @NonNull
  public final RecyclerView printRvData;

  @NonNull
  public final WatermarkView printWaterMark;

  private ActivityReportPrint2PreviewBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView printScrollview, @NonNull ConstraintLayout printConstraintContent, @NonNull TextView reportNameText, @NonNull ImageView imageView, @NonNull LinearLayout printAuthorDateLayout, @NonNull LinearLayout authorGroup, @NonNull TextView authorText, @NonNull LinearLayout dateGroup, @NonNull TextView timeText, @NonNull LinearLayout placeGroup, @NonNull TextView placeText, @NonNull LinearLayout printAmbientLayout, @NonNull LinearLayout humidityGroup, @NonNull TextView humidityText, @NonNull LinearLayout tempGroup, @NonNull TextView tempText, @NonNull LinearLayout distanceGroup, @NonNull TextView distanceText, @NonNull LinearLayout emissivityGroup, @NonNull TextView emissivityText, @NonNull RecyclerView printRvData, @NonNull WatermarkView printWaterMark) {
    this.rootView = rootView;
    this.printScrollview = printScrollview;
    this.printConstraintContent = printConstraintContent;
    this.reportNameText = reportNameText;
    this.imageView = imageView;
    this.printAuthorDateLayout = printAuthorDateLayout;
    this.authorGroup = authorGroup;
    this.authorText = authorText;
    this.dateGroup = dateGroup;
    this.timeText = timeText;
    this.placeGroup = placeGroup;
    this.placeText = placeText;
    this.printAmbientLayout = printAmbientLayout;
    this.humidityGroup = humidityGroup;
    this.humidityText = humidityText;
    this.tempGroup = tempGroup;
    this.tempText = tempText;
    this.distanceGroup = distanceGroup;
    this.distanceText = distanceText;
    this.emissivityGroup = emissivityGroup;
    this.emissivityText = emissivityText;
    this.printRvData = printRvData;
    this.printWaterMark = printWaterMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPrint2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPrint2PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation. When attachToParent is true the root is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_print2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPrint2PreviewBinding bind(@NonNull View rootView) {
    int id;
    // All twenty-two lookups share this labeled block. Each one writes id before searching, so a
    // break carries the failing id out to the code after the block.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, so a view is
      // found at any depth without first resolving its parent.
      id = R.id.print_scrollview;
      NestedScrollView printScrollview = ViewBindings.findChildViewById(rootView, id);
      if (printScrollview == null) {
        break missingId;
      }

      id = R.id.print_constraint_content;
      ConstraintLayout printConstraintContent = ViewBindings.findChildViewById(rootView, id);
      if (printConstraintContent == null) {
        break missingId;
      }

      id = R.id.report_name_text;
      TextView reportNameText = ViewBindings.findChildViewById(rootView, id);
      if (reportNameText == null) {
        break missingId;
      }

      // print_image_view is looked up after report_name_text. The order only decides which id the
      // error names when several are missing.
      id = R.id.print_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.print_author_date_layout;
      LinearLayout printAuthorDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (printAuthorDateLayout == null) {
        break missingId;
      }

      id = R.id.author_group;
      LinearLayout authorGroup = ViewBindings.findChildViewById(rootView, id);
      if (authorGroup == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.date_group;
      LinearLayout dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.place_group;
      LinearLayout placeGroup = ViewBindings.findChildViewById(rootView, id);
      if (placeGroup == null) {
        break missingId;
      }

      id = R.id.place_text;
      TextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
        break missingId;
      }

      // The ambient rows start here with printAmbientLayout, followed by humidity, temperature,
      // distance and emissivity, each as a group lookup followed by its text lookup.
      id = R.id.print_ambient_layout;
      LinearLayout printAmbientLayout = ViewBindings.findChildViewById(rootView, id);
      if (printAmbientLayout == null) {
        break missingId;
      }

      id = R.id.humidity_group;
      LinearLayout humidityGroup = ViewBindings.findChildViewById(rootView, id);
      if (humidityGroup == null) {
        break missingId;
      }

      id = R.id.humidity_text;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.temp_group;
      LinearLayout tempGroup = ViewBindings.findChildViewById(rootView, id);
      if (tempGroup == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.distance_group;
      LinearLayout distanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (distanceGroup == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.emissivity_group;
      LinearLayout emissivityGroup = ViewBindings.findChildViewById(rootView, id);
      if (emissivityGroup == null) {
        break missingId;
      }

      id = R.id.emissivity_text;
      TextView emissivityText = ViewBindings.findChildViewById(rootView, id);
      if (emissivityText == null) {
        break missingId;
      }

      id = R.id.print_rv_data;
      RecyclerView printRvData = ViewBindings.findChildViewById(rootView, id);
      if (printRvData == null) {
        break missingId;
      }

      id = R.id.print_water_mark;
      WatermarkView printWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (printWaterMark == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type fails here with
      // ClassCastException after all lookups have passed.
      return new ActivityReportPrint2PreviewBinding((FrameLayout) rootView, printScrollview, printConstraintContent, reportNameText, imageView, printAuthorDateLayout, authorGroup, authorText, dateGroup, timeText, placeGroup, placeText, printAmbientLayout, humidityGroup, humidityText, tempGroup, tempText, distanceGroup, distanceText, emissivityGroup, emissivityText, printRvData, printWaterMark);
    }
    // For example, if every lookup through emissivity_text succeeds but print_rv_data is absent,
    // id is R.id.print_rv_data. The message is then "Missing required view with ID: " followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
