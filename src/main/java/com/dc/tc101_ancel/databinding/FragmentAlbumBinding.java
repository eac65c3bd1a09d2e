/*
 * Wraps an inflated fragment_album layout and exposes its twelve required child views as final
 * fields, with the LinearLayout root reached through getRoot. Callers get an instance from either
 * inflate overload, which both end in bind, or call bind directly on a view inflated elsewhere.
 * bind resolves each id in a fixed order and builds the object only when all of them are found.
 * Every field is final, so the binding reflects the view tree as it stood when bind ran.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dc.tc101_ancel.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAlbumBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view found under album_photo_header, and headerContainer below holds
   * album_photo_actions. When editing the layout, match fields by id rather than by name.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView editImg;

  @NonNull
  public final ImageView shareImg;

  /**
   * pagerContainer and emptyContainer hold album_video_header and album_video_actions, and
   * contentContainer holds album_tabs_container.
   */
  @NonNull
  public final LinearLayout pagerContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView editVideo;

  @NonNull
  public final ImageView shareVideo;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private FragmentAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout tabContainer, @NonNull LinearLayout headerContainer, @NonNull TextView editImg, @NonNull ImageView shareImg, @NonNull LinearLayout pagerContainer, @NonNull LinearLayout emptyContainer, @NonNull TextView editVideo, @NonNull ImageView shareVideo, @NonNull LinearLayout contentContainer, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tabContainer = tabContainer;
    this.headerContainer = headerContainer;
    this.editImg = editImg;
    this.shareImg = shareImg;
    this.pagerContainer = pagerContainer;
    this.emptyContainer = emptyContainer;
    this.editVideo = editVideo;
    this.shareVideo = shareVideo;
    this.contentContainer = contentContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * root itself when attachToParent is true. A true flag with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which lookup failed.
    int id;
    // Each break leaves the block with id holding the id just tried. For example, if x is found
    // but album_photo_header is absent, the second check breaks and the message names
    // album_photo_header as a full resource name of the form package:id/album_photo_header. Checks
    // stop at the first missing id, so later missing ones are not reported.
    missingId: {
      id = R.id.x;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.album_photo_header;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.album_photo_actions;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.e5;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.album_video_header;
      LinearLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.album_video_actions;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.w0;
      TextView editVideo = ViewBindings.findChildViewById(rootView, id);
      if (editVideo == null) {
        break missingId;
      }

      id = R.id.g5;
      ImageView shareVideo = ViewBindings.findChildViewById(rootView, id);
      if (shareVideo == null) {
        break missingId;
      }

      id = R.id.album_tabs_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.album_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.album_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The argument order must match the parameter
      // order, because several neighbours share a type and a swap would still compile.
      return new FragmentAlbumBinding((LinearLayout) rootView, titleText, tabContainer, headerContainer, editImg, shareImg, pagerContainer, emptyContainer, editVideo, shareVideo, contentContainer, tabLayout, viewPager);
    }
    // getResourceName turns the integer id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
