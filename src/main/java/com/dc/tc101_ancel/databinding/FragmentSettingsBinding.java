/*
 * Binds fragment_settings: two RadioButtons, four TextViews and one LinearLayout under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds the seven children
 * by id in declaration order and constructs the binding once all are present. Any missing id ends
 * in NullPointerException carrying that id's name. The fields are final, so a new binding is
 * needed if the view tree is replaced.
 */
package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * radioOn and radioOff hold radio_on and radio_off. This class sets no checked state or grouping
   * between them.
   */
  @NonNull
  public final RadioButton radioOn;

  @NonNull
  public final RadioButton radioOff;

  @NonNull
  public final TextView tempFixItem;

  @NonNull
  public final TextView imageFixItem;

  /**
   * A LinearLayout rather than a TextView, so it has no setText and any text must go through its
   * children. value_text is bound separately as valueText.
   */
  @NonNull
  public final LinearLayout languageItem;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView aboutItem;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioOn, @NonNull RadioButton radioOff, @NonNull TextView tempFixItem, @NonNull TextView imageFixItem, @NonNull LinearLayout languageItem, @NonNull TextView valueText, @NonNull TextView aboutItem) {
    this.rootView = rootView;
    this.radioOn = radioOn;
    this.radioOff = radioOff;
    this.tempFixItem = tempFixItem;
    this.imageFixItem = imageFixItem;
    this.languageItem = languageItem;
    this.valueText = valueText;
    this.aboutItem = aboutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent.addView is called, so parent must then be non-null. When
   * it is false, the parent only informs layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run radio_on, radio_off, temp_fix_item, image_fix_item, language_item, value_text,
    // about_item, and the first null ends the block with id left on that entry. If only about_item
    // is missing, six lookups pass and the exception names about_item.
    missingId: {
      id = R.id.radio_on;
      RadioButton radioOn = ViewBindings.findChildViewById(rootView, id);
      if (radioOn == null) {
        break missingId;
      }

      id = R.id.radio_off;
      RadioButton radioOff = ViewBindings.findChildViewById(rootView, id);
      if (radioOff == null) {
        break missingId;
      }

      id = R.id.temp_fix_item;
      TextView tempFixItem = ViewBindings.findChildViewById(rootView, id);
      if (tempFixItem == null) {
        break missingId;
      }

      id = R.id.image_fix_item;
      TextView imageFixItem = ViewBindings.findChildViewById(rootView, id);
      if (imageFixItem == null) {
        break missingId;
      }

      id = R.id.language_item;
      LinearLayout languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.about_item;
      TextView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentSettingsBinding((LinearLayout) rootView, radioOn, radioOff, tempFixItem, imageFixItem, languageItem, valueText, aboutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
