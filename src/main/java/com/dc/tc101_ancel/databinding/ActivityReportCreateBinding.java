/*
 * Binds the activity_report_create layout, whose root is a ConstraintLayout, to typed references
 * for its many children. These include text inputs, labels, value texts, switches, range seek
 * bars, a list, guidelines, groups, spacers and dividers. Both inflate overloads funnel into bind,
 * which looks up each child by id in a fixed order and then calls the constructor with the
 * results. The first missing id ends the lookup with a NullPointerException naming that id. A
 * caller therefore gets either a binding with every field set or no binding at all. The fields are
 * final, so one binding always points at the same views.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.util.widget.seekbar.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds one public final reference per required child, so screen code reaches views without its
 * own findViewById calls. Instances normally come from bind, directly or through inflate.
 */
public final class ActivityReportCreateBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout only after all child lookups succeed. A root of
   * another class therefore fails with ClassCastException even when every child exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View because only the id matters here. The same holds for separator and the
   * four divider fields.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final EditText titleInput;

  /**
   * A ConstraintLayout Group is itself a child with its own id. Setting its visibility applies to
   * every view it references, so toggling optionsGroup or detailsGroup changes several views at
   * once.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final Group detailsGroup;

  /**
   * Guidelines only anchor other views and draw nothing. They are still required by bind, so
   * removing one from the layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelTwoText;

  /**
   * The EditText fields hand user input back through getText(). Nothing in this class reads, fills
   * or checks their text.
   */
  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final TextView labelThreeText;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputFour;

  @NonNull
  public final TextView labelFourText;

  @NonNull
  public final EditText inputFive;

  @NonNull
  public final EditText inputSix;

  @NonNull
  public final EditText inputSeven;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set. This class sets
   * neither.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * RangeSeekBar is the app's own widget from util.widget.seekbar. bind checks only that a view of
   * this type exists under the id, and the same applies to secondRangeSeekBar.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final View separator;

  @NonNull
  public final RangeSeekBar secondRangeSeekBar;

  /**
   * The androidx.legacy Space draws nothing and only takes room. Like the guidelines, both spacers
   * must still exist in the layout for bind to succeed.
   */
  @NonNull
  public final Space spacerStart;

  @NonNull
  public final Space spacerEnd;

  /**
   * SwitchButton comes from the com.kyleduo library. All eight switch fields share one type, so a
   * swapped argument in the constructor call would still compile and bind the wrong switch.
   */
  @NonNull
  public final SwitchButton switchFirst;

  @NonNull
  public final SwitchButton switchSecond;

  @NonNull
  public final SwitchButton switchThird;

  @NonNull
  public final SwitchButton switchFourth;

  @NonNull
  public final SwitchButton switchFifth;

  @NonNull
  public final SwitchButton switchSixth;

  @NonNull
  public final SwitchButton switchSeventh;

  @NonNull
  public final SwitchButton switchEighth;

  /**
   * The eight value texts are all TextViews and are passed side by side. A change in their order
   * must be made in the constructor signature, the assignments and the call in bind together.
   */
  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueTwoText;

  @NonNull
  public final TextView valueThreeText;

  @NonNull
  public final TextView valueFourText;

  @NonNull
  public final TextView valueFiveText;

  @NonNull
  public final TextView valueSixText;

  @NonNull
  public final TextView valueSevenText;

  @NonNull
  public final TextView valueEightText;

  @NonNull
  public final ImageView iconImageTwo;

  @NonNull
  public final TextView footerText;

  /**
   * Typed as TextView rather than Button. This class attaches no click listener to it or to any
   * other view.
   */
  @NonNull
  public final TextView submitText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Parameters are positional, and many share a type. The order here, the field assignments and
   * the argument list at the end of bind must match one to one, or a field silently points at
   * another view of the same class.
   */
  public ActivityReportCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull EditText titleInput, @NonNull Group optionsGroup,
      @NonNull Group detailsGroup, @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline bottomGuideline,
      @NonNull Guideline centerGuideline, @NonNull ImageView iconImage,
      @NonNull TextView labelOneText, @NonNull TextView labelTwoText, @NonNull EditText inputTwo,
      @NonNull TextView labelThreeText, @NonNull EditText inputThree, @NonNull EditText inputFour,
      @NonNull TextView labelFourText, @NonNull EditText inputFive, @NonNull EditText inputSix,
      @NonNull EditText inputSeven, @NonNull RecyclerView itemList,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull View separator,
      @NonNull RangeSeekBar secondRangeSeekBar, @NonNull Space spacerStart, @NonNull Space spacerEnd,
      @NonNull SwitchButton switchFirst, @NonNull SwitchButton switchSecond,
      @NonNull SwitchButton switchThird, @NonNull SwitchButton switchFourth,
      @NonNull SwitchButton switchFifth, @NonNull SwitchButton switchSixth,
      @NonNull SwitchButton switchSeventh, @NonNull SwitchButton switchEighth,
      @NonNull TextView valueOneText, @NonNull TextView valueTwoText,
      @NonNull TextView valueThreeText, @NonNull TextView valueFourText,
      @NonNull TextView valueFiveText, @NonNull TextView valueSixText,
      @NonNull TextView valueSevenText, @NonNull TextView valueEightText,
      @NonNull ImageView iconImageTwo, @NonNull TextView footerText, @NonNull TextView submitText,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour) {
    // Only assignments run here. The androidx @NonNull annotations are not checked at runtime, so
    // a direct caller passing null stores null without error.
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.titleInput = titleInput;
    this.optionsGroup = optionsGroup;
    this.detailsGroup = detailsGroup;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.endGuideline = endGuideline;
    this.bottomGuideline = bottomGuideline;
    this.centerGuideline = centerGuideline;
    this.iconImage = iconImage;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.inputTwo = inputTwo;
    this.labelThreeText = labelThreeText;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.labelFourText = labelFourText;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
    this.inputSeven = inputSeven;
    this.itemList = itemList;
    this.rangeSeekBar = rangeSeekBar;
    this.separator = separator;
    this.secondRangeSeekBar = secondRangeSeekBar;
    this.spacerStart = spacerStart;
    this.spacerEnd = spacerEnd;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.switchFifth = switchFifth;
    this.switchSixth = switchSixth;
    this.switchSeventh = switchSeventh;
    this.switchEighth = switchEighth;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.valueThreeText = valueThreeText;
    this.valueFourText = valueFourText;
    this.valueFiveText = valueFiveText;
    this.valueSixText = valueSixText;
    this.valueSevenText = valueSevenText;
    this.valueEightText = valueEightText;
    this.iconImageTwo = iconImageTwo;
    this.footerText = footerText;
    this.submitText = submitText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  /**
   * Returns the same ConstraintLayout for the life of the binding. A caller can pass it to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so no container supplies layout params for it and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows the parent for layout params. Adding
    // the view is left to the explicit branch below.
    View root = inflater.inflate(R.layout.activity_report_create, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent here throws NullPointerException from
      // addView before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, and only the first absent id is reported. For example, with
      // both titleInput and itemList absent, the message names titleInput and itemList is never
      // searched.
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.titleInput;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.optionsGroup;
      // findChildViewById is generic, so the expected class comes from the assignment. A view of
      // another class under this id throws ClassCastException instead of taking the missing-view
      // path.
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelOneText;
      TextView labelOneText = ViewBindings.findChildViewById(rootView, id);
      if (labelOneText == null) {
        break missingId;
      }

      id = R.id.labelTwoText;
      TextView labelTwoText = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoText == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.labelThreeText;
      TextView labelThreeText = ViewBindings.findChildViewById(rootView, id);
      if (labelThreeText == null) {
        break missingId;
      }

      id = R.id.inputThree;
      EditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.inputFour;
      EditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.labelFourText;
      TextView labelFourText = ViewBindings.findChildViewById(rootView, id);
      if (labelFourText == null) {
        break missingId;
      }

      id = R.id.inputFive;
      EditText inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.inputSix;
      EditText inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.inputSeven;
      EditText inputSeven = ViewBindings.findChildViewById(rootView, id);
      if (inputSeven == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.secondRangeSeekBar;
      RangeSeekBar secondRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.spacerStart;
      Space spacerStart = ViewBindings.findChildViewById(rootView, id);
      if (spacerStart == null) {
        break missingId;
      }

      id = R.id.spacerEnd;
      Space spacerEnd = ViewBindings.findChildViewById(rootView, id);
      if (spacerEnd == null) {
        break missingId;
      }

      id = R.id.switchFirst;
      SwitchButton switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switchSecond;
      SwitchButton switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.switchThird;
      SwitchButton switchThird = ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = R.id.switchFourth;
      SwitchButton switchFourth = ViewBindings.findChildViewById(rootView, id);
      if (switchFourth == null) {
        break missingId;
      }

      id = R.id.switchFifth;
      SwitchButton switchFifth = ViewBindings.findChildViewById(rootView, id);
      if (switchFifth == null) {
        break missingId;
      }

      id = R.id.switchSixth;
      SwitchButton switchSixth = ViewBindings.findChildViewById(rootView, id);
      if (switchSixth == null) {
        break missingId;
      }

      id = R.id.switchSeventh;
      SwitchButton switchSeventh = ViewBindings.findChildViewById(rootView, id);
      if (switchSeventh == null) {
        break missingId;
      }

      id = R.id.switchEighth;
      SwitchButton switchEighth = ViewBindings.findChildViewById(rootView, id);
      if (switchEighth == null) {
        break missingId;
      }

      id = R.id.valueOneText;
      TextView valueOneText = ViewBindings.findChildViewById(rootView, id);
      if (valueOneText == null) {
        break missingId;
      }

      id = R.id.valueTwoText;
      TextView valueTwoText = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoText == null) {
        break missingId;
      }

      id = R.id.valueThreeText;
      TextView valueThreeText = ViewBindings.findChildViewById(rootView, id);
      if (valueThreeText == null) {
        break missingId;
      }

      id = R.id.valueFourText;
      TextView valueFourText = ViewBindings.findChildViewById(rootView, id);
      if (valueFourText == null) {
        break missingId;
      }

      id = R.id.valueFiveText;
      TextView valueFiveText = ViewBindings.findChildViewById(rootView, id);
      if (valueFiveText == null) {
        break missingId;
      }

      id = R.id.valueSixText;
      TextView valueSixText = ViewBindings.findChildViewById(rootView, id);
      if (valueSixText == null) {
        break missingId;
      }

      id = R.id.valueSevenText;
      TextView valueSevenText = ViewBindings.findChildViewById(rootView, id);
      if (valueSevenText == null) {
        break missingId;
      }

      id = R.id.valueEightText;
      TextView valueEightText = ViewBindings.findChildViewById(rootView, id);
      if (valueEightText == null) {
        break missingId;
      }

      id = R.id.iconImageTwo;
      ImageView iconImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconImageTwo == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast here is the last point
      // where bind can still fail.
      return new ActivityReportCreateBinding((ConstraintLayout) rootView, headerDivider, titleInput,
          optionsGroup, detailsGroup, startGuideline, topGuideline, endGuideline, bottomGuideline,
          centerGuideline, iconImage, labelOneText, labelTwoText, inputTwo, labelThreeText,
          inputThree, inputFour, labelFourText, inputFive, inputSix, inputSeven, itemList,
          rangeSeekBar, separator, secondRangeSeekBar, spacerStart, spacerEnd, switchFirst,
          switchSecond, switchThird, switchFourth, switchFifth, switchSixth, switchSeventh,
          switchEighth, valueOneText, valueTwoText, valueThreeText, valueFourText, valueFiveText,
          valueSixText, valueSevenText, valueEightText, iconImageTwo, footerText, submitText,
          dividerOne, dividerTwo, dividerThree, dividerFour);
    }
    // id still holds the value set just before the failed check. For example, if only the last
    // lookup failed it is R.id.dividerFour, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a layout lacking a required child, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
