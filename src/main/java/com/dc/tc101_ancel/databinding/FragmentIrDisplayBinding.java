/*
 * Collects typed references to every required view of one large layout rooted in a
 * LinearLayoutCompat. These include six CustomRadioButtons, a RadioGroup, custom camera, texture
 * and temperature views, a vertical seek bar, and four sub-layouts wrapped in their own binding
 * classes. The inflate overloads only create the view tree and pass it to bind. bind performs 34
 * lookups in a fixed order, stops at the first one that returns null, and throws with that id's
 * resource name. The constructor is reached only after every lookup succeeds, so all 35 final
 * fields are non-null on any instance.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.mvp.view.main.camera.CameraView;
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView;
import com.dc.tc101_ancel.util.button.CustomRadioButton;
import com.dc.tc101_ancel.util.widget.TemperAlarmLayout;
import com.dc.tc101_ancel.util.widget.imageview.MoveTextureView;
import com.dc.tc101_ancel.util.widget.seekbar.VerticalRangeSeekBar;

/**
 * Every field is public and final, so callers read views directly and cannot replace them. The
 * object holds only these references and keeps no other state.
 */
public final class FragmentIrDisplayBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayoutCompat. getRoot returns it, so this
   * is the view a caller places into its hierarchy.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final CustomRadioButton fourthRadioButton;

  @NonNull
  public final CustomRadioButton fifthRadioButton;

  @NonNull
  public final CustomRadioButton sixthRadioButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final CameraView cameraView;

  /**
   * This holds a binding object, not a view. bind builds it by passing the container found under
   * its id to that class's static bind method.
   */
  @NonNull
  public final ContrastRatioSetLayoutBinding contrastRatioLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  /**
   * Like contrastRatioLayout, this is a nested binding built inside bind from the container found
   * under its own id.
   */
  @NonNull
  public final LightDoubleSetLayoutBinding lightDoubleLayout;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final MoveTextureView moveTextureView;

  @NonNull
  public final LinearLayoutCompat firstLinearLayout;

  /**
   * This is a nested binding, created the same way as contrastRatioLayout.
   */
  @NonNull
  public final PhotoSetLayoutBinding photoSetLayout;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final LinearLayoutCompat secondLinearLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the last of the four nested bindings, also created from a container view found in
   * bind.
   */
  @NonNull
  public final SharpnessSetLayoutBinding sharpnessLayout;

  @NonNull
  public final TemperAlarmLayout temperAlarmLayout;

  @NonNull
  public final VerticalRangeSeekBar verticalRangeSeekBar;

  @NonNull
  public final TemperatureView temperatureView;

  /**
   * The four nested-binding parameters end in SetLayout, while the matching fields drop the Set;
   * for example, contrastRatioSetLayout is stored in contrastRatioLayout. The constructor performs
   * no checks, so the NonNull contract rests on its callers. Within this file, only bind calls it.
   */
  public FragmentIrDisplayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomRadioButton firstRadioButton, @NonNull CustomRadioButton secondRadioButton,
      @NonNull CustomRadioButton thirdRadioButton, @NonNull CustomRadioButton fourthRadioButton,
      @NonNull CustomRadioButton fifthRadioButton, @NonNull CustomRadioButton sixthRadioButton,
      @NonNull CardView cardView, @NonNull ViewPager2 viewPager, @NonNull TextView firstTextView,
      @NonNull CameraView cameraView,
      @NonNull ContrastRatioSetLayoutBinding contrastRatioSetLayout,
      @NonNull TextView secondTextView, @NonNull ImageView firstImageView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView,
      @NonNull LightDoubleSetLayoutBinding lightDoubleSetLayout, @NonNull ImageView fifthImageView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull MoveTextureView moveTextureView, @NonNull LinearLayoutCompat firstLinearLayout,
      @NonNull PhotoSetLayoutBinding photoSetLayout, @NonNull ImageView sixthImageView,
      @NonNull LinearLayoutCompat secondLinearLayout, @NonNull TextView fifthTextView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RadioGroup radioGroup,
      @NonNull FrameLayout frameLayout, @NonNull SharpnessSetLayoutBinding sharpnessSetLayout,
      @NonNull TemperAlarmLayout temperAlarmLayout,
      @NonNull VerticalRangeSeekBar verticalRangeSeekBar,
      @NonNull TemperatureView temperatureView) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.fifthRadioButton = fifthRadioButton;
    this.sixthRadioButton = sixthRadioButton;
    this.cardView = cardView;
    this.viewPager = viewPager;
    this.firstTextView = firstTextView;
    this.cameraView = cameraView;
    this.contrastRatioLayout = contrastRatioSetLayout;
    this.secondTextView = secondTextView;
    this.firstImageView = firstImageView;
    this.relativeLayout = relativeLayout;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.lightDoubleLayout = lightDoubleSetLayout;
    this.fifthImageView = fifthImageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.moveTextureView = moveTextureView;
    this.firstLinearLayout = firstLinearLayout;
    this.photoSetLayout = photoSetLayout;
    this.sixthImageView = sixthImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.fifthTextView = fifthTextView;
    this.constraintLayout = constraintLayout;
    this.radioGroup = radioGroup;
    this.frameLayout = frameLayout;
    this.sharpnessLayout = sharpnessSetLayout;
    this.temperAlarmLayout = temperAlarmLayout;
    this.verticalRangeSeekBar = verticalRangeSeekBar;
    this.temperatureView = temperatureView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent and no attaching. The caller must place getRoot() into
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept separate. attachToRoot stays false, so bind receives the
    // inflated LinearLayoutCompat root instead of the parent.
    View root = inflater.inflate(R.layout.L, parent, false);
    if (attachToParent) {
      // This runs before bind, so the view is already inside parent even if bind then throws
      // because a child is missing.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrDisplayBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      // Lookups run in this fixed sequence and the first null wins. For example, if both the
      // CardView and the TemperatureView are absent, only the CardView's id is reported, because
      // the block is left at that earlier step.
      id = R.id.e;
      // Each of the six radio buttons is fetched by its own id. Nothing in this method links them
      // to the RadioGroup fetched later.
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.f;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.g;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.h;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      id = R.id.i;
      CustomRadioButton fifthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadioButton == null) {
        break missingId;
      }

      id = R.id.j;
      CustomRadioButton sixthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthRadioButton == null) {
        break missingId;
      }

      id = R.id.k;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.l;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.v;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.G;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.a0;
      // This is fetched as a plain View, because the only thing that needs it is the nested
      // binding's bind method.
      View contrastRatioSetView = ViewBindings.findChildViewById(rootView, id);
      if (contrastRatioSetView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding exists before the later
      // lookups run. This block itself only verifies that the container view exists.
      ContrastRatioSetLayoutBinding contrastRatioSetLayout =
          ContrastRatioSetLayoutBinding.bind(contrastRatioSetView);

      id = R.id.k0;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.m0;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.n0;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.o0;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.K0;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.L1;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.Z1;
      View lightDoubleSetView = ViewBindings.findChildViewById(rootView, id);
      if (lightDoubleSetView == null) {
        break missingId;
      }
      // This follows the same pattern as the contrast ratio container: null-check the found View,
      // then wrap it in its own binding type.
      LightDoubleSetLayoutBinding lightDoubleSetLayout =
          LightDoubleSetLayoutBinding.bind(lightDoubleSetView);

      id = R.id.j2;
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = R.id.k2;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.D2;
      MoveTextureView moveTextureView = ViewBindings.findChildViewById(rootView, id);
      if (moveTextureView == null) {
        break missingId;
      }

      id = R.id.H2;
      LinearLayoutCompat firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.P2;
      View photoSetView = ViewBindings.findChildViewById(rootView, id);
      if (photoSetView == null) {
        break missingId;
      }
      // This is the third of the four nested bindings, built the same way.
      PhotoSetLayoutBinding photoSetLayout = PhotoSetLayoutBinding.bind(photoSetView);

      id = R.id.W3;
      ImageView sixthImageView = ViewBindings.findChildViewById(rootView, id);
      if (sixthImageView == null) {
        break missingId;
      }

      id = R.id.b4;
      LinearLayoutCompat secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.n4;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.z4;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.a5;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.h5;
      View sharpnessSetView = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessSetView == null) {
        break missingId;
      }
      // This is the last nested binding. The lookups after it are all single views again.
      SharpnessSetLayoutBinding sharpnessSetLayout =
          SharpnessSetLayoutBinding.bind(sharpnessSetView);

      id = R.id.Q5;
      // The generic result of findChildViewById is cast to each declared type. An id that belongs
      // to a view of a different class fails with ClassCastException, not with the missing-view
      // message.
      TemperAlarmLayout temperAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperAlarmLayout == null) {
        break missingId;
      }

      // The seek bar is looked up before the TemperatureView. If both are absent, the seek bar's
      // id is the one reported.
      id = R.id.h6;
      VerticalRangeSeekBar verticalRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.g6;
      TemperatureView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbouring
      // parameters share a type, such as the six CustomRadioButtons and the ImageViews, so a swap
      // would still compile but put views into the wrong fields.
      return new FragmentIrDisplayBinding((LinearLayoutCompat) rootView, firstRadioButton,
          secondRadioButton, thirdRadioButton, fourthRadioButton, fifthRadioButton,
          sixthRadioButton, cardView, viewPager, firstTextView, cameraView,
          contrastRatioSetLayout, secondTextView, firstImageView, relativeLayout, secondImageView,
          thirdImageView, fourthImageView, lightDoubleSetLayout, fifthImageView, thirdTextView,
          fourthTextView, moveTextureView, firstLinearLayout, photoSetLayout, sixthImageView,
          secondLinearLayout, fifthTextView, constraintLayout, radioGroup, frameLayout,
          sharpnessSetLayout, temperAlarmLayout, verticalRangeSeekBar, temperatureView);
    }
    // This is reached only through a break, with id set to the lookup that failed. getResourceName
    // converts that id into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
