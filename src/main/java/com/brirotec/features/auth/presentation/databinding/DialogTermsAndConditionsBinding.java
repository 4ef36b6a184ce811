/*
 * Binds the dialog_terms_and_conditions layout, a LinearLayout root containing an agree button, a
 * checkbox and a terms text view. The inflate overloads load the layout and call bind, which
 * resolves the three children by id in order. bind returns a complete binding or throws a
 * NullPointerException that names the first id it could not find. The binding stores no checkbox
 * state; callers read it from the checkBox view itself.
 */
package com.brirotec.features.auth.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.features.auth.presentation.R;

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  /**
   * Root of the dialog layout, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAgree;

  /**
   * Typed as CheckBox, so if the layout declares another class for this id, the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textTermsAndConditions;

  /**
   * Only bind calls this constructor, once all three views have been found, so none is null.
   */
  private DialogTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAgree, @NonNull CheckBox checkBox,
      @NonNull TextView textTermsAndConditions) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.checkBox = checkBox;
    this.textTermsAndConditions = textTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created standalone, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create fitting layout params, while attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    // Requires a non-null parent when true, because addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Ids are checked in this order; with both checkBox and textTermsAndConditions missing, the
      // message names checkBox.
      id = R.id.buttonAgree;
      MaterialButton buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textTermsAndConditions;
      TextView textTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root of the wrong type yields
      // ClassCastException rather than the missing-id error.
      return new DialogTermsAndConditionsBinding((LinearLayout) rootView, buttonAgree, checkBox,
          textTermsAndConditions);
    }
    // Resolves the failing id to its full resource name so the message identifies the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
