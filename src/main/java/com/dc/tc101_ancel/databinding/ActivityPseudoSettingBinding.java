/*
 * Collects forty-one required child views of layout R.layout.p under a ConstraintLayout root. They
 * include a ColorPickerView, a MyBrightnessSlideBar, two SwitchButtons, two EditTexts and several
 * plain Views, TextViews and ImageViews. inflate creates the hierarchy and passes its root to
 * bind, which resolves every id in one fixed sequence and throws a NullPointerException naming the
 * first one absent. Only when all are found does bind call the constructor. The constructor's
 * parameters are positional and many fields have names that differ from their parameters, so the
 * order of bind's final call decides which view lands in which field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.util.widget.colorpicker.MyBrightnessSlideBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.skydoves.colorpickerview.ColorPickerView;

public final class ActivityPseudoSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MyBrightnessSlideBar, so callers reach that class's own methods without casting. It
   * is filled from the view found under R.id.E, the first lookup in bind.
   */
  @NonNull
  public final MyBrightnessSlideBar brightnessSlider;

  /**
   * Filled from the constructor's firstCardView, the match for R.id.I. secondCardView and
   * thirdCardView come from R.id.J and R.id.d0.
   */
  @NonNull
  public final CardView customPseudoLayout;

  @NonNull
  public final CardView secondCardView;

  /**
   * minColorLayout, middleColorLayout and maxColorLayout receive the ConstraintLayouts found under
   * R.id.N, R.id.O and R.id.e0, in that order. All three share one type, so only argument position
   * keeps them apart.
   */
  @NonNull
  public final ConstraintLayout minColorLayout;

  @NonNull
  public final ConstraintLayout middleColorLayout;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Typed as a plain View and filled from firstView, the match for R.id.c0. Any View subclass
   * placed under that id binds without a cast.
   */
  @NonNull
  public final View gradientPreview;

  @NonNull
  public final CardView thirdCardView;

  @NonNull
  public final ConstraintLayout maxColorLayout;

  /**
   * Declared as TextView but set from the constructor's EditText parameter firstEditText, found
   * under R.id.F0. The object held is therefore an EditText and can be cast back to reach EditText
   * methods.
   */
  @NonNull
  public final TextView minTempInput;

  /**
   * Same pattern as minTempInput, filled from the EditText secondEditText found under R.id.G0.
   */
  @NonNull
  public final TextView maxTempInput;

  /**
   * minSelectedMark, middleSelectedMark and maxSelectedMark take the first three ImageViews, found
   * under R.id.I1, R.id.J1 and R.id.N1. fourthImageView and fifthImageView keep their positional
   * names and come from R.id.O1 and R.id.P1.
   */
  @NonNull
  public final ImageView minSelectedMark;

  @NonNull
  public final ImageView middleSelectedMark;

  @NonNull
  public final ImageView maxSelectedMark;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final TextView firstTextView;

  /**
   * minColorView, middleColorView and maxColorView are filled from the first three divider-named
   * View parameters, matched by R.id.p2, R.id.q2 and R.id.r2. The later divider fields keep their
   * positional names.
   */
  @NonNull
  public final View minColorView;

  @NonNull
  public final View middleColorView;

  @NonNull
  public final View maxColorView;

  @NonNull
  public final View fourthDividerView;

  @NonNull
  public final View fifthDividerView;

  @NonNull
  public final View sixthDividerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View seventhDividerView;

  @NonNull
  public final View eighthDividerView;

  @NonNull
  public final View ninthDividerView;

  /**
   * defaultPseudoSwitch comes from firstSwitch (R.id.x5) and customPseudoSwitch from secondSwitch
   * (R.id.A5). Both are SwitchButtons, so swapping the two arguments in bind would compile and
   * silently swap the fields.
   */
  @NonNull
  public final SwitchButton defaultPseudoSwitch;

  @NonNull
  public final SwitchButton customPseudoSwitch;

  /**
   * The first three label TextViews, under R.id.O6, R.id.P6 and R.id.Q6, become minTempUnitText,
   * maxTempUnitText and saveButton. saveButton is typed TextView, not Button.
   */
  @NonNull
  public final TextView minTempUnitText;

  @NonNull
  public final TextView maxTempUnitText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView fourthLabelText;

  @NonNull
  public final TextView fifthLabelText;

  @NonNull
  public final TextView sixthLabelText;

  @NonNull
  public final TextView seventhLabelText;

  @NonNull
  public final TextView eighthLabelText;

  @NonNull
  public final TextView ninthLabelText;

  @NonNull
  public final TextView tenthLabelText;

  @NonNull
  public final TextView eleventhLabelText;

  /**
   * Filled from the last lookup in bind, R.id.G7. If only this view is missing, the exception
   * comes after all forty earlier lookups have succeeded.
   */
  @NonNull
  public final View tenthDividerView;

  /**
   * Parameters keep the positional names used in bind, while several fields take other names. The
   * assignment list below is where the two are paired, so renaming either side means rechecking
   * each pairing.
   */
  public ActivityPseudoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyBrightnessSlideBar brightnessSlideBar, @NonNull CardView firstCardView,
      @NonNull CardView secondCardView, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ColorPickerView colorPickerView,
      @NonNull View firstView, @NonNull CardView thirdCardView,
      @NonNull ConstraintLayout thirdLayout, @NonNull EditText firstEditText,
      @NonNull EditText secondEditText, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
      @NonNull TextView firstTextView, @NonNull View firstDividerView,
      @NonNull View secondDividerView, @NonNull View thirdDividerView,
      @NonNull View fourthDividerView, @NonNull View fifthDividerView,
      @NonNull View sixthDividerView, @NonNull TextView secondTextView,
      @NonNull View seventhDividerView, @NonNull View eighthDividerView,
      @NonNull View ninthDividerView, @NonNull SwitchButton firstSwitch,
      @NonNull SwitchButton secondSwitch, @NonNull TextView firstLabelText,
      @NonNull TextView secondLabelText, @NonNull TextView thirdLabelText,
      @NonNull TextView fourthLabelText, @NonNull TextView fifthLabelText,
      @NonNull TextView sixthLabelText, @NonNull TextView seventhLabelText,
      @NonNull TextView eighthLabelText, @NonNull TextView ninthLabelText,
      @NonNull TextView tenthLabelText, @NonNull TextView eleventhLabelText,
      @NonNull View tenthDividerView) {
    this.rootView = rootView;
    this.brightnessSlider = brightnessSlideBar;
    this.customPseudoLayout = firstCardView;
    this.secondCardView = secondCardView;
    this.minColorLayout = firstLayout;
    this.middleColorLayout = secondLayout;
    this.colorPickerView = colorPickerView;
    this.gradientPreview = firstView;
    this.thirdCardView = thirdCardView;
    this.maxColorLayout = thirdLayout;
    this.minTempInput = firstEditText;
    this.maxTempInput = secondEditText;
    this.minSelectedMark = firstImageView;
    this.middleSelectedMark = secondImageView;
    this.maxSelectedMark = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.firstTextView = firstTextView;
    this.minColorView = firstDividerView;
    this.middleColorView = secondDividerView;
    this.maxColorView = thirdDividerView;
    this.fourthDividerView = fourthDividerView;
    this.fifthDividerView = fifthDividerView;
    this.sixthDividerView = sixthDividerView;
    this.secondTextView = secondTextView;
    this.seventhDividerView = seventhDividerView;
    this.eighthDividerView = eighthDividerView;
    this.ninthDividerView = ninthDividerView;
    this.defaultPseudoSwitch = firstSwitch;
    this.customPseudoSwitch = secondSwitch;
    this.minTempUnitText = firstLabelText;
    this.maxTempUnitText = secondLabelText;
    this.saveButton = thirdLabelText;
    this.fourthLabelText = fourthLabelText;
    this.fifthLabelText = fifthLabelText;
    this.sixthLabelText = sixthLabelText;
    this.seventhLabelText = seventhLabelText;
    this.eighthLabelText = eighthLabelText;
    this.ninthLabelText = ninthLabelText;
    this.tenthLabelText = tenthLabelText;
    this.eleventhLabelText = eleventhLabelText;
    this.tenthDividerView = tenthDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPseudoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPseudoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPseudoSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids are looked up in constructor-parameter order, which keeps the first-missing rule
      // predictable. For example, with R.id.E present but R.id.I absent, id equals R.id.I when the
      // break fires, and that name is reported.
      id = R.id.E;
      MyBrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBar == null) {
        break missingId;
      }

      id = R.id.I;
      CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = R.id.J;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.N;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.O;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.S;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.c0;
      // Looked up as a plain View, so this step fails only when nothing carries R.id.c0 and never
      // on type. The same holds for every divider-named View lookup below.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.d0;
      CardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardView == null) {
        break missingId;
      }

      id = R.id.e0;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.F0;
      // The assignment keeps the EditText type. The widening to TextView happens only when the
      // constructor stores the view in minTempInput.
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.G0;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.I1;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.J1;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.N1;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.O1;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.P1;
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = R.id.o2;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.p2;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.q2;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.r2;
      View thirdDividerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDividerView == null) {
        break missingId;
      }

      id = R.id.v2;
      View fourthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthDividerView == null) {
        break missingId;
      }

      id = R.id.w2;
      View fifthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fifthDividerView == null) {
        break missingId;
      }

      id = R.id.x2;
      View sixthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (sixthDividerView == null) {
        break missingId;
      }

      id = R.id.y2;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.z2;
      View seventhDividerView = ViewBindings.findChildViewById(rootView, id);
      if (seventhDividerView == null) {
        break missingId;
      }

      id = R.id.A2;
      View eighthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (eighthDividerView == null) {
        break missingId;
      }

      id = R.id.B2;
      View ninthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (ninthDividerView == null) {
        break missingId;
      }

      id = R.id.x5;
      // Both switch lookups share the SwitchButton type. Pointing one at the other's id would bind
      // the wrong switch without any exception.
      SwitchButton firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.A5;
      SwitchButton secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.O6;
      TextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.P6;
      TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.Q6;
      TextView thirdLabelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelText == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView fourthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabelText == null) {
        break missingId;
      }

      id = R.id.T6;
      TextView fifthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabelText == null) {
        break missingId;
      }

      id = R.id.U6;
      TextView sixthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabelText == null) {
        break missingId;
      }

      id = R.id.b7;
      TextView seventhLabelText = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabelText == null) {
        break missingId;
      }

      id = R.id.c7;
      TextView eighthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabelText == null) {
        break missingId;
      }

      id = R.id.d7;
      TextView ninthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabelText == null) {
        break missingId;
      }

      id = R.id.e7;
      TextView tenthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabelText == null) {
        break missingId;
      }

      id = R.id.p7;
      TextView eleventhLabelText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabelText == null) {
        break missingId;
      }

      id = R.id.G7;
      View tenthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (tenthDividerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Arguments must stay in the
      // constructor's order: many neighbours share a type, such as the eleven label TextViews, and
      // a swap would compile but bind the wrong views.
      return new ActivityPseudoSettingBinding((ConstraintLayout) rootView, brightnessSlideBar,
          firstCardView, secondCardView, firstLayout, secondLayout, colorPickerView, firstView,
          thirdCardView, thirdLayout, firstEditText, secondEditText, firstImageView, secondImageView,
          thirdImageView, fourthImageView, fifthImageView, firstTextView, firstDividerView,
          secondDividerView, thirdDividerView, fourthDividerView, fifthDividerView,
          sixthDividerView, secondTextView, seventhDividerView, eighthDividerView, ninthDividerView,
          firstSwitch, secondSwitch, firstLabelText, secondLabelText, thirdLabelText,
          fourthLabelText, fifthLabelText, sixthLabelText, seventhLabelText, eighthLabelText,
          ninthLabelText, tenthLabelText, eleventhLabelText, tenthDividerView);
    }
    // id still holds the value from the failed step. getResourceName gives the package:type/entry
    // form appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
