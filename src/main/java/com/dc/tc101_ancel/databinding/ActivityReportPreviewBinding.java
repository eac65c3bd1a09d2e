/*
 * Binds the views of the report preview layout to typed fields, so callers reach each view without
 * looking it up again. A caller either inflates the layout through inflate, which passes the new
 * root to bind, or hands an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and wraps the nested print preview view in its own binding. It
 * builds the instance only once every lookup has succeeded; the first id that is not found stops
 * the search and raises an exception naming that id. All fields are set once in the private
 * constructor and never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.util.widget.WatermarkView;

/**
 * Holds final references to the layout's views; the root must be a FrameLayout, because bind casts
 * it to one.
 */
public final class ActivityReportPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityReportPrint2PreviewBinding printPreviewBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WatermarkView waterMark;

  @NonNull
  public final TextView textFourteenth;

  @NonNull
  public final View separatorThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final LinearLayout groupThird;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final LinearLayout groupFourth;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final LinearLayout groupSeventh;

  @NonNull
  public final TextView textFifteenth;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout groupFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final LinearLayout groupSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final LinearLayout groupFifth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final LinearLayout groupSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNineteenth;

  @NonNull
  public final TextView textTwentieth;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityReportPreviewBinding(@NonNull FrameLayout rootView, @NonNull ActivityReportPrint2PreviewBinding printPreviewBinding, @NonNull ImageView imageView, @NonNull WatermarkView waterMark, @NonNull TextView textFourteenth, @NonNull View separatorThird, @NonNull LinearLayout layoutFourth, @NonNull LinearLayout groupThird, @NonNull TextView textNinth, @NonNull LinearLayout groupFourth, @NonNull TextView textTwelfth, @NonNull LinearLayout groupSeventh, @NonNull TextView textFifteenth, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout groupFirst, @NonNull TextView textFirst, @NonNull LinearLayout groupSecond, @NonNull TextView textThird, @NonNull LinearLayout groupFifth, @NonNull TextView textFifth, @NonNull LinearLayout groupSixth, @NonNull TextView textSeventh, @NonNull RecyclerView recyclerView, @NonNull TextView textNineteenth, @NonNull TextView textTwentieth) {
    this.rootView = rootView;
    this.printPreviewBinding = printPreviewBinding;
    this.imageView = imageView;
    this.waterMark = waterMark;
    this.textFourteenth = textFourteenth;
    this.separatorThird = separatorThird;
    this.layoutFourth = layoutFourth;
    this.groupThird = groupThird;
    this.textNinth = textNinth;
    this.groupFourth = groupFourth;
    this.textTwelfth = textTwelfth;
    this.groupSeventh = groupSeventh;
    this.textFifteenth = textFifteenth;
    this.layoutFirst = layoutFirst;
    this.groupFirst = groupFirst;
    this.textFirst = textFirst;
    this.groupSecond = groupSecond;
    this.textThird = textThird;
    this.groupFifth = groupFifth;
    this.textFifth = textFifth;
    this.groupSixth = groupSixth;
    this.textSeventh = textSeventh;
    this.recyclerView = recyclerView;
    this.textNineteenth = textNineteenth;
    this.textTwentieth = textTwentieth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards if requested; the
    // parent still supplies layout parameters for the root. If attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same root that was
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReportPreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the id that was not
    // found and the code after the block can name it.
    int id;
    // A labeled block. Any break jumps past the return to the exception at the end, so there is
    // one failure path for all 24 lookups.
    missingId: {
      id = R.id.print_preview;
      // The lookup searches the views beneath rootView and returns null when no view has the id.
      View printPreviewBindingView = ViewBindings.findChildViewById(rootView, id);
      if (printPreviewBindingView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the print preview view. If one of those fails,
      // it throws its own exception before the lookups below run.
      ActivityReportPrint2PreviewBinding printPreviewBinding = ActivityReportPrint2PreviewBinding.bind(printPreviewBindingView);

      id = R.id.image_view;
      // The result is assigned to the declared field type without a check here, so a view with
      // this id of another class would fail with a ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.water_mark;
      // The custom watermark view is bound like the platform views. Example: if water_mark is
      // absent, the first three lookups succeed, id is left equal to R.id.water_mark, and the
      // break skips every later lookup.
      WatermarkView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      id = R.id.text_fourteenth;
      TextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      id = R.id.separator_third;
      View separatorThird = ViewBindings.findChildViewById(rootView, id);
      if (separatorThird == null) {
        break missingId;
      }

      id = R.id.layout_fourth;
      LinearLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.group_third;
      LinearLayout groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.group_fourth;
      LinearLayout groupFourth = ViewBindings.findChildViewById(rootView, id);
      if (groupFourth == null) {
        break missingId;
      }

      id = R.id.text_twelfth;
      TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.group_seventh;
      LinearLayout groupSeventh = ViewBindings.findChildViewById(rootView, id);
      if (groupSeventh == null) {
        break missingId;
      }

      id = R.id.text_fifteenth;
      TextView textFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFifteenth == null) {
        break missingId;
      }

      id = R.id.layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.group_first;
      LinearLayout groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.group_second;
      LinearLayout groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.group_fifth;
      LinearLayout groupFifth = ViewBindings.findChildViewById(rootView, id);
      if (groupFifth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.group_sixth;
      LinearLayout groupSixth = ViewBindings.findChildViewById(rootView, id);
      if (groupSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only the RecyclerView itself is bound here; its item views are not part of this layout's
      // lookups.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_nineteenth;
      TextView textNineteenth = ViewBindings.findChildViewById(rootView, id);
      if (textNineteenth == null) {
        break missingId;
      }

      id = R.id.text_twentieth;
      // The last required lookup; reaching the return below means all 24 views were found.
      TextView textTwentieth = ViewBindings.findChildViewById(rootView, id);
      if (textTwentieth == null) {
        break missingId;
      }

      // Passes the views in the constructor's parameter order, so a new field needs a matching
      // lookup here and a new parameter in the same position.
      return new ActivityReportPreviewBinding((FrameLayout) rootView, printPreviewBinding, imageView, waterMark, textFourteenth, separatorThird, layoutFourth, groupThird, textNinth, groupFourth, textTwelfth, groupSeventh, textFifteenth, layoutFirst, groupFirst, textFirst, groupSecond, textThird, groupFifth, textFifth, groupSixth, textSeventh, recyclerView, textNineteenth, textTwentieth);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the name of the first missing view, instead of leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
