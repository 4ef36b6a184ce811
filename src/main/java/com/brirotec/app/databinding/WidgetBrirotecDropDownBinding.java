/*
 * Gives typed access to the ten required children of one inflated drop-down field layout, which
 * combines a spinner, a free-text CustomEditText and label, value and error texts. Callers either
 * inflate a new tree or pass an existing root to bind. bind looks up each child in a fixed order
 * and either builds the binding or throws, naming the first missing one. No state is kept beyond
 * these view references.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;

/**
 * Binds widget_brirotec_drop_down: a LinearLayout root with a custom edit field, a spinner and its
 * background view, an info icon, title, description, value and error texts, a divider and a value
 * container. All ten children are required.
 */
public final class WidgetBrirotecDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText customOptionValue;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final View vBgSpinner;

  @NonNull
  public final View vDivider;

  @NonNull
  public final LinearLayout viewValue;

  /**
   * Private and called only from bind once all ten lookups have succeeded, so no field is ever
   * null.
   */
  private WidgetBrirotecDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText customOptionValue, @NonNull ImageView imageInfo,
      @NonNull AppCompatSpinner spinner, @NonNull TextView textDesc, @NonNull TextView textError,
      @NonNull TextView textTitle, @NonNull TextView textValue, @NonNull View vBgSpinner,
      @NonNull View vDivider, @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.customOptionValue = customOptionValue;
    this.imageInfo = imageInfo;
    this.spinner = spinner;
    this.textDesc = textDesc;
    this.textError = textError;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.vBgSpinner = vBgSpinner;
    this.vDivider = vDivider;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBrirotecDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrirotecDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. Attaching is then done by addView only when requested.
    View root = inflater.inflate(R.layout.widget_brirotec_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrirotecDropDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow the constructor's parameter order. A null from any of them breaks here with
    // id set to that view's id, so with customOptionValue present but spinner absent, the message
    // names spinner.
    missingId: {
      id = R.id.customOptionValue;
      // The result is typed by the assignment, so a view with this id but of an unrelated type
      // fails with ClassCastException rather than the missing-view message.
      CustomEditText customOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (customOptionValue == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // vBgSpinner and vDivider only need to exist; they are kept as plain Views.
      id = R.id.vBgSpinner;
      View vBgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vBgSpinner == null) {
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new WidgetBrirotecDropDownBinding((LinearLayout) rootView, customOptionValue, imageInfo,
          spinner, textDesc, textError, textTitle, textValue, vBgSpinner, vDivider, viewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, for example one ending in id/spinner
    // when the spinner was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
