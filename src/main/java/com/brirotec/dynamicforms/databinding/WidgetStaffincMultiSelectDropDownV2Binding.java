/*
 * Binds the inflated multi-select drop-down widget layout to typed references for its root and ten
 * child views. Inflating produces the view tree and hands it to bind, which looks up every
 * required child by id. The binding is built only when all ten are found; otherwise it throws,
 * naming the first absent id. All fields are final and are set once by the private constructor.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;
import com.brirotec.dynamicforms.widget.CustomEditText;

public final class WidgetStaffincMultiSelectDropDownV2Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is what getRoot returns.
   */
  private final LinearLayout rootView;

  public final CustomEditText customOptionValue;

  public final ViewFlipper flipperValue;

  public final ImageView imageInfo;

  public final TextView textDesc;

  public final TextView textError;

  public final TextView textTitle;

  public final TextView textValue;

  public final TextView tvSeeAll;

  public final View vDivider;

  public final LinearLayout viewValue;

  private WidgetStaffincMultiSelectDropDownV2Binding(LinearLayout rootView,
      CustomEditText customOptionValue, ViewFlipper flipperValue,
      ImageView imageInfo, TextView textDesc, TextView textError,
      TextView textTitle, TextView textValue, TextView tvSeeAll,
      View vDivider, LinearLayout viewValue) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WidgetStaffincMultiSelectDropDownV2Binding inflate(
      LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static WidgetStaffincMultiSelectDropDownV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so root stays the
    // inflated layout rather than the parent; with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.widget_staffinc_multi_select_drop_down_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetStaffincMultiSelectDropDownV2Binding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break jumps past the return to the throw below, so reaching that code means exactly one
    // lookup failed and id holds its id.
    missingId: {
      id = R.id.customOptionValue;
      CustomEditText customOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (customOptionValue == null) {
        break missingId;
      }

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

      // The cast holds only if the layout's top element is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new WidgetStaffincMultiSelectDropDownV2Binding((LinearLayout) rootView,
          customOptionValue, flipperValue, imageInfo, textDesc, textError, textTitle, textValue,
          tvSeeAll, vDivider, viewValue);
    }
    // For example, if textDesc is absent, the earlier lookups succeed, id is left at
    // R.id.textDesc, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
