/*
 * Wraps molecule_form_date_range_picker_v2, a LinearLayout block with an ImageView imageCalender,
 * title, value and error TextViews, a divider and a LinearLayout viewValue. bind looks up these
 * six children by id and throws NullPointerException with the first missing id's resource name. It
 * does not look up llDateRangeContainer; it sets that field to the root view itself. Both inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.brirotec.dynamicforms.databinding;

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

import com.brirotec.dynamicforms.R;

public final class MoleculeFormDateRangePickerV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCalender;

  @NonNull
  public final LinearLayout llDateRangeContainer;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout viewValue;

  private MoleculeFormDateRangePickerV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCalender, @NonNull LinearLayout llDateRangeContainer,
      @NonNull TextView textError, @NonNull TextView textTitle, @NonNull TextView textValue,
      @NonNull View viewDivider, @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.imageCalender = imageCalender;
    this.llDateRangeContainer = llDateRangeContainer;
    this.textError = textError;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.viewDivider = viewDivider;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormDateRangePickerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDateRangePickerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, while the
    // parent still supplies layout parameters. addView attaches the root afterward, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.molecule_form_date_range_picker_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDateRangePickerV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageCalender;
      ImageView imageCalender = ViewBindings.findChildViewById(rootView, id);
      if (imageCalender == null) {
        break missingId;
      }

      // llDateRangeContainer and getRoot() return the same object, so changes made through either
      // field affect the whole block. A root that is not a LinearLayout throws ClassCastException
      // here, after imageCalender was already found but before the other lookups run.
      LinearLayout llDateRangeContainer = (LinearLayout) rootView;

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewValue;
      // viewValue is a LinearLayout found by id, distinct from the root that llDateRangeContainer
      // holds.
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // The root is cast again here. This cast cannot fail, because the same cast already
      // succeeded when llDateRangeContainer was set.
      return new MoleculeFormDateRangePickerV2Binding((LinearLayout) rootView, imageCalender,
          llDateRangeContainer, textError, textTitle, textValue, viewDivider, viewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
