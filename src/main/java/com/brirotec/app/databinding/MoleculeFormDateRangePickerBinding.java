/*
 * Holds typed references to the views of an inflated molecule_form_date_range_picker layout: an
 * ImageView, three TextViews, a plain View, a child LinearLayout named viewValue, and
 * llDateRangeContainer, which is the root itself. bind finds the six child views by id in field
 * order and throws on the first absent one, while the root needs no lookup. Both inflate overloads
 * end in bind, and the finished binding's fields never change.
 */
package com.brirotec.app.databinding;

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

import com.brirotec.app.R;

public final class MoleculeFormDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCalender;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one view.
   */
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

  private MoleculeFormDateRangePickerBinding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned. The parent, if given, only supplies
    // layout params, and a true attachToParent needs it non-null for the addView below.
    View root = inflater.inflate(R.layout.molecule_form_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDateRangePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageCalender;
      ImageView imageCalender = ViewBindings.findChildViewById(rootView, id);
      if (imageCalender == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayout llDateRangeContainer = (LinearLayout) rootView;

      // The root is taken directly above because findChildViewById searches only its children, so
      // the root's own id would never match. Lookups resume here with textError.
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
      // viewValue is a LinearLayout found among the children, separate from the root container.
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as llDateRangeContainer.
      return new MoleculeFormDateRangePickerBinding((LinearLayout) rootView, imageCalender,
          llDateRangeContainer, textError, textTitle, textValue, viewDivider, viewValue);
    }
    // id holds the first id that failed. A missing imageCalender, for instance, is reported before
    // anything else, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
