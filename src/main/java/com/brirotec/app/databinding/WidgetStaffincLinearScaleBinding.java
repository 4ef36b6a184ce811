/*
 * Binds the linear-scale widget layout, giving typed access to its title, description, min and max
 * labels, the value container and a custom radio group. The inflate overloads build the layout and
 * pass it to bind, which looks up the six children in a fixed order and builds the binding only
 * when every one is found.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.linear_scale.StaffincLinearScaleRadioGroup;

public final class WidgetStaffincLinearScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textMaxLabel;

  @NonNull
  public final TextView textMinLabel;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as the custom StaffincLinearScaleRadioGroup, so the view under R.id.viewRadioGroup must
   * be that class; any other type fails at the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final StaffincLinearScaleRadioGroup viewRadioGroup;

  @NonNull
  public final LinearLayout viewValue;

  private WidgetStaffincLinearScaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDesc, @NonNull TextView textMaxLabel, @NonNull TextView textMinLabel,
      @NonNull TextView textTitle, @NonNull StaffincLinearScaleRadioGroup viewRadioGroup,
      @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textMaxLabel = textMaxLabel;
    this.textMinLabel = textMinLabel;
    this.textTitle = textTitle;
    this.viewRadioGroup = viewRadioGroup;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStaffincLinearScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStaffincLinearScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params come from parent;
    // the addView call afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_staffinc_linear_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStaffincLinearScaleBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is updated before each lookup so the error path can report which view was absent; checks
    // stop at the first miss, so with both label views gone only textMaxLabel is named.
    missingId: {
      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textMaxLabel;
      TextView textMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMaxLabel == null) {
        break missingId;
      }

      id = R.id.textMinLabel;
      TextView textMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMinLabel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewRadioGroup;
      StaffincLinearScaleRadioGroup viewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioGroup == null) {
        break missingId;
      }

      id = R.id.viewValue;
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is reached only after all six children are found, so
      // a root of another type throws ClassCastException here.
      return new WidgetStaffincLinearScaleBinding((LinearLayout) rootView, textDesc, textMaxLabel,
          textMinLabel, textTitle, viewRadioGroup, viewValue);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
