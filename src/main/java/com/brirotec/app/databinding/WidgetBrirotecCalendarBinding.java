/*
 * Gives typed access to the six required children of one inflated calendar field layout. inflate
 * creates the view tree and hands it to bind. bind looks up each child in a fixed order and either
 * builds the binding or throws, naming the first child it could not find. The root is reached only
 * through getRoot, while the children are public final fields.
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

/**
 * Binds widget_brirotec_calendar: a LinearLayout root with an icon, title, value and error texts, a
 * divider and a nested value container, all required.
 */
public final class WidgetBrirotecCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCalender;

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

  /**
   * Private, so instances exist only after bind has found all six children; each argument is
   * stored as is.
   */
  private WidgetBrirotecCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCalender, @NonNull TextView textError, @NonNull TextView textTitle,
      @NonNull TextView textValue, @NonNull View viewDivider, @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.imageCalender = imageCalender;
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
  public static WidgetBrirotecCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrirotecCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the parent, when given, only supplies layout params. A true
    // attachToParent adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_brirotec_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrirotecCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The six lookups run in the order imageCalender, textError, textTitle, textValue,
    // viewDivider, viewValue. Any null breaks out here at once, so later views are not searched
    // and only the earliest missing one is reported; for example, a layout missing textTitle and
    // viewValue yields textTitle's resource name.
    missingId: {
      id = R.id.imageCalender;
      ImageView imageCalender = ViewBindings.findChildViewById(rootView, id);
      if (imageCalender == null) {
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

      id = R.id.viewDivider;
      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewValue;
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new WidgetBrirotecCalendarBinding((LinearLayout) rootView, imageCalender, textError,
          textTitle, textValue, viewDivider, viewValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
