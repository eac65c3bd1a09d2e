/*
 * Binds the dialog_month layout, a LinearLayout root with two ImageViews, a TextView named year
 * and a RecyclerView named rv. inflate funnels into bind. bind looks up each child in order and
 * throws a NullPointerException naming the first ID that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class DialogMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ImageView with ID W1.
   */
  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final TextView year;

  /**
   * Holds the ImageView with ID A4.
   */
  @NonNull
  public final ImageView right;

  @NonNull
  public final RecyclerView rv;

  private DialogMonthBinding(@NonNull LinearLayout rootView, @NonNull ImageView previousButton, @NonNull TextView year, @NonNull ImageView right, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.year = year;
    this.right = right;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is W1, year, A4, rv, so the earliest absent ID in that order is the one reported.
      id = R.id.W1;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.A4;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new DialogMonthBinding((LinearLayout) rootView, previousButton, year, right, rv);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
