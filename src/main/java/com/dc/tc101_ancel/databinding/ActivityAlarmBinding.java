/*
 * Binds the activity_alarm layout. inflate builds the tree and passes the root to bind, which
 * looks up sixteen views by id and keeps them with the root NestedScrollView. The lookups run in a
 * fixed order inside a labelled block; the first id not found breaks out, and its resource name is
 * put into a NullPointerException. Field names do not follow the ids, so go by bind to see which
 * view each field holds: the first members of each kind belong to the high alarm, the second to
 * the low one and the third to the ring settings.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view with id alarm_high_switch.
   */
  @NonNull
  public final SwitchButton firstSwitch;

  /**
   * Holds the view with id alarm_low_switch.
   */
  @NonNull
  public final SwitchButton secondSwitch;

  /**
   * Holds the view with id alarm_ring_switch.
   */
  @NonNull
  public final SwitchButton thirdSwitch;

  /**
   * The three dividers are found under alarm_high_divider, alarm_low_divider and
   * alarm_ring_divider, in that order, and are plain Views.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Holds the LinearLayout with id alarm_high_group; secondGroup holds alarm_low_group.
   */
  @NonNull
  public final LinearLayout firstGroup;

  @NonNull
  public final LinearLayout secondGroup;

  /**
   * Holds the EditText with id alarm_high_edit; secondEditText holds alarm_low_edit.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  /**
   * Holds alarm_high_unit, while fourthLabel holds alarm_low_unit. Despite its name, firstLabel
   * holds alarm_save.
   */
  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * The three lists are found under alarm_high_colors, alarm_low_colors and alarm_ring_list, in
   * that order.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final TextView firstLabel;

  /**
   * Takes the views in bind's lookup order, except that the root comes first. Every argument is
   * non-null once bind reaches this call.
   */
  private ActivityAlarmBinding(@NonNull NestedScrollView rootView, @NonNull SwitchButton firstSwitch, @NonNull SwitchButton secondSwitch, @NonNull SwitchButton thirdSwitch, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull LinearLayout firstGroup, @NonNull LinearLayout secondGroup, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull TextView secondLabel, @NonNull TextView fourthLabel, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView, @NonNull TextView firstLabel) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.secondLabel = secondLabel;
    this.fourthLabel = fourthLabel;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.firstLabel = firstLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree without a parent, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parentless overload
    // share this path. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that was missing.
    missingId: {
      // The lookups follow the layout's sections: switches first, then dividers, groups, edit
      // fields, unit labels, lists and the save view.
      id = R.id.alarm_high_switch;
      SwitchButton firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.alarm_low_switch;
      SwitchButton secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.alarm_ring_switch;
      SwitchButton thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.alarm_high_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.alarm_low_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.alarm_ring_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.alarm_high_group;
      LinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.alarm_low_group;
      LinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.alarm_high_edit;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.alarm_low_edit;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.alarm_high_unit;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.alarm_low_unit;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.alarm_high_colors;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.alarm_low_colors;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.alarm_ring_list;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.alarm_save;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivityAlarmBinding((NestedScrollView) rootView, firstSwitch, secondSwitch, thirdSwitch, firstDivider, secondDivider, thirdDivider, firstGroup, secondGroup, firstEditText, secondEditText, secondLabel, fourthLabel, firstRecyclerView, secondRecyclerView, thirdRecyclerView, firstLabel);
    }
    // The resource name of the first missing id goes into the exception message, so only that id
    // is reported even if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
