/*
 * Binds the multi-select drop-down widget layout, exposing ten child views such as the title,
 * value text, error text, a view flipper, a custom edit text and a see-all label. Both inflate
 * overloads delegate to bind, which resolves the children one by one in field order. It constructs
 * the binding only when all are present and otherwise throws with the first missing id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;

public final class WidgetStaffincMultiSelectDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText customOptionValue;

  @NonNull
  public final ViewFlipper flipperValue;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Declared as plain View, so a view of any type with the vDivider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final LinearLayout viewValue;

  private WidgetStaffincMultiSelectDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText customOptionValue, @NonNull ViewFlipper flipperValue,
      @NonNull ImageView imageInfo, @NonNull TextView textDesc, @NonNull TextView textError,
      @NonNull TextView textTitle, @NonNull TextView textValue, @NonNull TextView tvSeeAll,
      @NonNull View vDivider, @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.customOptionValue = customOptionValue;
    this.flipperValue = flipperValue;
    this.imageInfo = imageInfo;
    this.textDesc = textDesc;
    this.textError = textError;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.tvSeeAll = tvSeeAll;
    this.vDivider = vDivider;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStaffincMultiSelectDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStaffincMultiSelectDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation while attaching stays manual, so
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.widget_staffinc_multi_select_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStaffincMultiSelectDropDownBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup first stores its id in id, so breaking out leaves the missing view's id there;
    // e.g. if only textError is absent, customOptionValue through textDesc are found, id ends as
    // R.id.textError and the remaining five are skipped.
    missingId: {
      id = R.id.customOptionValue;
      // The generic lookup casts to CustomEditText on assignment, so a view of another type under
      // this id throws ClassCastException rather than breaking out.
      CustomEditText customOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (customOptionValue == null) {
        break missingId;
      }

      // Resource ids here mix snake_case (flipper_value, tv_see_all) with camelCase, while the
      // fields use camelCase either way, so flipperValue holds the view under R.id.flipper_value.
      id = R.id.flipper_value;
      ViewFlipper flipperValue = ViewBindings.findChildViewById(rootView, id);
      if (flipperValue == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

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

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewValue;
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found.
      return new WidgetStaffincMultiSelectDropDownBinding((LinearLayout) rootView,
          customOptionValue, flipperValue, imageInfo, textDesc, textError, textTitle, textValue,
          tvSeeAll, vDivider, viewValue);
    }
    // The message uses the id's full resource name instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
