/*
 * Binds a layout rooted in a LinearLayoutCompat to five required children: four ImageViews and a
 * Material TabLayout. The inflate overloads create the tree, attach it only when asked, and then
 * call bind. bind resolves the children in a fixed order and builds the binding only after all
 * five are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPhotoActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * The parameters firstImageView through fourthImageView map in order to the fields imageView1
   * through imageView4. The TabLayout sits between the second and third image in both the
   * parameter list and the lookup order.
   */
  public FragmentPhotoActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull TabLayout tabLayout, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView) {
    this.rootView = rootView;
    this.imageView1 = firstImageView;
    this.imageView2 = secondImageView;
    this.tabLayout = tabLayout;
    this.imageView3 = thirdImageView;
    this.imageView4 = fourthImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root gets layout params. Because attachToRoot is
    // false, the return value stays the inflated root, which is the view bind must receive.
    View root = inflater.inflate(R.layout.P, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoActionBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // The TabLayout is checked between the second and third images. For example, if the
      // TabLayout and the fourth image are both missing, the TabLayout's id is reported.
      id = R.id.O5;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      // Four ImageView arguments share one type, so the compiler cannot catch a wrong order. Only
      // matching the constructor's sequence keeps each view in its correct field.
      return new FragmentPhotoActionBinding((LinearLayoutCompat) rootView, firstImageView,
          secondImageView, tabLayout, thirdImageView, fourthImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
