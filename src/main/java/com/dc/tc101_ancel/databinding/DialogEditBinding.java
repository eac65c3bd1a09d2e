/*
 * Binds the dialog_edit layout, a LinearLayout root holding a label, an EditText input, a unit
 * TextView and two action TextViews. inflate builds the tree and passes it to bind. bind checks
 * the five IDs in order and throws a NullPointerException naming the first missing one; otherwise
 * it fills every field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editLabel;

  /**
   * Holds the EditText with ID edit_input.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView editUnit;

  @NonNull
  public final TextView editCancel;

  @NonNull
  public final TextView editOk;

  /**
   * Private so instances exist only once bind has found all five children.
   */
  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull TextView editLabel, @NonNull EditText inputField, @NonNull TextView editUnit, @NonNull TextView editCancel, @NonNull TextView editOk) {
    this.rootView = rootView;
    this.editLabel = editLabel;
    this.inputField = inputField;
    this.editUnit = editUnit;
    this.editCancel = editCancel;
    this.editOk = editOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    int id;
    // Order is edit_label, edit_input, edit_unit, edit_cancel, edit_ok; for example, with
    // edit_unit and edit_ok both absent the message names edit_unit.
    missingId: {
      id = R.id.edit_label;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.edit_input;
      // A view at edit_input of a class other than EditText throws ClassCastException from the
      // generic lookup rather than returning null.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.edit_unit;
      TextView editUnit = ViewBindings.findChildViewById(rootView, id);
      if (editUnit == null) {
        break missingId;
      }

      id = R.id.edit_cancel;
      TextView editCancel = ViewBindings.findChildViewById(rootView, id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.id.edit_ok;
      TextView editOk = ViewBindings.findChildViewById(rootView, id);
      if (editOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogEditBinding((LinearLayout) rootView, editLabel, inputField, editUnit, editCancel, editOk);
    }
    // id still holds the failed lookup's ID, which getResourceName converts to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
