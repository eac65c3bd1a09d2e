/*
 * Binds the dialog_color_picker_layout tree, a LinearLayout root with nine required children. They
 * include a ColorPickerView and an AlphaSlideBar from the skydoves color picker library, a
 * RecyclerView, and several TextViews and ImageViews. inflate funnels into bind. bind checks the
 * IDs one by one in a fixed order and throws a NullPointerException naming the first one missing.
 * Several field names differ from the IDs they hold, so read bind when matching a field to the
 * layout.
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
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;

public final class DialogColorPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID picker_title.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView close;

  /**
   * Holds the view with ID picker_swatch_label.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  /**
   * Holds the view with ID picker_preview, typed as a plain View, so any view class at that ID
   * satisfies it.
   */
  @NonNull
  public final View filterImage;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  /**
   * Private; only bind constructs instances, and only after every argument is known to be
   * non-null.
   */
  private DialogColorPickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText, @NonNull ImageView close, @NonNull TextView cancelText, @NonNull RecyclerView colorList, @NonNull ColorPickerView colorPicker, @NonNull AlphaSlideBar alphaSlideBar, @NonNull View filterImage, @NonNull TextView cancel, @NonNull TextView sure) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.close = close;
    this.cancelText = cancelText;
    this.colorList = colorList;
    this.colorPicker = colorPicker;
    this.alphaSlideBar = alphaSlideBar;
    this.filterImage = filterImage;
    this.cancel = cancel;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null for addView,
    // and the attached tree is still bound and returned.
    View root = inflater.inflate(R.layout.dialog_color_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is picker_title, H, picker_swatch_label, picker_colors, picker_view,
      // picker_alpha, picker_preview, P, picker_sure. If several are absent, the earliest in this
      // order is reported.
      id = R.id.picker_title;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.H;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.picker_swatch_label;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.picker_colors;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.picker_view;
      // findChildViewById is generic, so if the view at picker_view is not a ColorPickerView, the
      // assignment throws ClassCastException instead of yielding null.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.picker_alpha;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.picker_preview;
      View filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.P;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.picker_sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the nine children go to the constructor in
      // its parameter order.
      return new DialogColorPickerLayoutBinding((LinearLayout) rootView, confirmText, close, cancelText, colorList, colorPicker, alphaSlideBar, filterImage, cancel, sure);
    }
    // getResourceName turns the last attempted id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
