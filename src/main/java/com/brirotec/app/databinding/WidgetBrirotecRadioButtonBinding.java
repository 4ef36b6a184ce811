/*
 * Binds the radio-button widget layout to typed fields for its title, description and radio group.
 * Both inflate overloads build the layout and pass its root to bind, which is the only caller of
 * the private constructor.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Binding for the widget_brirotec_radio_button layout; every field is non-null once bind returns,
 * and the root must be a LinearLayout.
 */
public final class WidgetBrirotecRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;
  @NonNull
  public final RadioGroup viewRadioGroup;

  private WidgetBrirotecRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDesc,
      @NonNull TextView textTitle,
      @NonNull RadioGroup viewRadioGroup) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.viewRadioGroup = viewRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBrirotecRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrirotecRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params resolve against it, but attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_brirotec_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrirotecRadioButtonBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view: with
    // textTitle absent, id is R.id.textTitle and viewRadioGroup is never looked up.
    missingId: {
      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      
      id = R.id.viewRadioGroup;
      RadioGroup viewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioGroup == null) {
        break missingId;
      }
      // The root cast runs only after all three lookups succeed, so a root of the wrong type
      // throws ClassCastException instead of the missing-view error.
      return new WidgetBrirotecRadioButtonBinding((LinearLayout) rootView, textDesc, textTitle, viewRadioGroup);
    }
    // The resource name, in package:type/entry form, makes the message readable where the raw int
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
